package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One episode of a series. */
public class EpisodeModel implements Serializable {
    @SerializedName("id")
    private String id = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("duration")
    private long duration = 0;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Length in seconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return title;
    }
}
