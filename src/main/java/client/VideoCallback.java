package client;

import android.os.IInterface;

/**
 * A binder interface. VideoCallbackFactory returns it only for same-process binders.
 */
public interface VideoCallback extends IInterface {
}
