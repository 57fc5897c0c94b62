package androidx.emoji2.text;

import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.utility.AppUtils;

/**
 * App runnable placed here by R8. It captures nothing: kind 3 is posted after a GRE word is saved
 * (ActivityTask 15) and tells the user so; kind 5, started with the scan overlay, ends at once.
 */
public final class l_2 implements Runnable {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            AppUtils.showToast(DictionaryApplication.instance, "Added to favourites");
        }
    }
}
