package client;

import android.os.IInterface;

/**
 * A binder interface. AdCallbackFactory returns it only for same-process binders.
 */
public interface AdCallback extends IInterface {
}
