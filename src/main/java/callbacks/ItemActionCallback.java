package callbacks;

/** An adapter's click and focus events; the arguments depend on the screen (see SettingsActionHandler). */
public interface ItemActionCallback {
    /**
     * In SettingsAdapter the answer matters only for long clicks, where non-null means used.
     */
    Object handle(Object first, Object second, Object third);
}
