// Stand-in for Play services Tasks (not served): OnFailureListener.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void k(Exception e);
}
