/*
 * Contract for turning a credentials response into an ordered server list.
 */
package transport;

import java.util.List;

import responses.Credentials;
import user.ServerEntry;

public interface ServerSelector {
    List<ServerEntry> sortServers(Credentials partnerResponse);
}
