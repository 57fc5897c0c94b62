/*
 * Callback that receives two strings together in one call.
 */
package app.ui;

public interface PairCallback {
  void onResult(String first, String second);
}
