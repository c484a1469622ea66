package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A portal category (live, VOD or series). The id "lock_id" marks the entry of locked channels. */
public class CategoryModel implements Serializable {
    @SerializedName("category_id")
    private String id = "";

    @SerializedName("category_name")
    private String name = "";

    public CategoryModel() {
    }

    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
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
