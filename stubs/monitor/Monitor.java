// Stand-in for a library monitor: a lock and the worker that runs under it.
package monitor;

public class Monitor {
    public final Object lock = new Object();
    public final Object worker;

    public Monitor(Worker worker) {
        this.worker = worker;
    }
}
