package ads.nativeformat;

import android.os.IInterface;

/**
 * The IUnifiedNativeAd binder interface.
 */
public interface UnifiedNativeAdApi extends IInterface {
}
