// Stand-in for leanback's search bar focus runnable holder: the search bar it focuses.
package androidx.leanback.widget;

public class E {
    public final SearchBar a;

    public E(SearchBar searchBar) {
        this.a = searchBar;
    }
}
