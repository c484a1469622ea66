package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ib.player.models.AppInfoModel;
import ib.player.models.CatchUpEpgResponse;
import ib.player.models.DataRequestBody;
import ib.player.models.TMDBVideoResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/** The calls the app makes to the media service and to portals. */
public interface ApiService {
    @POST
    Call<AppInfoModel> login(@Url String path, @Body RequestBody body, @Header("X-App") String header, @Header("User-Agent") String userAgent);

    /** Any answer from the host shows that the server is there. */
    @GET
    Call<ResponseBody> checkServer(@Url String url);

    /** An Xtream portal's login: user_info.auth is 1 when the account is accepted. */
    @GET("player_api.php")
    Call<JsonObject> authenticate(@Query("username") String username, @Query("password") String password);

    /** Saves a playlist of this device at the media service; the answer is the stored playlist. */
    @POST("api/playlist/save")
    Call<DataRequestBody> savePlaylist(@Body Map<String, String> playlist);

    /**
     * Deletes a playlist at the media service. The answer is kept as a raw ResponseBody and is not
     * run through Gson.
     */
    @POST("api/playlist/delete")
    Call<ResponseBody> deletePlaylist(@Body Map<String, String> playlist);

    /** An Xtream portal's player_api.php with its login, action and parameters. */
    @GET("player_api.php")
    Call<JsonElement> playerApi(@QueryMap Map<String, String> query);

    /** A channel's catch-up listings. */
    @GET("player_api.php?action=get_simple_data_table")
    Call<CatchUpEpgResponse> catchUpEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

    /** A series' videos at the TMDB-style service. */
    @GET("3/tv/{id}/videos")
    Call<TMDBVideoResponse> seriesVideos(@Path("id") String tmdbId);

    /** A person's movies at the TMDB-style service: {"cast": [{"title": ...}]}. */
    @GET("3/person/{id}/movie_credits")
    Call<JsonObject> movieCredits(@Path("id") int personId);
}
