package ib.player.models;

import java.io.Serializable;

/** Where a movie was left: its stream, its TMDB id, the position in ms and the percent watched. */
public class ResumeModel implements Serializable {
    private String stream_id = "";
    private String tmdb_id = "";
    private long last_position = 0;
    private int pro = 0;

    public ResumeModel(String stream_id, String tmdb_id, long last_position, int pro) {
        this.stream_id = stream_id;
        this.tmdb_id = tmdb_id;
        this.last_position = last_position;
        this.pro = pro;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public long getLast_position() {
        return last_position;
    }

    public int getPro() {
        return pro;
    }
}
