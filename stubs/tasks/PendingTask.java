// Stand-in for Play Core's Task: a result or failure that arrives once, with completion listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingTask {
    private final List<OnTaskCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Finishes the task with a failure; returns false if it had already finished. */
    public boolean fail(Exception e) {
        if (e == null) {
            throw new NullPointerException("exception");
        }
        return finish(null, e);
    }

    /** Finishes the task with a result; returns false if it had already finished. */
    public boolean succeed(Object result) {
        return finish(result, null);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }


    /** Calls the listener now if the task has finished, otherwise when it finishes. */
    public void addListener(OnTaskCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    private boolean finish(Object result, Exception e) {
        List<OnTaskCompleteListener> toCall;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = e;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run inline on the finishing thread here; Play Core's Task runs them on the
        // main thread by default.
        for (OnTaskCompleteListener listener : toCall) {
            listener.onComplete(this);
        }
        return true;
    }
}
