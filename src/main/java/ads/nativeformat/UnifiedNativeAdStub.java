/*
 * Turns incoming transactions for the IUnifiedNativeAd interface into calls on the
 * UnifiedNativeAdImpl subclass and its AdDelegate. onTransact switches on the transaction code.
 * Query codes fetch one value, then write the no-exception header followed by that value to the
 * reply. Command codes read any Bundle or binder argument from the request, call
 * ParcelUtils.enforceInterface, invoke the implementation, and then fall to a shared reply that
 * holds only the header. Every branch casts this to UnifiedNativeAdImpl, so any other subclass
 * would get a ClassCastException on any known code.
 */
package ads.nativeformat;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import client.AdCallback;
import client.AdCallbackFactory;
import client.ClientContext;
import client.MuteThisAdListener;
import client.MuteThisAdListenerProxy;
import client.VideoCallback;
import client.VideoCallbackFactory;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

public abstract class UnifiedNativeAdStub
extends BinderStub
implements UnifiedNativeAdApi {
    public UnifiedNativeAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        // Both listeners stay null when the request carries a null binder, and cases 21 and 26
        // then pass null on to their setters.
        UnconfirmedClickListener unconfirmedClickListener = null;
        MuteThisAdListener muteThisAdListener = null;
        String string2;
        List list;
        IInterface iInterface;
        int n2;
        switch (n) {
            // Unrecognised codes return false and write nothing to the reply.
            default: {
                return false;
            }
            case 2: {
                string2 = ((UnifiedNativeAdImpl)this).getHeadline();
                // Query cases write the header before the value and return true at once, bypassing
                // the shared reply at the end of the method.
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            case 3: {
                list = ((UnifiedNativeAdImpl)this).getImages();
                parcel2.writeNoException();
                // Images are written with Parcel.writeList, so each element must be a type that
                // Parcel can write.
                parcel2.writeList(list);
                return true;
            }
            case 4: {
                string2 = ((UnifiedNativeAdImpl)this).getBody();
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            case 5: {
                iInterface = ((UnifiedNativeAdImpl)this).getIcon();
                parcel2.writeNoException();
                // The icon goes out as a strong interface binder rather than as parcelled data.
                ParcelUtils.writeStrongInterface(parcel2, iInterface);
                return true;
            }
            case 6: {
                string2 = ((UnifiedNativeAdImpl)this).getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            case 7: {
                string2 = ((UnifiedNativeAdImpl)this).getPrice();
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            case 8: {
                // The rating is written as a raw double, so the reply has no null marker for it.
                double d = ((UnifiedNativeAdImpl)this).getStarRating();
                parcel2.writeNoException();
                parcel2.writeDouble(d);
                return true;
            }
            case 9: {
                string2 = ((UnifiedNativeAdImpl)this).getStore();
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            case 10: {
                string2 = ((UnifiedNativeAdImpl)this).getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            case 11: {
                iInterface = ((UnifiedNativeAdImpl)this).getMediaContent();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, iInterface);
                return true;
            }
            case 12: {
                // Taken from the templateId field directly rather than through a getter.
                string2 = ((UnifiedNativeAdImpl)this).templateId;
                parcel2.writeNoException();
                parcel2.writeString(string2);
                return true;
            }
            // Command cases like this one break out of the switch, so the caller still receives
            // the no-exception header written at the end.
            case 13: {
                ((UnifiedNativeAdImpl)this).delegate.destroy();
                break;
            }
            case 14: {
                iInterface = ((UnifiedNativeAdImpl)this).getAdChoicesInfo();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, iInterface);
                return true;
            }
            case 15: {
                // As in every argument-taking case here, the Bundle is read from the request
                // before enforceInterface is called.
                Bundle bundle = (Bundle)ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceInterface(parcel);
                ((UnifiedNativeAdImpl)this).delegate.performClick(bundle);
                break;
            }
            case 16: {
                Bundle bundle = (Bundle)ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceInterface(parcel);
                // The boolean result is sent as an int: 1 when recordImpression returns true, 0
                // otherwise.
                n2 = ((UnifiedNativeAdImpl)this).delegate.recordImpression(bundle) ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(n2);
                return true;
            }
            case 17: {
                Bundle bundle = (Bundle)ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceInterface(parcel);
                ((UnifiedNativeAdImpl)this).delegate.reportTouchEvent(bundle);
                break;
            }
            case 18: {
                AdDelegate adDelegate = ((UnifiedNativeAdImpl)this).delegate;
                // The AdDelegate itself is wrapped so that it can go out as a strong binder
                // handle.
                IObjectWrapper objectWrapper = ObjectWrapper.wrap(adDelegate);
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, objectWrapper);
                return true;
            }
            case 19: {
                // Cases 19 and 20 read from adInfo instead of the delegate; the info bundle goes
                // out through writeBundle, not as a binder.
                iInterface = ((UnifiedNativeAdImpl)this).adInfo.getMediaView();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, iInterface);
                return true;
            }
            case 20: {
                Bundle bundle = ((UnifiedNativeAdImpl)this).adInfo.getInfoBundle();
                parcel2.writeNoException();
                ParcelUtils.writeBundle(parcel2, bundle);
                return true;
            }
            case 21: {
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder != null) {
                    // If the binder belongs to this process and already implements the listener,
                    // it is used as is; otherwise a proxy is built around the binder.
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
                    unconfirmedClickListener = localInterface instanceof UnconfirmedClickListener ? (UnconfirmedClickListener)localInterface : new UnconfirmedClickListenerProxy(iBinder);
                }
                ParcelUtils.enforceInterface(parcel);
                ((UnifiedNativeAdImpl)this).setUnconfirmedClickListener(unconfirmedClickListener);
                break;
            }
            case 22: {
                AdDelegate adDelegate = ((UnifiedNativeAdImpl)this).delegate;
                // Cases 22, 25, 26 and 27 hold the AdDelegate's monitor while calling its
                // muteHandler; break leaves the synchronized block, releasing the lock, before the
                // shared reply is written.
                synchronized (adDelegate) {
                    adDelegate.muteHandler.cancelUnconfirmedClick();
                    break;
                }
            }
            case 23: {
                list = ((UnifiedNativeAdImpl)this).getAvailableAssets();
                parcel2.writeNoException();
                parcel2.writeList(list);
                return true;
            }
            case 24: {
                // Encoded as 1 or 0, the same way as case 16.
                n2 = ((UnifiedNativeAdImpl)this).isMuteEnabled() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                parcel2.writeInt(n2);
                return true;
            }
            case 25: {
                // AdCallbackFactory converts the raw binder before the interface check; the result
                // is stored on the muteHandler under the delegate lock below.
                AdCallback adCallback = AdCallbackFactory.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceInterface(parcel);
                AdDelegate adDelegate = ((UnifiedNativeAdImpl)this).delegate;
                synchronized (adDelegate) {
                    adDelegate.muteHandler.setAdCallback(adCallback);
                    break;
                }
            }
            case 26: {
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
                    muteThisAdListener = localInterface instanceof MuteThisAdListener ? (MuteThisAdListener)localInterface : new MuteThisAdListenerProxy(iBinder);
                }
                ParcelUtils.enforceInterface(parcel);
                AdDelegate adDelegate = ((UnifiedNativeAdImpl)this).delegate;
                synchronized (adDelegate) {
                    adDelegate.muteHandler.setMuteThisAdListener(muteThisAdListener);
                    break;
                }
            }
            case 27: {
                AdDelegate adDelegate = ((UnifiedNativeAdImpl)this).delegate;
                synchronized (adDelegate) {
                    adDelegate.muteHandler.recordCustomClickGesture();
                    break;
                }
            }
            // Refresh reads nothing from the request and replies with the header only.
            case 28: {
                ((UnifiedNativeAdImpl)this).refresh();
                break;
            }
            case 29: {
                iInterface = ((UnifiedNativeAdImpl)this).getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, iInterface);
                return true;
            }
            case 30: {
                n2 = ((UnifiedNativeAdImpl)this).isCustomControlsEnabled() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                parcel2.writeInt(n2);
                return true;
            }
            case 31: {
                UnifiedNativeAdImpl unifiedNativeAd = (UnifiedNativeAdImpl)this;
                ConfigFlag configFlag = ConfigFlags.EXPOSE_AD_LISTENER;
                // The delegate's listener is only handed out while the flag is on.
                iInterface = ((Boolean)ClientContext.instance.flagStore.get(configFlag)).booleanValue() ? unifiedNativeAd.delegate.listener : null;
                parcel2.writeNoException();
                // With the flag off, a null interface is written, so the caller gets no listener.
                ParcelUtils.writeStrongInterface(parcel2, iInterface);
                return true;
            }
            case 32: {
                // The final case has no break; control leaves the switch and reaches the shared
                // reply.
                VideoCallback videoCallback = VideoCallbackFactory.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceInterface(parcel);
                ((UnifiedNativeAdImpl)this).setVideoCallback(videoCallback);
            }
        }
        // Shared reply for every command case: just the no-exception header, and true to report
        // the code as handled.
        parcel2.writeNoException();
        return true;
    }
}
