/*
 * Runs one blocking load, chosen by kind. Kind 0 reads the persistent storage entry keyed by the
 * client's carrier id. Any other kind reads credentials from the File in target.
 */
package app.vpn.api;

import com.anchorfree.sdk.HydraCredentialsSource;

import java.io.File;
import java.util.concurrent.Callable;

// kind 0: stored config for the current carrier, otherwise: credentials read from a file
public final class CacheFileLoader implements Callable {
    /**
     * Only 0 is distinct; every other value, negative ones included, takes the file branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    PartnerApiClient session = (PartnerApiClient) target;
                    return session.persistentStorage.load(session.clientInfo.getCarrierId());
                }
            default:
                return HydraCredentialsSource.loadFromFile((File) target);
        }
    }

    public CacheFileLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
