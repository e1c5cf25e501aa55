/*
 * Returns a copy of the credentials' server list with the least recently picked servers first and
 * stamps the first one with the current time, so repeated calls rotate through the servers.
 */
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import responses.Credentials;
import user.ServerEntry;

public final class LeastRecentlyUsedSelector implements ServerSelector {
    public final HashMap<String, Long> lastUsedTimes = new HashMap<>();

    @Override
    public final List<ServerEntry> sortServers(Credentials partnerResponse) {
        LinkedList linkedList = new LinkedList(partnerResponse.getServers());
        Collections.sort(linkedList, new ServerPriorityComparator(this));
        // Throws IndexOutOfBoundsException when the response has no servers.
        this.lastUsedTimes.put(((ServerEntry) linkedList.get(0)).getName(), Long.valueOf(System.currentTimeMillis()));
        return linkedList;
    }
}
