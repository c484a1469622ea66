package ib.player.pages.movie;

import ib.player.base.BaseActivity;

/** The credits of a cast member (extras person_id and name). */
public class MovieCreditActivity extends BaseActivity {
}
