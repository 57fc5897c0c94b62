/*
 * Update callback for CategoryActivity that ignores its arguments. When the activity has an
 * adapter, it posts a UI-thread task chosen by mode: UiTask 5 for mode 0 and UiTask 6 for any
 * other mode. With no adapter, the update is dropped.
 */
package com.solrivo.android.main.activity;

import callback.ListHost;

public final class CategoryRefreshCallback implements ListHost {

    public final int mode;
    public final CategoryActivity activity;

    public CategoryRefreshCallback(CategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onUpdate(Object... paramVarArgs) {
        CategoryActivity localCategoryActivity = this.activity;
        switch (this.mode) {
            default:
                if (localCategoryActivity.adapter != null) {
                    localCategoryActivity.runOnUiThread(new UiTask(6, this));
                }
                return;
            case 0:
                if (localCategoryActivity.adapter != null) {
                    localCategoryActivity.runOnUiThread(new UiTask(5, this));
                }
        }
    }
}
