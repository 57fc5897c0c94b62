package app.controller;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;

import app.callback.OverlayListener;
import app.ui.PairCallback;

public final class SpecialitySearchCallback implements OverlayListener, PairCallback {
    public final SearchTabFragment fragment;

    public SpecialitySearchCallback(SearchTabFragment searchTabFragment) {
        fragment = searchTabFragment;
    }

    @Override
    public final void onResult(String col1, String e) {

        DictionaryActivity dictionaryActivity = ((DictionaryActivity) fragment.getActivity());
        StringBuilder sb = new StringBuilder();
        sb.append("select distinct ");
        sb.append(col1);
        sb.append(" from words where speciality=1 and (");
        sb.append(col1);
        sb.append(" like '%");
        final DictionaryActivity dictionaryActivity2 = ((DictionaryActivity) fragment.getActivity());
        dictionaryActivity2.getClass();
        sb.append(AppUtils.escapeSql(e));
        sb.append("%,' or ");
        sb.append(col1);
        sb.append(" like '%");
        sb.append(AppUtils.escapeSql(e));
        sb.append("%')  limit ");
        sb.append(dictionaryActivity2.queryLimit);
        dictionaryActivity.runWordQuery(sb.toString());
    }

    @Override
    public final void onDataChanged() {
        if (fragment.recyclerView != null) {
            try {
                fragment.setupCharLayouts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
