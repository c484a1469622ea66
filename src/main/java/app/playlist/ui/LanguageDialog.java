package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ib.player.base.helper.AppHelper;
import ib.player.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

/** The languages by name, the saved one preselected; the listener hears the chosen row. */
public class LanguageDialog extends ChoiceDialog {
    public List<LanguageModel> languages;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        // The options are rebuilt on each view, in the order of languages, so row i is languages'
        // entry i.
        options = new ArrayList();
        for (LanguageModel language : languages) options.add(language.getName());
        // The title is always the change-language word, replacing any title that was set.
        title = AppHelper.loadWords(context).getChange_language();
        return super.w(inflater, container);
    }
}
