package ib.player.models;

import java.util.ArrayList;
import java.util.List;

/** The videos of a title. */
public class TMDBVideoResponse {
    private List<TMDBVideoModel> results = new ArrayList<>();

    public List<TMDBVideoModel> getResults() {
        return results;
    }
}
