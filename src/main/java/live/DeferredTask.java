package live;

/** Runs a task once the fragment's view is ready. */
public final class DeferredTask implements Runnable {
    public final Object fragment;
    public final Runnable task;
    public final int kind;

    public DeferredTask(Object fragment, Runnable task, int kind) {
        this.fragment = fragment;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
