package live;

import ib.player.pages.series.SeriesCategoryFragment;
import movies.MovieCategoryFragment;

/** A step to run after a category load: 1 shows a movie category's movies, 5 a series category's series. */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object fragment;

    public FragmentTask(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any kind other than 1 takes the series branch, so fragment must then be a
        // SeriesCategoryFragment.
        if (kind == 1) {
            ((MovieCategoryFragment) fragment).showMovies();
        } else {
            ((SeriesCategoryFragment) fragment).showSeries();
        }
    }
}
