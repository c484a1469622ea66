package movies;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import ib.player.base.BaseFragment;
import ib.player.models.MovieModel;

/** A movie's details and cast. */
public class MovieDetailFragment extends BaseFragment {
    public MovieModel movie;
    public ActivityResultLauncher<Intent> creditLauncher;
}
