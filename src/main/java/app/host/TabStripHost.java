package app.host;

import android.view.View;

/**
 * A screen with a tab strip; its pages' quick-return headers move the strip with the list.
 */
public interface TabStripHost {
    View getTabStrip();
}
