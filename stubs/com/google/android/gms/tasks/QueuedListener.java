// Stand-in for a Play services Tasks internal (not served): a listener queued on a task.
package com.google.android.gms.tasks;

public interface QueuedListener {
}
