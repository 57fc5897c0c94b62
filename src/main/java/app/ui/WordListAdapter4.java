/*
 * Shared base for word-list screens in a RecyclerView. Adapter position 0 and the position just
 * past the entries are spacer rows, and each position between them maps to entries at position
 * minus one: a WordEntry2 there is a word row and a null is an ad slot. Ad slots are bound from
 * contentItems by position modulo its size, and are collapsed when there is nothing to show.
 * Favourite changes set the entry's flag and redraw at once, while the database work runs on a new
 * thread through WordActionRunnable, RowTask or UiTaskRunner. Subclasses supply the layout, table,
 * sorting, deletion and extra binding through the abstract methods.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.k40;
import com.google.android.gms.internal.ads.wh;
import com.solrivo.android.main.activity.ItemsCallback;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.ads.admob.NativeTemplateStyle;
import com.solrivo.android.main.ads.admob.TemplateView;
import com.solrivo.android.main.utility.AppUtils;

import app.controller.RowTask;
import app.controller.UiTaskRunner;
import database.DatabaseHelper;
import app.holder.BaseWordViewHolder;
import app.logging.AdLogger;
import app.model.WordEntry2;
import app.overlay.OverlayClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class WordListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final FragmentActivity activity;
   public final DatabaseHelper database;
   public final Handler handler;
   public final boolean enabled = true;
   public boolean hidePlaceholder = false;
   /**
    * Ad objects for the ad slots. The slot at adapter position p uses the item at p modulo this
    * list's size, so a few ads repeat down a long list.
    */
   public List contentItems;
   public boolean showActions;
   public RecyclerView recyclerView;
   public int dateRangeIndex = 0;
   public View.OnClickListener clickListener;
   public LongClickHandler longClickListener;
   public OverlayClickListener itemCallback;
   /**
    * Word rows and ad slots in display order. The null elements are the ad slots from
    * insertAdPlaceholders, and getItemViewType, getItemAt, onBindViewHolder and setItemFlag all
    * treat null that way.
    */
   public List entries;
   public int pendingCount = 0;
   /**
    * Optional view that updateEmptyView shows or hides; while it is null, updateEmptyView does
    * nothing.
    */
   public View emptyView;

   /**
    * Opens the database through AppUtils for this activity and starts with an empty entries list,
    * so counts are 0 until a subclass loads data.
    */
   public WordListAdapter4(FragmentActivity activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
      this.entries = new ArrayList();
      this.database = AppUtils.openDatabase(activity);
      // readShowActions runs before the subclass constructor body, so it must not rely on subclass
      // fields.
      this.showActions = this.readShowActions();
   }

   /**
    * Zeroes the row's width and height as well as hiding it, so the slot takes no room in the
    * list. The holder's layout params must be RecyclerView.LayoutParams, or the cast fails.
    */
   public static void hideItemView(RecyclerView.ViewHolder holder) {
      holder.itemView.setVisibility(View.GONE);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
      params.height = 0;
      params.width = 0;
      holder.itemView.setLayoutParams(params);
   }

   /**
    * Flag 1 shows the second icon, and any other non-negative flag shows the first. Flag -1 leaves
    * both icons as they are and starts a RowTask on a new thread with this adapter, the entry and
    * its position.
    */
   public final void updateStateIcons(int position, WordEntry2 entry, ImageView firstIcon, ImageView secondIcon) {
      if (entry.flag == -1) {
         // state not known yet, it is resolved in the background
         (new Thread(new RowTask(this, entry, position, 15, false))).start();
      } else if (entry.flag == 1) {
         firstIcon.setVisibility(View.GONE);
         secondIcon.setVisibility(View.VISIBLE);
      } else {
         secondIcon.setVisibility(View.GONE);
         firstIcon.setVisibility(View.VISIBLE);
      }

   }

   // Inserts null placeholders (ad slots) into the list and returns how many ad slots it holds.
   public final int insertAdPlaceholders(List items) {
      // Ad-free users and null or empty lists get no slots and a result of 0. The scan below finds
      // the last null already in the list, so that new slots continue after it.
      if (items != null && items.size() != 0 && !AppUtils.isAdFree(this.activity)) {
         int start = items.size() - 1;
         while (start >= 0 && items.get(start) != null) {
            --start;
         }
         if (start < 0) {
            start = 0;
         }

         // When there is no earlier slot, or one only at index 0, the first slot goes at index 3,
         // or at the end of a list shorter than 3. Example: 25 words and no nulls put a slot at
         // index 3. Then count is (26 - 3) / 10 = 2, the loop adds slots at 14 and 25, and the
         // method returns 3. With 2 words, the slot is appended at index 2 and 1 is returned.
         if (start == 0) {
            start = items.size();
            if (start == 0) {
               start = -1;
            } else if (start >= 3) {
               items.add(3, null);
               start = 3;
            } else {
               items.add(start, null);
            }
         }

         if (start < 0) {
            return 0;
         }

         int size = items.size();
         // count is how many more slots fit after start, one per 10 rows. The returned count + 1
         // includes the slot at start, which may already have existed before this call.
         int count = (items.size() - start) / 10;

         // one more placeholder after every 10 entries
         for (int index = 11 + start; index < size + count; index += 11) {
            items.add(index, null);
         }

         return count + 1;
      }
      return 0;
   }

   /**
    * Starts UiTaskRunner with code 25, this adapter and the listener on a new thread, and returns
    * without waiting for it.
    */
   public void removeAllFromFavorites(ItemsCallback listener) {
      (new Thread(new UiTaskRunner(25, this, listener))).start();
   }

   public abstract boolean readShowActions();

   public abstract int getLayoutId();

   public abstract int getSortOrder();

   public abstract void setDateRange(long start, long end);

   public abstract void refreshData();

   public abstract void sortBy(int order);

   public abstract void deleteItem(int position);

   public abstract void deleteAll();

   public abstract void saveSortOrder(int order);

   public abstract String getTableName();

   /** The listed rows as a select of word and meaning, for the bulk favourite changes (UiTaskRunner 25/27). */
   public String getSelection() {
      return "select word,b_meaning from " + this.getTableName();
   }

   public abstract BaseWordViewHolder createItemHolder(View view, View.OnClickListener clickListener, LongClickHandler longClickListener, OverlayClickListener itemCallback);

   public abstract void bindContent(BaseWordViewHolder holder, int position);

   /**
    * Finds the first non-null entry whose word equals the given entry's word, sets its flag to 1
    * or 0 and refreshes the whole list. With no match, nothing changes and no refresh happens. The
    * given entry's own flag changes only if it is that same object.
    */
   public final void setItemFlag(WordEntry2 entry, boolean flagged) {
      for(int index = 0; index < this.entries.size(); ++index) {
         if (this.entries.get(index) != null && ((WordEntry2)this.entries.get(index)).word.equals(entry.word)) {
            WordEntry2 match = (WordEntry2)this.entries.get(index);
            if (flagged) {
               match.flag = 1;
            } else {
               match.flag = 0;
            }

            this.notifyDataSetChanged();
            return;
         }
      }

   }

   /**
    * position is an adapter position. The flag is cleared and the row redrawn at once, before the
    * WordActionRunnable thread started with 0 has run. Spacer, out-of-range and ad-slot positions
    * return null and start nothing.
    */
   public WordEntry2 removeFromFavorites(int position) {
      WordEntry2 entry = this.getItemAt(position);
      if (entry == null) {
         return null;
      } else {
         (new Thread(new WordActionRunnable(this, entry, 0))).start();
         entry.flag = 0;
         this.notifyItemChanged(position);
         return entry;
      }
   }

   public abstract void saveShowActions(boolean show);

   /**
    * Ad slots count as elements, so a list holding only null slots still hides the empty view.
    */
   public final void updateEmptyView() {
      if (this.emptyView == null) {
         return;
      }
      if (this.entries.size() == 0) {
         this.emptyView.setVisibility(View.VISIBLE);
      } else {
         this.emptyView.setVisibility(View.GONE);
      }

   }

   /**
    * Same as removeFromFavorites, with flag 1.
    */
   public WordEntry2 addToFavorites(int position) {
      WordEntry2 entry = this.getItemAt(position);
      if (entry == null) {
         return null;
      } else {
         (new Thread(new WordActionRunnable(this, entry, 1))).start();
         entry.flag = 1;
         this.notifyItemChanged(position);
         return entry;
      }
   }

   /**
    * Subtracts one for the leading spacer row. Position 0 or a position past the end raises inside
    * the try and yields null, and so does an ad slot, so callers must treat null as no word.
    */
   public final WordEntry2 getItemAt(int position) {
      try {
         return (WordEntry2)this.entries.get(position - 1);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public abstract void onPause();

   public abstract void onResume();

   /**
    * The count includes ad slots as well as words; a null list gives 0.
    */
   public final int getEntryCount() {
      return this.entries == null ? 0 : this.entries.size();
   }

   // -1 for the rows before and after the entries, 2 for ad slots, 0 for words
   @Override
   public final int getItemViewType(int position) {
      // Example with 5 entries: positions 0 and 6 are spacers, and position 3 reads entries[2] and
      // gives 2 if it is null. A position past 6 raises in get, is caught, and is treated as a
      // word row (0).
      if (position != 0 && position != this.entries.size() + 1) {
         try {
            if (this.entries.get(position - 1) == null) {
               return 2;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return 0;
      }
      return -1;
   }

   /**
    * A null entry, from an ad slot or an invalid position, shows the loading text and returns
    * before the tag and bindContent are set, so the subclass hook only sees real words. The
    * adapter position is stored as the group view's tag before that hook runs.
    */
   public void bindTextItem(RecyclerView.ViewHolder holder, int position) {
      WordEntry2 entry = this.getItemAt(position);
      BaseWordViewHolder wordHolder = (BaseWordViewHolder)holder;
      if (entry == null) {
         wordHolder.primaryTextView.setText("Loading....");
         wordHolder.secondaryTextView.setVisibility(View.VISIBLE);
         return;
      }

      wordHolder.primaryTextView.setText(entry.word);
      String meaning = entry.meaning;
      TextView secondaryView = wordHolder.secondaryTextView;
      if (meaning != null && !meaning.isEmpty()) {
         secondaryView.setText(entry.meaning);
      } else {
         secondaryView.setText("Tap to see available details...");
      }

      wordHolder.groupView.setTag(position);
      this.bindContent(wordHolder, position);
   }

   @Override
   public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      // Spacer rows have nothing to bind.
      if (holder instanceof PlainViewHolder) {
         return;
      }
      boolean isAdSlot;
      try {
         // A failed lookup counts as a word row, which bindTextItem then shows as loading.
         isAdSlot = this.entries.get(position - 1) == null;
      } catch (Exception e) {
         e.printStackTrace();
         isAdSlot = false;
      }
      if (!isAdSlot) {
         this.bindTextItem(holder, position);
         return;
      }

      int index;
      if (this.contentItems == null || this.contentItems.size() == 0) {
         index = -1;
      } else {
         // Ads cycle by adapter position, not by slot number. With 3 ads, the slot at position 4
         // shows ad 1 (4 % 3) and the slot at position 15 shows ad 0.
         index = position % this.contentItems.size();
      }

      if (index == -1) {
         hideItemView(holder);
         return;
      }

      final Object item = this.contentItems.get(index);
      if (item == null) {
         hideItemView(holder);
         return;
      }

      // Only NativeAd items are bound, and any other non-null object leaves the holder as it was.
      // The holder is cast to AdViewHolder, which onCreateViewHolder creates for view type 2.
      if (item instanceof NativeAd) {
         final NativeAd nativeAd = (NativeAd) item;
         final TemplateView view = ((AdViewHolder) holder).templateView;
         final String headline = nativeAd.h();
         final String advertiser = nativeAd.a();
         final String body = nativeAd.d();
         final String cta = nativeAd.b();
         final String name = nativeAd.c();
         final Double rating = nativeAd.g();
         final k40 icon = nativeAd.e();

         // A holder hidden for a missing ad shows again at its layout's size.
         holder.itemView.setVisibility(View.VISIBLE);
         holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
         holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

         view.adView.d(view.nameView, "3002");

         view.adView.d(view.bodyView, "3001");

         view.adView.setMediaView(view.mediaView);

         view.headlineView.setVisibility(View.VISIBLE);

         // A headline with no advertiser keeps the headline as the title. Otherwise a non-empty
         // advertiser becomes the title, and with neither the title is empty.
         String headline2 = nativeAd.h();
         String advertiser2 = nativeAd.a();
         String chosenTitle = headline;
         if ((!TextUtils.isEmpty(headline2)) && TextUtils.isEmpty(advertiser2)) {
            view.adView.d(view.headlineView, "3006");
         } else if (!TextUtils.isEmpty(advertiser)) {
            view.adView.d(view.headlineView, "3005");
            chosenTitle = advertiser;
         } else {
            chosenTitle = "";
         }

         view.bodyView.setText(body);

         view.nameView.setText(name);

         // A positive rating takes the headline's place with a five-star bar. Otherwise the chosen
         // title is shown and the bar is hidden.
         if ((rating != null && rating > 0)) {
            view.headlineView.setVisibility(View.GONE);
            view.ratingBar.setVisibility(View.VISIBLE);
            view.ratingBar.setMax(5);
            view.ratingBar.setRating(rating.floatValue());

            view.adView.d(view.ratingBar, "3009");
         } else {
            view.headlineView.setText(chosenTitle);
            view.headlineView.setVisibility(View.VISIBLE);
            view.ratingBar.setVisibility(View.GONE);
         }

         if (icon != null) {
            view.iconView.setVisibility(View.VISIBLE);
            view.iconView.setImageDrawable((Drawable)icon.q);
         } else {
            view.iconView.setVisibility(View.GONE);
         }

         TextView ctaView = view.actionView;
         if (ctaView != null) {
            ctaView.setText(cta);
            view.adView.d(view.actionView, "3004");
         }

         // As the last step, the native ad is handed to the ad view's delegate when one exists. A
         // RemoteException there is logged, and the views already filled stay as they are.
         wh delegate = view.adView.d;
         if (delegate != null) {
            try {
               delegate.g1(nativeAd.i());
            } catch (RemoteException e) {
               AdLogger.error("Unable to call setNativeAd on delegate", e);
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 2 gets the ad layout; onBindViewHolder hides it while its ad is missing.
      if (viewType == 2) {
         View adLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_template, parent, false);
         AdViewHolder adHolder = new AdViewHolder(adLayout);
         // Each created template gets a fresh default NativeTemplateStyle, and invalidate and
         // requestLayout make it take effect.
         NativeTemplateStyle style = new NativeTemplateStyle();
         TemplateView templateView = (TemplateView)adLayout.findViewById(R.id.my_template);
         adHolder.templateView = templateView;
         templateView.styles = style;
         templateView.invalidate();
         templateView.requestLayout();
         return adHolder;
      }

      if (viewType == 0) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // The click, long-click and item callbacks are passed in only when a holder is created.
         // They must therefore be set before the list first lays out, and later changes reach only
         // new holders.
         return this.createItemHolder(inflater.inflate(this.getLayoutId(), parent, false), this.clickListener, this.longClickListener, this.itemCallback);
      } else if (viewType == -1) {
         View placeholder = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header_placeholder, parent, false);
         // hidePlaceholder is read only at creation, so changing it later does not resize spacer
         // rows that already exist.
         if (this.hidePlaceholder) {
            placeholder.getLayoutParams().height = 0;
         }

         return new PlainViewHolder(placeholder);
      } else {
         // getItemViewType only returns -1, 0 or 2, so it never leads here.
         throw new RuntimeException(androidx.privacysandbox.ads.adservices.java.internal.a_2.f(viewType,
                 "there is no type that matches the type ", " + make sure your using types correctly"));
      }
   }

   public void addAllToFavorites(ItemsCallback listener) {
      // Same as removeAllFromFavorites, but with code 27.
      UiTaskRunner task = new UiTaskRunner(27, this, listener);
      (new Thread(task)).start();
   }
}
