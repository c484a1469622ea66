package ib.player.pages;

/** One row of the main menu: its icon, its highlighted icon, its title and the tab tag it opens. */
public class TabItem {
    public final int icon;
    public final int selector;
    public final String title;
    /**
     * Compared with equals against selectedTag and currentTab, so it must not be null.
     */
    public final String tag;

    public TabItem(int icon, int selector, String title, String tag) {
        this.icon = icon;
        this.selector = selector;
        this.title = title;
        this.tag = tag;
    }
}
