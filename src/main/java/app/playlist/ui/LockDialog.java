package app.playlist.ui;

/** Asks the parental PIN; the listener hears when the right one was entered. */
public class LockDialog extends androidx.fragment.app.m_2 {
    /** Told when the PIN was right. */
    public interface Listener {
        void onUnlocked();
    }

    public String pin;
    public Listener listener;

    public static LockDialog newInstance(String pin) {
        LockDialog dialog = new LockDialog();
        dialog.pin = pin;
        return dialog;
    }
}
