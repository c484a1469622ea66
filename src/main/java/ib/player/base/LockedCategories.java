package ib.player.base;

import java.util.HashSet;
import java.util.Set;

/** Ids of the live and VOD categories that need the parental PIN. */
public final class LockedCategories {
    /**
     * Final sets, cleared and refilled in place on each portal load.
     */
    public static final Set<String> liveIds = new HashSet<>();
    public static final Set<String> vodIds = new HashSet<>();

    private LockedCategories() {
    }
}
