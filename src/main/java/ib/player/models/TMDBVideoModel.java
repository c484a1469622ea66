package ib.player.models;

/** A video of a title at the TMDB-style videos service; key is its YouTube id. */
public class TMDBVideoModel {
    private String key = "";

    public String getKey() {
        return key;
    }
}
