package ib.player.models;

import java.io.Serializable;

/** A live channel of the portal; tv_archive 1 means it has catch-up. */
public class ChannelModel implements Serializable {
    private String stream_id = "";
    private String name = "";
    private String category_id = "";
    private int tv_archive = 0;

    public String getStream_id() {
        return stream_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public int getTv_archive() {
        return tv_archive;
    }

    @Override
    public String toString() {
        return name;
    }
}
