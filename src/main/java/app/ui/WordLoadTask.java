/*
 * Runs the steps that prepare a WordPagingAdapter's letter index, chosen by taskType. Type 0 reads
 * a cached LoadResult, or builds one from the database and writes it to the cache, then posts type
 * 1 to the handler. Type 1 enables prefetching, resets state and tells the loader the data
 * changed. Any other type only calls notifyDataSetChanged.
 */
package app.ui;

import app.model.LoadResult;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;

public final class WordLoadTask implements Runnable {


    public final int taskType;
    public final WordPagingAdapter owner;

    public WordLoadTask(WordPagingAdapter owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Load the cached index, or build it and cache it

                WordPagingAdapter adapter = owner;
                Object cached;
                // Mode 0 uses the "com.obj" cache and any other mode uses "imp.obj"; the write
                // below makes the same split.
                switch (adapter.mode) {
                    case 0:
                        cached = PrefUtils.readObject(adapter.activity, "com.obj");
                        break;
                    default:
                        cached = PrefUtils.readObject(adapter.activity, "imp.obj");
                        break;
                }

                if (cached != null) {
                    adapter.dataSource = (LoadResult) cached;
                    // A cached result with no words is discarded and rebuilt.
                    if (adapter.dataSource.wordCount > 0) {
                        WordLoadTask next = new WordLoadTask(adapter, 1);
                        adapter.handler.post(next);
                        return;
                    } else {
                        adapter.deleteCacheFile();
                    }
                }

                // Without a database, nothing is built and no type-1 task is posted, so the loader
                // is never told.
                if (adapter.database != null) {
                    LoadResult result = new LoadResult();
                    result.wordLetterCounts = new ArrayList<>();
                    result.meaningLetterCounts = new ArrayList<>();
                    result.meaningLetters = new ArrayList<>();
                    result.wordLetters = new ArrayList<>();
                    adapter.dataSource = result;
                    try {
                        // The meaning index is built only outside single-language mode; otherwise
                        // its lists stay empty.
                        if (!AppUtils.isSingleLanguage()) {
                            adapter.dataSource.meaningCount =
                                    WordPagingAdapter.buildLetterIndex(adapter, "meaning",
                                            adapter.dataSource.meaningLetterCounts, adapter.dataSource.meaningLetters, false);
                        }
                        adapter.dataSource.wordCount =
                                WordPagingAdapter.buildLetterIndex(adapter, "word",
                                        adapter.dataSource.wordLetterCounts, adapter.dataSource.wordLetters, true);
                        // Cached before type 1 is posted, so a later type-0 run can use the stored
                        // result.
                        switch (adapter.mode) {
                            case 0:
                                PrefUtils.writeObject(adapter.dataSource, adapter.activity, "com.obj");
                                break;
                            default:
                                PrefUtils.writeObject(adapter.dataSource, adapter.activity,
                                        "imp.obj");
                                break;
                        }
                        WordLoadTask next = new WordLoadTask(adapter, 1);
                        adapter.handler.post(next);
                    } catch (Exception e) {
                        // On failure, the cache file is removed and type 1 is not posted.
                        adapter.deleteCacheFile();
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 1: {
                // UI: enable prefetch, reset state, close loader
                owner.prefetchEnabled = true;
                owner.resetState();
                owner.loader.onDataChanged();
                // Cleared after one call, so type 1 must run at most once for each loader
                // assigned.
                owner.loader = null;
                break;
            }

            default:
                // Notify the list that its data changed
                owner.notifyDataSetChanged();
                break;
        }
    }



}
