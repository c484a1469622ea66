package ib.player.models;

import java.io.Serializable;

/** A series of the portal. */
public class SeriesModel implements Serializable {
    private String series_id = "";
    private String name = "";
    private String tmdb_id = "";
    private String cover = "";

    public String getSeries_id() {
        return series_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    @Override
    public String toString() {
        return name;
    }
}
