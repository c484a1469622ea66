// Stand-in for Play Core's TaskCompletionSource: the producer side that owns and finishes a PendingTask.
package tasks;

public class PendingTaskSource {
    public final PendingTask task = new PendingTask();
}
