package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.SettingsAdapter;
import app.playlist.ui.AddPlaylistFragment;
import ib.player.R;
import ib.player.base.BaseFragment;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.WordModels;
import inappreview.ReviewClientHolder;

import java.util.ArrayList;

/** The settings tab. */
public class SettingsFragment extends BaseFragment {
    public WordModels strings;
    public PreferenceHelper preferenceHelper;
    public AppInfoModel appInfo;
    public int focusedPosition = 0;
    public ArrayList items = new ArrayList();
    public SettingsAdapter adapter;
    public AddPlaylistFragment addPlaylistDialog;
    public ReviewClientHolder reviewHolder;

    /** One row per setting; show / hide rows are labelled by the current preference. */
    public ArrayList buildItems(WordModels strings) {
        return new ArrayList();
    }

    /** Lets the user pick categories of a kind (0 live, 1 VOD, 2 series) to hide. */
    public void showHideCategoryDialog(int kind) {
    }

    /** Asks, then clears a history (0 channels, 1 movies, 2 series). */
    public void showClearHistoryDialog(int kind) {
    }

    /** Opens the home screen's VOD (1) or series (2) section. */
    public void openHomeSection(int section) {
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }
}
