package ib.player.models;

import java.io.Serializable;

/** Where a series was left: its name and the season and episode positions. */
public class ResumeSeriesModel implements Serializable {
    private String name = "";
    private int season_pos = 0;
    private int episode_pos = 0;

    public ResumeSeriesModel(String name, int season_pos, int episode_pos) {
        this.name = name;
        this.season_pos = season_pos;
        this.episode_pos = episode_pos;
    }

    public String getName() {
        return name;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public int getEpisode_pos() {
        return episode_pos;
    }

    @Override
    public String toString() {
        return name + " S" + (season_pos + 1) + " E" + (episode_pos + 1);
    }
}
