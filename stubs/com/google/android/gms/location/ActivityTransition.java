// Stand-in for Play services ActivityTransition (not served): c = activity type, d = transition type.
package com.google.android.gms.location;

public class ActivityTransition {
    public int c;
    public int d;
}
