// Stand-in for Play Core's OnCompleteListener: told when a PendingTask finishes, successfully or not.
package tasks;

public interface OnTaskCompleteListener {
    void onComplete(PendingTask task);
}
