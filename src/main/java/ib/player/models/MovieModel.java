package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A VOD stream of the portal. */
public class MovieModel implements Serializable {
    @SerializedName("stream_id")
    private String streamId = "";

    @SerializedName("name")
    private String name = "";

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }
}
