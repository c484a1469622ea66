package ib.player.models;

import java.io.Serializable;

/** One archived programme of a channel. */
public class EpgModel implements Serializable {
    private String title = "";
    private String start = "";
    private String end = "";

    /** The programme's length in ms, from its start and end times (yyyy-MM-dd HH:mm:ss). */
    public long getDuration() {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The programme's start as a timeshift URL gives it (yyyy-MM-dd:HH-mm). */
    public String getTimeshiftStart() {
        return start.substring(0, 16).replace(':', '-').replace(' ', ':');
    }

    @Override
    public String toString() {
        return start + "  " + title;
    }
}
