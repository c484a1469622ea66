package settings;

import callbacks.OptionSelectedCallback;
import tasks.OnTaskCompleteListener;
import tasks.PendingTask;

/** The settings dialogs' choices (kind = the setting) and the review task's result (kind 2). */
public final class SettingsOptionListener implements OptionSelectedCallback, OnTaskCompleteListener {
    public final SettingsFragment settings;
    public final int kind;

    public SettingsOptionListener(SettingsFragment settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(int position) {
    }

    @Override
    public void onComplete(PendingTask task) {
    }
}
