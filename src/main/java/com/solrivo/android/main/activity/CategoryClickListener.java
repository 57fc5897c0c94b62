package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.WordListAdapter3;
import app.ui.WordListAdapter4;
import app.ui.WordPageAdapter;
import com.solrivo.android.main.utility.AppUtils;
import app.model.WordEntry2;

/**
 * Mode 0 opens details for the entry whose position is stored in the clicked view's tag. Any other
 * mode uses the clicked TextView's text as a filter.
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final int mode;
    public final CategoryActivity activity;

    public CategoryClickListener(CategoryActivity paramCategoryActivity, int paramInt) {
        this.mode = paramInt;
        this.activity = paramCategoryActivity;
    }

    @Override
    public final void onClick(View paramView) {
        CategoryActivity localCategoryActivity = this.activity;
        switch (this.mode) {
            default:
                // In non-zero modes the clicked view must be a TextView.
                TextView localTextView = (TextView) paramView;
                WordPageAdapter localAdapter = localCategoryActivity.adapter;
                // The filter applies only to a WordListAdapter3, but onFilterChanged runs for any
                // adapter.
                if ((localAdapter instanceof WordListAdapter3)) {
                    WordPageAdapter localListAdapter = (WordListAdapter3) localAdapter;
                    localListAdapter.startWord = localTextView.getText().toString();
                    localListAdapter.refreshData();
                }

                localCategoryActivity.onFilterChanged();
                return;
            case 0:
                // The tag must be an Integer position. A missing adapter, view or tag makes the
                // click do nothing.
                if ((localCategoryActivity.adapter != null) && (paramView != null) && (paramView.getTag() != null)) {
                    WordEntry2 localWordEntry;
                    // A failed lookup, such as a wrong tag type or a bad position, silently drops
                    // the click.
                    try {
                        localWordEntry = localCategoryActivity.adapter.getItemAt((Integer) paramView.getTag());
                    } catch (Exception e) {
                        return;
                    }
                    AppUtils.showWordDetails(localCategoryActivity, localWordEntry);
                }
                return;
        }
    }
}
