// Stand-in for the fragment animation's completion signal: marks the animation done and tells a listener.
package androidx.fragment.app;

public class AnimationSignal {
    public boolean complete;
    private final Runnable onComplete;

    public AnimationSignal(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    /** Marks the animation complete; the listener runs only the first time. */
    public void d() {
        if (complete) {
            return;
        }
        complete = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
