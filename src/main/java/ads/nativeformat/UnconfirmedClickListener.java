package ads.nativeformat;

import android.os.IInterface;

/**
 * Adds no methods, so only IInterface's asBinder is required.
 */
public interface UnconfirmedClickListener extends IInterface {
}
