// Stand-in for a monitor's worker: the step run each time the monitor fires.
package monitor;

public class Worker {
    private final Runnable step;

    public Worker(Runnable step) {
        this.step = step;
    }

    public void process() {
        step.run();
    }
}
