package app.playlist.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** The movies and series to resume. */
public class ResumeFragment extends Fragment {
    public Context context;
    public ResumeAdapter adapter = new ResumeAdapter();

    public void updateState(boolean loading, boolean empty) {
    }

    /** The resume rows. */
    public static class ResumeAdapter {
        public void setSeriesList(ArrayList list) {
        }

        public void setMovieList(ArrayList list) {
        }
    }
}
