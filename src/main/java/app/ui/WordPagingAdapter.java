/*
 * Pages a large word table into a RecyclerView without loading it whole. Adapter position 0 is a
 * spacer row, and position p shows the row at list index p - 1 from pageCache, which is filled up
 * to 30 rows at a time by SQL limit queries. A missing row shows a placeholder and triggers
 * loadPageAsync, which starts a DelayedRefreshTask thread, and binding also preloads rows ahead in
 * the scroll direction. The per-letter counts in letters and letterCounts turn a list index into a
 * first letter and an offset inside that letter's group, which prefetchPages and
 * findPositionForWord rely on. resetState must run before paging, since it sets the sort column,
 * total count and letter index from dataSource or a filter count.
 */
package app.ui;

import android.database.Cursor;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import app.controller.CharClickListener;
import database.DatabaseHelper;
import app.callback.OverlayListener;
import app.model.LoadResult;
import app.model.WordEntry2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WordPagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public OverlayListener loader;
   public final Handler handler;
   /**
    * mode 0 lists every word with a meaning. Any other value also requires speciality='1' in every
    * query and picks a different cache file in deleteCacheFile.
    */
   public final int mode; public final FragmentActivity activity;
   /**
    * Column used for sorting, grouping and filtering, set by resetState to words.word or meaning.
    */
   public String columnName;
   /**
    * Number of list rows, not counting the spacer at position 0.
    */
   public int totalCount;
   public final AutoCompleteTextView searchView;
   public final PairCallback searchListener;
   /**
    * List index of the last bound row; comparing the next bind against it gives the scroll
    * direction.
    */
   public int currentIndex;
   public CharClickListener clickHandler;
   public LongClickHandler longClickHandler;
   public ArrayList letters;
   public ArrayList letterCounts;
   /**
    * Maps list index to WordEntry2. It is synchronized so the threads started by loadPageAsync and
    * the UI thread can share it.
    */
   public final Map pageCache;
   public boolean filterMode;
   public String filterQuery;
   /**
    * Rows loaded since the cache was last cleared; loadPageAsync drops the whole cache once this
    * exceeds 100.
    */
   public int loadedTotal = 0;
   public String lastPrefix = "";
   /**
    * Adapter position whose next bind calls suggestWord, or -1 when there is none.
    */
   public int highlightPosition = -1;
   public int anchorPosition = -1;
   public String lastSearchPrefix = "";
   public final DatabaseHelper database;
   public LoadResult dataSource;
   /**
    * Set by loadPageAsync before its thread starts; while it is set, binds start no further loads.
    */
   public final AtomicBoolean loading;
   public boolean wordFirst = true;
   public boolean prefetchEnabled = false;

   /**
    * wordFirst comes from the k88 preference only when PrefUtils.languageMode is 1, and stays true
    * otherwise. Any failure there is printed and the default is kept.
    */
   public WordPagingAdapter(FragmentActivity activity, Handler handler, DatabaseHelper database, OverlayListener loader, AutoCompleteTextView searchView, PairCallback searchListener, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.searchView = searchView;
      this.handler = handler;
      this.loader = loader;
      this.searchListener = searchListener;
      this.database = database;
      this.loading = new AtomicBoolean(false);
      this.pageCache = Collections.synchronizedMap(new HashMap());
      try {
         LayoutInflater inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
         if (PrefUtils.languageMode == 1) {
            this.wordFirst = PrefUtils.getBoolean(activity, "k88", true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Fills the per-letter counts and letters of the column and returns the total count.
   public static int buildLetterIndex(WordPagingAdapter adapter, String column, ArrayList counts, ArrayList letters, boolean upperCaseOnly) {
      DatabaseHelper database = adapter.database;
      String query;
      switch(adapter.mode) {
      case 0:
         query = kotlin.collections.n_2.m("select substr(", column, ",1,1) as alpha, count(", column, ") from words where meaning!='' group by alpha order by alpha");
         break;
      default:
         query = kotlin.collections.n_2.m("select substr(", column, ",1,1) as alpha, count(", column, ") from words where meaning!='' and speciality='1' group by alpha order by alpha");
         break;
      }

      Cursor cursor = database.query(query);
      int total = 0;
      if (cursor != null && cursor.moveToFirst()) {
         do {
            char letter = cursor.getString(0).charAt(0);
            // without upperCaseOnly, every initial except punctuation and digits is kept
            if (upperCaseOnly ? letter >= 'A' && letter <= 'Z'
                    : letter != '_' && letter != '-' && letter != '\u00a9' && letter != ',' && letter != '('
                    && letter != '*' && letter != '.' && letter != '\'' && letter != '"'
                    && (letter < '0' || letter > '9') && letter != ':' && letter != ';') {
               int count = cursor.getInt(1);
               counts.add(Integer.valueOf(count));
               total += count;
               letters.add(Character.valueOf(letter));
            }
         } while (cursor.moveToNext());
      }

      if (cursor != null) {
         cursor.close();
      }

      return total;
   }

   @Override
   public final int getItemCount() {
      // One extra row for the spacer at position 0.
      return this.totalCount + 1;
   }

   @Override
   public final int getItemViewType(int position) {
      return position == 0 ? 0 : 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof TextPairHolder) {
         TextPairHolder pairHolder = (TextPairHolder)holder;
         int index = position - 1;
         WordEntry2 entry = (WordEntry2)this.pageCache.get(index);
         pairHolder.itemView.setTag(index);
         boolean scrollingUp;
         // Binding index 39 right after index 40 counts as scrolling up.
         if (index < this.currentIndex) {
            scrollingUp = true;
         } else {
            scrollingUp = false;
         }

         AtomicBoolean isLoading = this.loading;
         TextView subtitleView = pairHolder.subtitleText;
         TextView titleView = pairHolder.titleText;
         // wordFirst decides whether the word or the meaning is the title, and the field name
         // passed to suggestWord names that title column.
         if (entry != null) {
            if (this.wordFirst) {
               titleView.setText(entry.word);
               subtitleView.setText(entry.meaning);
               if (position == this.highlightPosition) {
                  this.suggestWord(entry.word, "word");
               }
            } else {
               subtitleView.setText(entry.word);
               titleView.setText(entry.meaning);
               if (position == this.highlightPosition) {
                  this.suggestWord(entry.meaning, "meaning");
               }
            }
         } else {
            titleView.setText("Loading..");
            subtitleView.setText("");
            // The load for an uncached row on screen passes true for isNewSearch.
            if (!isLoading.get()) {
               this.loadPageAsync(index, scrollingUp, true);
            }
         }

         // preload rows in the scroll direction
         if (!isLoading.get()) {
            // Going up from index 12 or more, it loads index - 1 if missing, else index - 12
            // (position - 2 and position - 13 are those indices). Going down, it loads the first
            // missing row among the next 12, with isNewSearch true only within 6 rows. Example: at
            // index 40 going down, with 41 to 45 cached and 46 missing, it loads 46 with true and
            // stops.
            if (scrollingUp) {
               if (index >= 12) {
                  int previous = position - 2;
                  if (this.pageCache.get(previous) == null) {
                     this.loadPageAsync(previous, scrollingUp, false);
                  } else {
                     previous = position - 13;
                     if (this.pageCache.get(previous) == null) {
                        this.loadPageAsync(previous, scrollingUp, false);
                     }
                  }
               }
            } else {
               for(int step = 1; step <= 12; ++step) {
                  int next = index + step;
                  if (next < this.totalCount && this.pageCache.get(next) == null) {
                     this.loadPageAsync(next, scrollingUp, step <= 6);
                     break;
                  }
               }
            }
         }

         // Updated after the checks above, so they compare against the previous bind.
         this.currentIndex = index;
      } else {
         boolean isHeader = holder instanceof EmptyRowHolder;
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 1) {
         View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_word, parent, false);
         CharClickListener onClick = this.clickHandler;
         LongClickHandler onLongClick = this.longClickHandler;
         TextPairHolder pairHolder = new TextPairHolder(itemLayout);
         // The listeners are attached when a row is created, so clickHandler and longClickHandler
         // must be set before the first layout.
         itemLayout.setOnClickListener(onClick);
         itemLayout.setOnLongClickListener(onLongClick);
         pairHolder.titleText = (TextView)itemLayout.findViewById(R.id.text_view_1);
         pairHolder.subtitleText = (TextView)itemLayout.findViewById(R.id.text_view_2);
         ThemeSettings settings = ThemeSettings.getInstance(this.activity);
         // Unit 0 is pixels, so the ThemeSettings sizes are taken as pixel values.
         pairHolder.titleText.setTextSize(0, settings.primaryTextSize);
         pairHolder.subtitleText.setTextSize(0, settings.secondaryTextSize);
         return pairHolder;
      } else if (viewType == 0) {
         View placeholder = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header_placeholder, parent, false);
         return new EmptyRowHolder(placeholder);
      } else {
         // getItemViewType only returns 0 or 1, so it never leads here.
         throw new RuntimeException(androidx.privacysandbox.ads.adservices.java.internal.a_2.f(viewType,
                 "there is no type that matches the type ", " + make sure your using types correctly"));
      }
   }

   /**
    * Must run before paging, and after dataSource is set when not filtering. It clears the cache
    * and loadedTotal. In filter mode the total comes from countMatches, and letters and
    * letterCounts keep their earlier values; otherwise all three come from dataSource for the
    * chosen column.
    */
   public final void resetState() {
      this.currentIndex = 0;
      if (this.pageCache != null) {
         this.pageCache.clear();
      }

      this.loadedTotal = 0;
      if (this.wordFirst) {
         this.columnName = "words.word";
         if (this.filterMode) {
            this.totalCount = this.countMatches();
         } else {
            this.totalCount = this.dataSource.wordCount;
            this.letters = this.dataSource.wordLetters;
            this.letterCounts = this.dataSource.wordLetterCounts;
         }
      } else {
         this.columnName = "meaning";
         if (this.filterMode) {
            this.totalCount = this.countMatches();
         } else {
            this.totalCount = this.dataSource.meaningCount;
            this.letters = this.dataSource.meaningLetters;
            this.letterCounts = this.dataSource.meaningLetterCounts;
         }
      }

   }

   /**
    * Uppercases the first letter of the typed text and calls searchListener when the shown row
    * does not start with that prefix. Example: typed "apple" becomes "Apple"; a row "Apricot"
    * sends the field and "Apple" unless "Apple" was the last prefix sent, while a row "Apple pie"
    * sends nothing. A repeated prefix returns before highlightPosition is cleared; the other paths
    * clear it, so the check runs once.
    */
   public final void suggestWord(String word, String field) {
      EditText input = this.searchView;
      if (input == null) {
         return;
      }
      String typed = input.getText().toString();
      if (typed.trim().isEmpty()) {
         return;
      }
      String prefix = typed.substring(0, 1).toUpperCase() + typed.substring(1);
      if (!word.startsWith(prefix)) {
         if (this.lastSearchPrefix.equals(prefix)) {
            return;
         }

         this.lastSearchPrefix = prefix;

         this.searchListener.onResult(field, prefix);
      }

      this.highlightPosition = -1;
   }

   // Loads rows around the position letter group by letter group, trying at most 10 times.
   public final void prefetchPages(int position, boolean backwards) {
      int groupCount = this.letterCounts.size();
      int loadedSoFar = 0;
      int attempts = 0;

      // Ends once 30 rows are loaded or after 10 tries. A position that leaves the list sets
      // attempts to 10, which also ends it, and a position in no group wastes a try. Example with
      // letters A and B, counts 5 and 40, going forward from 3: group A holds index 3 at offset 3
      // and loads indices 3 and 4, and the position moves to 5. Group B then holds index 5 at
      // offset 0 and loads 30 rows, and the total of 32 stops the loop.
      while (loadedSoFar < 30) {
         int nextAttempts = 10;
         if (attempts >= 10) {
            break;
         }
         ++attempts;
         int groupEnd = 0;

         for (int group = 0; group < groupCount; ++group) {
            groupEnd += (Integer)this.letterCounts.get(group);
            if (position + 1 <= groupEnd) {
               int loaded;
               try {
                  // The offset inside the group is the position minus the index where the group
                  // starts.
                  loaded = this.loadPageRange((Character)this.letters.get(group), position - (groupEnd - (Integer)this.letterCounts.get(group)), position, backwards);
               } catch (Exception e) {
                  e.printStackTrace();
                  // A failed load ends prefetching at once, keeping the rows already cached.
                  return;
               }

               this.loadedTotal += loaded;
               // A short page means the group ran out, so the position moves past the rows just
               // loaded into the next or previous group. A full page leaves the position as it is
               // and ends the loop.
               if (loaded < 30) {
                  if (backwards) {
                     position -= loaded;
                  } else {
                     position += loaded;
                  }
               }

               // stop once the position has left the list
               if (position >= 0 && position < this.totalCount) {
                  nextAttempts = attempts;
               }

               loadedSoFar += loaded;
               attempts = nextAttempts;
               break;
            }
         }
      }

   }

   /**
    * Counts the rows in the word's first-letter group that sort before it, which is the word's
    * offset inside that group. The word is passed through AppUtils.escapeSql for the comparison.
    */
   public final String buildCountQuery(String word) {
      switch(this.mode) {
      case 0:
         return "select count(" + this.columnName + ") from words where meaning!='' and " + this.columnName + " like '" + word.charAt(0) + "%' and " + this.columnName + "<'" + AppUtils.escapeSql(word) + "'";
      default:
         return "select count(" + this.columnName + ") from words where meaning!='' and " + this.columnName + " like '" + word.charAt(0) + "%' and " + this.columnName + "<'" + AppUtils.escapeSql(word) + "' and speciality='1'";
      }
   }

   /**
    * Adapter position to cached entry; returns null while the row is not loaded.
    */
   public final WordEntry2 getItemAt(int position) {
      Integer key = position - 1;
      return (WordEntry2)this.pageCache.get(key);
   }

   /**
    * Finds the list index for a search word and sets it as the current, anchor and highlight
    * point. highlightPosition is one more because of the spacer row, and clearing lastSearchPrefix
    * lets suggestWord report again. Example: with letters A, B and C, counts 120, 80 and 60, "Bat"
    * with 15 B rows before it gives 135 and highlights position 136. A single "b" gives 120, an
    * initial not in letters gives the end of all groups, and a failed count query gives offset 0.
    */
   public final int findPositionForWord(String word) {
      String upperWord = word.toUpperCase();
      int offset = 0;
      char first = upperWord.charAt(0);
      int groupCount = this.letterCounts.size();
      int groupStart = 0;

      for (int group = 0; group < groupCount && ((Character)this.letters.get(group)).charValue() != first; ++group) {
         groupStart += (Integer)this.letterCounts.get(group);
      }

      if (word.length() == 1) {
         this.currentIndex = groupStart;
         this.highlightPosition = groupStart + 1;
         this.lastSearchPrefix = "";
         this.anchorPosition = groupStart;
         return groupStart;
      }

      Cursor cursor;
      try {
         cursor = this.database.query(this.buildCountQuery(word));
      } catch (Exception e) {
         e.printStackTrace();
         cursor = null;
      }

      if (cursor != null) {
         if (cursor.moveToFirst()) {
            offset = cursor.getInt(0);
         }

         cursor.close();
      }

      int position = groupStart + offset;
      this.currentIndex = position;
      this.highlightPosition = position + 1;
      this.lastSearchPrefix = "";
      this.anchorPosition = position;
      return position;
   }

   /**
    * filterQuery fills the place where loadPageRange puts its quoted letter pattern, so it is used
    * as a ready SQL literal. A null cursor or no row gives 0.
    */
   public final int countMatches() {
      String pattern = this.filterQuery;
      String query;
      switch(this.mode) {
      case 0:
         query = androidx.privacysandbox.ads.adservices.java.internal.a_2.o(new StringBuilder("select count(")
                 .append(this.columnName).append(") from words where meaning!='' and "), this.columnName, " like ", pattern, "");
         break;
      default:
         query = androidx.privacysandbox.ads.adservices.java.internal.a_2.o(new StringBuilder("select count(")
                 .append(this.columnName).append(") from words where "), this.columnName, " like ", pattern,
                 " and meaning!='' and speciality='1'");
         break;
      }

      Cursor cursor = this.database.query(query);
      int count = 0;
      if (cursor != null && cursor.moveToFirst()) {
         count = cursor.getInt(0);
      }

      if (cursor != null) {
         cursor.close();
      }

      return count;
   }

   // Reads up to 30 rows into the cache, starting at the position (going down or up) and returns how many were read.
   public final int loadPageRange(char letter, int offset, int position, boolean backwards) {
      // Going backwards, offset marks the last row of the page: offset 50 reads limit 21,30 and
      // offset 10 reads limit 0,11, so a page never starts before the group. Rows are then stored
      // from position downward via moveToLast; going forwards, they are stored from position
      // upward.
      int loaded = 0;
      int pageSize = 30;
      if (backwards) {
         int start = offset - 29;
         if (start < 0) {
            pageSize = offset + 1;
            offset = 0;
         } else {
            offset = start;
         }
      }

      String pattern;
      // In filter mode the letter is ignored and filterQuery replaces the pattern, while the
      // offset still comes from the caller.
      if (this.filterMode) {
         pattern = this.filterQuery;
      } else {
         pattern = "'" + letter + "%'";
      }

      String query;
      switch(this.mode) {
      case 0: {
         StringBuilder builder = new StringBuilder("select word,meaning from words where meaning!='' and ");
         androidx.privacysandbox.ads.adservices.java.internal.a_2.z(builder, this.columnName, " like ", pattern,
                 " order by ");
         query = builder.append(this.columnName).append(" limit ").append(offset).append(",").append(pageSize).toString();
         break;
      }
      default: {
         StringBuilder builder = new StringBuilder("select word,meaning from words where meaning!='' and ");
         androidx.privacysandbox.ads.adservices.java.internal.a_2.z(builder, this.columnName, " like ", pattern,
                 " and speciality='1' order by ");
         query = builder.append(this.columnName).append(" limit ").append(offset).append(",").append(pageSize).toString();
         break;
      }
      }

      // Cache keys are list indexes, not offsets inside the letter group.
      Cursor cursor = this.database.query(query);
      Map cache = this.pageCache;
      if (backwards) {
         if (cursor != null && cursor.moveToLast()) {
            do {
               cache.put(position, new WordEntry2(cursor.getString(0), cursor.getString(1)));
               --position;
               ++loaded;
            } while (cursor.moveToPrevious());
         }
      } else if (cursor != null && cursor.moveToFirst()) {
         do {
            cache.put(position, new WordEntry2(cursor.getString(0), cursor.getString(1)));
            ++position;
            ++loaded;
         } while (cursor.moveToNext());
      }

      if (cursor != null) {
         cursor.close();
      }

      return loaded;
   }

   /**
    * Rebuilds the state and requests the first page. A failure is printed, and lastPrefix is
    * cleared either way.
    */
   public final void reload() {

      try {
         this.resetState();
         this.loadPageAsync(0, false, true);
      } catch (Exception e) {
         e.printStackTrace();
      }
      this.lastPrefix = "";
   }

   /**
    * Deletes the mode's file, com.obj for mode 0 and imp.obj otherwise; the result of delete is
    * ignored.
    */
   public final void deleteCacheFile() {
      switch(this.mode) {
      case 0:
         (new File(PrefUtils.getFilePath(this.activity, "com.obj"))).delete();
         return;
      default:
         (new File(PrefUtils.getFilePath(this.activity, "imp.obj"))).delete();
         return;
      }
   }

   /**
    * With no database nothing happens and loading stays as it was. The flag is set before the
    * thread starts, so binds in between start no second load. The position, direction and
    * isNewSearch go to DelayedRefreshTask.
    */
   public final void loadPageAsync(int position, boolean isFromBottom, boolean isNewSearch) {
      if (this.database == null) {
         return;
      }
      loading.set(true);
      // drop the cache once too many rows were loaded
      if (this.loadedTotal > 100) {
         if (this.pageCache != null) {
            pageCache.clear();
         }
         loadedTotal = 0;
         // After the cache is dropped, the task is always told this is a new search.
         isNewSearch = true;
      }
      DelayedRefreshTask task = new DelayedRefreshTask(this, position, isFromBottom, isNewSearch);
      (new Thread(task)).start();
   }
}
