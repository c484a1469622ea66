package ib.player.models;

import java.util.ArrayList;
import java.util.List;

/** A channel's catch-up listings. */
public class CatchUpEpgResponse {
    private List<EpgModel> epg_listings = new ArrayList<>();

    public List<EpgModel> getEpg_listings() {
        return epg_listings;
    }
}
