// Stand-in for Play Core's review manager wrapper: holds the review client.
package inappreview;

public class ReviewClientHolder {
    public final Object client;

    public ReviewClientHolder(Object client) {
        this.client = client;
    }
}
