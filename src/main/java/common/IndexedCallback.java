package common;

import app.playlist.ui.LockDialog;

/** Kind 5: the PIN was right, so the movie category at index is selected and loaded. */
public final class IndexedCallback implements LockDialog.Listener {
    public final int index;
    public final int kind;
    public final Object target;

    public IndexedCallback(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onUnlocked() {
    }
}
