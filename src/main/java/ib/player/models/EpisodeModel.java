package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One episode of a series. */
public class EpisodeModel implements Serializable {
    @SerializedName("id")
    private String id = "";

    @SerializedName("title")
    private String title = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
