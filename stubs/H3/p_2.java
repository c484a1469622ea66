// Stand-in for Crashlytics' core: owns the worker that crash-log entries are submitted to.
package H3;

public class p_2 {
    /** Holds the worker that runs submitted work. */
    public static class Workers {
        public final Worker a = new Worker();
    }

    /** Runs submitted work at once, on the submitting thread. */
    public static class Worker {
        public void a(Runnable work) {
            work.run();
        }
    }

    public final Workers n = new Workers();
}
