package ib.player.base;

/** One settings row: its label, which also tells the row's action. */
public class HeaderItem {
    public final String name;

    public HeaderItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returning the label lets a row show it through toString.
        return name;
    }
}
