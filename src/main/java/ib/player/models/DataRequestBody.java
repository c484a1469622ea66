package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A playlist as the media service stores it: the answer to a save. */
public class DataRequestBody implements Serializable {
    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("url")
    private String url = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
