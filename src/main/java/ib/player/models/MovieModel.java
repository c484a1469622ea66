package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A VOD stream of the portal, with its length in seconds and its cast. */
public class MovieModel implements Serializable {
    @SerializedName("stream_id")
    private String streamId = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("tmdb_id")
    private String tmdbId = "";

    @SerializedName("duration")
    private long duration = 0;

    @SerializedName("cast")
    private List<CastModel> cast = new ArrayList<>();

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public long getDuration() {
        return duration;
    }

    public List<CastModel> getCast() {
        return cast;
    }

    @Override
    public String toString() {
        return name;
    }
}
