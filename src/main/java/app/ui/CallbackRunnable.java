package app.ui;

import app.controller.UiTaskRunner;

import com.solrivo.android.main.activity.ItemsCallback;

import java.util.ArrayList;

public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final UiTaskRunner owner;
  public final ArrayList items;

  public CallbackRunnable(UiTaskRunner owner, ArrayList items, int kind) { this.kind = kind;
  this.owner = owner;
  this.items = items;
  }

  @Override
  public void run() {
    // Kinds 0 and 1 only deliver the items. Any other kind first refreshes the owning adapter when
    // its row actions are shown, so owner.owner must be a WordListAdapter4.
    switch(kind) {
      case 0:
        ((ItemsCallback) owner.payload).onItemsLoaded(items);
      break;
      case 1:
        ((ItemsCallback) owner.payload).onItemsLoaded(items);
      break;
      default:
        // refresh the owning adapter before handing over the results
        if(((WordListAdapter4) owner.owner).showActions) {
          ((WordListAdapter4) owner.owner).notifyDataSetChanged();
        }
        ((ItemsCallback) owner.payload).onItemsLoaded(items);
    }
  }
}
