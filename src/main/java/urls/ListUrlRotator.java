package urls;

import java.util.Collection;
import java.util.LinkedList;

import rotation.UrlRotator;

/**
 * Offers the first of its addresses; one that fails goes to the back of the list, one that answers
 * to the front.
 */
public class ListUrlRotator implements UrlRotator {

    private final LinkedList<String> urls;

    public ListUrlRotator(Collection<String> urls) {
        this.urls = new LinkedList<>(urls);
    }

    public synchronized LinkedList<String> urls() {
        // Returns the live list, not a copy, so changing it bypasses this object's lock.
        return urls;
    }

    public synchronized String provide() {
        // Throws NoSuchElementException when the list is empty.
        return urls.getFirst();
    }

    public synchronized void success(String url) {
        // An address that is not in the list is ignored.
        if (urls.remove(url)) {
            urls.addFirst(url);
        }
    }

    public synchronized void failure(String url, Exception error) {
        if (urls.remove(url)) {
            urls.addLast(url);
        }
    }
}
