package ib.player.base.helper;

/** Told once when a stored-data update has finished, whether or not it found its entry. */
public interface LoadCallback {
    void onAllLoaded();
}
