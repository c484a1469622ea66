/*
 * Shows a person's movie titles. onCreate sets the title to the name and id, then sends the
 * movie-credits request for person_id, and the callback fills the item list with each cast entry's
 * title.
 */
package ib.player.pages.movie;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import adapters.SettingsAdapter;
import api.ApiClient;
import ib.player.R;
import ib.player.base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A cast member's credits page (extras person_id and name): the titles of the person's movies at the TMDB-style service. */
public class MovieCreditActivity extends BaseActivity implements Callback<JsonObject> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name") + " #" + getIntent().getIntExtra("person_id", 0));
        ApiClient.getService(ApiClient.TMDB_URL).movieCredits(getIntent().getIntExtra("person_id", 0)).enqueue(this);
    }

    /** Lists the titles; no answer or no cast lists nothing. */
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        SettingsAdapter adapter = new SettingsAdapter();
        adapter.selectedPosition = -1;
        // A missing body, a missing cast, or a cast that is not an array all fall through to an
        // empty array, so the list is still set but empty.
        JsonElement cast = response.body() == null ? null : response.body().get("cast");
        for (JsonElement movie : cast != null && cast.isJsonArray() ? cast.getAsJsonArray() : new JsonArray()) {
            // Each cast entry must be a JSON object with a title; a non-object entry or a missing
            // title makes Gson or the null lookup throw here.
            adapter.items.add(movie.getAsJsonObject().get("title").getAsString());
        }
        ((RecyclerView) findViewById(R.id.item_list)).setAdapter(adapter);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable failure) {
    }
}
