package policy;

import vpn.ConfigException;

/**
 * The rules the VPN service connects by.
 */
public class VpnPolicy {

    /** Refuses a policy the service cannot follow; this one has no rules to break. */
    public void validate() throws ConfigException {
    }
}
