package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A cast member of a movie; an id of 0 or less has no credits page. */
public class CastModel implements Serializable {
    @SerializedName("id")
    private int id = 0;

    @SerializedName("name")
    private String name = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
