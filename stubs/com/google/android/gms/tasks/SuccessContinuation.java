// Stand-in for Play services Tasks (not served): SuccessContinuation.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task a(Object result) throws Exception;
}
