// Stand-in for a Google Mobile Ads internal (not served): initializer; there is no ads SDK to start.
package ads.bridge;

import com.solrivo.android.main.DictionaryApplication;

public class InitCoordinator {
    public final Object lock = new Object();

    public void initialize(DictionaryApplication app) {
    }
}
