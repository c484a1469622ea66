package network;

import ib.player.models.DataRequestBody;

/** Told the media service's answer to a playlist save: the saved playlist, or null without an answer. */
public interface PlaylistSaveListener {
    /**
     * dataRequestBody may be null, so implementations must check it before reading the playlist.
     */
    void onSaveResult(DataRequestBody dataRequestBody, int kind);
}
