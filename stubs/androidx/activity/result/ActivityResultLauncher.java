// Stand-in for androidx ActivityResultLauncher: a(input) launches.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void a(I input);
}
