// Stand-in for a queued library job (library internal).
package jobs;

public interface PendingJob {
    void execute();
}
