// Stand-in for Realm's background job: a Runnable that runs its step.
package io.realm;

public class w_2 implements Runnable {
    public final Step s;

    public w_2(Step s) {
        this.s = s;
    }

    @Override
    public void run() {
        s.m();
    }

    /** The work of the job. */
    public interface Step {
        void m();
    }
}
