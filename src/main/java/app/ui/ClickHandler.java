/*
 * Click listener for word feed views, with kind selecting the action. Kind 0 looks up the tapped
 * word, kinds 1 and 2 step the shared WordHistory index forward or back and fetch that word, and
 * kind 3 expands or collapses an item. Kind 4 toggles a group and scrolls to it, and every other
 * kind opens the settings screen with a layout chosen by the tag. Each branch acts through the
 * host WordFeedAdapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.controller.WordHistory;
import app.quickreturn.AdBannerHolder;
import model.ActionItem;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final WordFeedAdapter host;

    public ClickHandler(WordFeedAdapter wordFeedAdapter, int i) {
        this.kind = i;
        this.host = wordFeedAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Serves as the online-lookup flag in kind 0 and as the layout id in the default branch.
        int i = 0;
        switch (this.kind) {
            case 0:
                WordFeedAdapter wordFeedAdapter = this.host;
                try {
                    // The word comes from the tag, or from the text of the view
                    Object tag = view.getTag();
                    String obj;
                    if (tag != null) {
                        obj = tag.toString();
                    } else {
                        obj = null;
                    }
                    // Falls back to the view text when the tag is null or empty; a view that is
                    // not a TextView throws ClassCastException, which the catch prints.
                    if (obj == null || obj.isEmpty()) {
                        obj = ((TextView) view).getText().toString();
                    }
                    if (obj != null && !obj.isEmpty()) {
                        String trim = obj.trim();
                        // Online lookup is chosen when the word needs it, or else when it is
                        // forced; e.g. a word needing no online lookup with forcing off is fetched
                        // with false.
                        if (!AppUtils.needsOnlineLookup(wordFeedAdapter.context, trim)) {
                            if (AppUtils.isOnlineLookupForced()) {
                                i = 1;
                            }
                        } else {
                            i = 1;
                        }
                        wordFeedAdapter.fetchInBackground(trim, i != 0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                WordFeedAdapter wordFeedAdapter2 = this.host;
                WordHistory rVar = WordHistory.getInstance();
                // Moves index a one step forward; the word at that index in d is fetched online
                // only if hasCurrent() returns true.
                rVar.a++;
                if (WordHistory.getInstance().hasCurrent()) {
                    WordHistory r1 = WordHistory.getInstance();
                    wordFeedAdapter2.fetchInBackground((String) ((ArrayList) (r1).d).get((r1).a), true);
                }
                WordHistory r2 = WordHistory.getInstance();
                // The singleton's method d is called with its b and c fields as views, whether or
                // not a word was fetched.
                r2.d((View) r2.b, (View) r2.c);
                return;
            case 2:
                WordFeedAdapter wordFeedAdapter3 = this.host;
                WordHistory rVar2 = WordHistory.getInstance();
                // Mirrors kind 1 with the index a moved one step back.
                rVar2.a--;
                if (WordHistory.getInstance().hasCurrent()) {
                    WordHistory r3 = WordHistory.getInstance();
                    wordFeedAdapter3.fetchInBackground((String) ((ArrayList) (r3).d).get((r3).a), true);
                }
                WordHistory r4 = WordHistory.getInstance();
                r4.d((View) r4.b, (View) r4.c);
                return;
            case 3:
                try {
                    // The tag must be an Integer; a null or other tag throws, and the exception is
                    // printed.
                    int intValue = (Integer) view.getTag();
                    this.host.expandCollapse(intValue);
                    return;
                } catch (Exception e2) {

                    e2.printStackTrace();
                    return;
                }
            case 4:
                WordFeedAdapter feedAdapter = this.host;
                AdBannerHolder abVH = feedAdapter.bannerView;
                // The banner's tab strip is moved back to translation 0 before the group toggles.
                if (abVH != null && abVH.tabStrip != null) {
                    abVH.tabStrip.setTranslationY(0);
                }
                // The tag is unboxed outside the try, so a missing tag is not caught here; the
                // same value is used as group index and scroll position.
                int group = (Integer)view.getTag();
                try {
                    feedAdapter.toggleGroup(group);
                } catch (Exception e){
                    String msg = e.getMessage();
                    // On failure a RuntimeException is rethrown carrying the message plus the
                    // first visible item's text, source, type and detail and the group totals and
                    // sizes, or a header-null text when that item is null.
                    ActionItem item = (ActionItem) feedAdapter.visibleItems.get(0);
                    if(item == null)
                        throw new RuntimeException(kotlin.collections.n_2.l("list meaning header null\n", msg));
                    else {
                        String wordDetails = "For Word: " + item.text + ":" + item.source + ":" + item.type + ":" + item.detail;
                        wordDetails += "\ntotal Count"+feedAdapter.groupTotals.toString();
                        wordDetails += "\nvisible count"+feedAdapter.groupSizes.toString();
                        throw new RuntimeException(wordDetails+"\n"+msg);
                    }
                }

                // Scrolling is skipped when no RecyclerView is attached.
                if (feedAdapter.recyclerView != null) {
                    feedAdapter.recyclerView.smoothScrollToPosition(group);
                }

                return;
            default:
                WordFeedAdapter wordFeedAdapter5 = this.host;
                // The settings screen opens on tab 1.
                Intent intent = new Intent(wordFeedAdapter5.context, ActivitySettings.class);
                intent.putExtra("tab", 1);
                // Tag 1 to 3 picks layouts 25 to 27, anything else layout 24
                int i2 = (Integer) view.getTag();
                if (i2 == 3) {
                    i = 27;
                } else if (i2 == 2) {
                    i = 26;
                } else if (i2 == 1) {
                    i = 25;
                } else {
                    i = 24;
                }

                intent.putExtra("layout_id", i);
                try {
                    // An Activity context starts the screen for result code 103, any other context
                    // starts it without a result; a start failure is printed.
                    if (wordFeedAdapter5.context instanceof Activity) {
                        ((Activity) wordFeedAdapter5.context).startActivityForResult(intent, 103);
                    } else {
                        wordFeedAdapter5.context.startActivity(intent);
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
        }
    }
}
