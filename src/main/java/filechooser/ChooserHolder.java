/*
 * Holds the FileChooserActivity that completeSelection sets a result on and finishes.
 */
package filechooser;

import com.solrivo.android.main.filepicker.FileChooserActivity;

public final class ChooserHolder {
    public final FileChooserActivity activity;

    public ChooserHolder(FileChooserActivity activity) {
        this.activity = activity;
    }

}
