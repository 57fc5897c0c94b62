/*
 * Runs a page prefetch on the owning WordPagingAdapter and then clears its loading flag. When
 * notifyAfter is set, it also posts a type-2 WordLoadTask to the owner's handler, which calls
 * notifyDataSetChanged on the handler's thread.
 */
package app.ui;

public final class DelayedRefreshTask implements Runnable {


  public final WordPagingAdapter owner;

  public final int index;
  public final boolean value;
  public final boolean notifyAfter;

  public DelayedRefreshTask(WordPagingAdapter owner, int index, boolean value, boolean notifyAfter) {
    this.owner = owner;
    this.index = index;
    this.value = value;
    this.notifyAfter = notifyAfter;
  }

  @Override
  public final void run() {
    owner.prefetchPages(index, value);
    owner.loading.set(false);
    if (notifyAfter) {
      WordLoadTask refreshTask = new WordLoadTask(owner, 2);
      owner.handler.post(refreshTask);
    }
  }
}
