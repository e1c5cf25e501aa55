package client;

import android.os.IInterface;

/**
 * A binder interface that the proxy wraps for another process.
 */
public interface MuteThisAdListener extends IInterface {
}
