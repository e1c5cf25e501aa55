/*
 * Callable with two load paths chosen by kind. Kind 0 returns stored credentials when
 * CredentialsPrefs reports them valid; otherwise it clears them and returns null. Other kinds
 * Base64-decode the stored notification entry and unmarshal it from an Android Parcel. If that
 * throws, the same bytes are read again as a LegacyNotificationConfig, whose fields are copied
 * into a new NotificationConfig through the builder. When neither format yields a config, it
 * returns one built from an empty builder instead of null.
 */
package app.vpn.api;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.sdk.CredentialsPrefs;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SdkConfigStore;

import java.util.concurrent.Callable;

import legacy.LegacyNotificationConfig;

// kind 0: valid stored credentials (cleared when invalid), otherwise: the stored notification config
public final class NotificationConfigLoader implements Callable {
    public final int kind;
    public final Object target;

    @Override
    public final Object call() {
        // Stays null for invalid credentials, so the caller gets null after the clear.
        Object result = null;
        switch (kind) {
            case 0:
                {
                    CredentialsPrefs prefs = (CredentialsPrefs) (CredentialsHolder) target;
                    if (prefs.isValid()) {
                        result = prefs.load();
                    } else {
                        prefs.clear();
                    }
                    return result;
                }
            default:
                {
                    // Flag 0 is Base64.DEFAULT.
                    byte[] bytes = Base64.decode(((SdkConfigStore) target).storage.getString("sdk:config:extra:notification", ""), 0);
                    NotificationConfig config;
                    NotificationConfig.Builder builder;
                    try {
                        Parcel parcel = Parcel.obtain();
                        try {
                            parcel.unmarshall(bytes, 0, bytes.length);
                            // unmarshall leaves the read position at the end of the data, so it
                            // must go back to 0 or readParcelable has nothing to read.
                            parcel.setDataPosition(0);
                            config = (NotificationConfig) parcel.readParcelable(NotificationConfig.class.getClassLoader());
                        } finally {
                            // recycle runs in finally, so the pooled Parcel is returned even when
                            // unmarshalling or reading throws.
                            parcel.recycle();
                        }
                        // A null read that throws nothing skips the legacy attempt and falls
                        // through to the default config.
                        if (config != null) {
                            return config;
                        }
                    } catch (Throwable e) {
                        // Fall back to the older stored format
                        LegacyNotificationConfig legacy = null;
                        try {
                            Parcel parcel = Parcel.obtain();
                            try {
                                parcel.unmarshall(bytes, 0, bytes.length);
                                parcel.setDataPosition(0);
                                legacy = (LegacyNotificationConfig) parcel.readParcelable(LegacyNotificationConfig.class.getClassLoader());
                            } finally {
                                parcel.recycle();
                            }
                        } catch (Throwable ignored) {}
                        if (legacy != null) {
                            // Optional legacy fields are copied only when set, so the builder
                            // keeps its defaults for the rest. channelId, the disabled flag check
                            // and smallIconId are handled unconditionally.
                            builder = NotificationConfig.newBuilder().channelId(legacy.channelId);
                            if (legacy.disabled) {
                                builder.disabled();
                            }
                            Bitmap icon = legacy.icon;
                            if (icon != null) {
                                builder.icon(icon);
                            }
                            String clickAction = legacy.clickAction;
                            if (clickAction != null) {
                                builder.clickAction(clickAction);
                            }
                            LegacyNotificationConfig.StateTexts idle = legacy.idleState;
                            if (idle != null) {
                                builder.inIdle(idle.title, idle.message);
                            }
                            LegacyNotificationConfig.StateTexts pause = legacy.pauseState;
                            if (pause != null) {
                                builder.inPause(pause.title, pause.message);
                            }
                            LegacyNotificationConfig.StateTexts cnl = legacy.cnlState;
                            if (cnl != null) {
                                builder.inCnl(cnl.title, cnl.message);
                            }
                            LegacyNotificationConfig.StateTexts connecting = legacy.connectingState;
                            if (connecting != null) {
                                builder.inConnecting(connecting.title, connecting.message);
                            }
                            LegacyNotificationConfig.StateTexts connected = legacy.connectedState;
                            if (connected != null) {
                                builder.inConnected(connected.title, connected.message);
                            }
                            builder.smallIconId(legacy.smallIconId);
                            return builder.build();
                        }
                    }
                    // Reached when the stored data yields a config in neither format.
                    builder = NotificationConfig.newBuilder();
                    config = builder.build();
                    return config;
                }
        }
    }

    public NotificationConfigLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
