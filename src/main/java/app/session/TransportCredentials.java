package app.session;

import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.z_2;

/**
 * The SDK config and credentials source a transport's credentials come from.
 */
public final class TransportCredentials {
    public final i0_2 config;
    public final z_2 source;

    /**
     * Both are stored as given. Neither is checked for null.
     */
    public TransportCredentials(i0_2 config, z_2 source) {
        this.config = config;
        this.source = source;
    }
}
