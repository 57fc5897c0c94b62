// Stand-in for Play services Tasks (not served): OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
