/*
 * Makes one favorites change in the owner's database: kind 0 removes the item's word, and any
 * other kind adds the word and meaning, doing nothing for a null item.
 */
package app.ui;

import com.solrivo.android.main.utility.AppUtils;

import app.model.WordEntry2;

public final class WordActionRunnable implements Runnable {
  public final int kind;
  public final WordListAdapter4 owner;
  public final WordEntry2 item;

  public WordActionRunnable(
      WordListAdapter4 owner,
      WordEntry2 item,
      int kind) { this.kind = kind;
  this.owner = owner;
  this.item = item; }

  @Override
  public void run() {
    switch(kind) {
      case 0:
        AppUtils.removeFavorite(owner.database, item.word);
      break;
      default:
        if(item != null) AppUtils.addFavorite(owner.database, item.word, item.meaning);
    }
  }
}
