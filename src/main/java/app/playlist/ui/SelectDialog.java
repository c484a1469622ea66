package app.playlist.ui;

/** The same choice list as ChoiceDialog, built field by field. */
public class SelectDialog extends ChoiceDialog {
}
