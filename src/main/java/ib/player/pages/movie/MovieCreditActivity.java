package ib.player.pages.movie;

import android.os.Bundle;
import android.widget.TextView;

import ib.player.R;
import ib.player.base.BaseActivity;

/** A cast member's credits page (extras person_id and name). */
public class MovieCreditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name") + " #" + getIntent().getIntExtra("person_id", 0));
    }
}
