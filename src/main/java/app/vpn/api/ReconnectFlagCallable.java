/*
 * Reads one stored setting chosen by kind: the access token from PrefsTokenStorage, or the
 * reconnect flag from SdkConfigStore as a Boolean.
 */
package app.vpn.api;

import com.anchorfree.sdk.PrefsTokenStorage;
import com.anchorfree.sdk.SdkConfigStore;

import java.util.concurrent.Callable;

// kind 0: stored access token, otherwise: whether reconnect is enabled
public final class ReconnectFlagCallable implements Callable {
    public final int kind;
    public final Object target;

    public ReconnectFlagCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return ((PrefsTokenStorage) (TokenStorage) target).getToken();
            default:
                // A missing entry defaults to 1, so reconnect is on unless another value was
                // stored; a stored 0 gives false.
                return ((SdkConfigStore) target).storage.getLong("sdk:config:extra:reconnect", 1L) == 1L;
        }
    }
}
