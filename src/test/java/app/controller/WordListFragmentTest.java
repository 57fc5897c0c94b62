package app.controller;

import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.DictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordListFragmentTest {
    @Test
    public void explore() {
        DictionaryActivity activity = AppDriver.startDictionary();
        activity.viewPager.setCurrentItem(DictionaryActivity.searchResultsPosition);
        AppDriver.waitFor(() -> activity.searchResultsFragment != null && activity.searchResultsFragment.adapter != null && activity.searchResultsFragment.adapter.prefetchEnabled);
        SearchResultsFragment f = activity.searchResultsFragment;
        AppDriver.waitFor(() -> !f.adapter.loading.get());
        System.out.println("POS " + DictionaryActivity.searchResultsPosition + " count " + f.adapter.getItemCount() + " cache " + f.adapter.pageCache.size() + " children " + f.recyclerView.getChildCount() + " h " + f.recyclerView.getHeight());
        System.out.println("letters " + f.adapter.letters + f.adapter.letterCounts + " meaning " + f.adapter.dataSource.meaningLetters);
        System.out.println("label " + f.resultText.getText() + " strip " + ((androidx.recyclerview.widget.RecyclerView) f.englishCharLayout).getChildCount());
    }
}
