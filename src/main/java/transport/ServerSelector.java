package transport;

import java.util.List;

import user.PartnerResponse;
import user.ServerEntry;

/**
 * Returns the servers of a partner response in a chosen order.
 */
public interface ServerSelector {
    List<ServerEntry> sortServers(PartnerResponse partnerResponse);
}
