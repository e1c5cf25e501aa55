// Stand-in for the VPN SDK's set-up face, under the name the app calls: it records the providers,
// the client (partner API address and carrier), the SDK config and the notification config, and
// hands out the one SDK instance and its VPN session.
package app.session;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.f0_2;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static List providers = new ArrayList();
    public static ClientInfo clientInfo;
    public static UnifiedSDKConfig config;
    public static NotificationConfig notificationConfig;

    static f0_2 sdk() {
        return f0_2.get();
    }

    public static void setProviders(List list) {
        providers = list;
    }

    public static f0_2 init(ClientInfo info, UnifiedSDKConfig sdkConfig) {
        clientInfo = info;
        config = sdkConfig;
        return sdk();
    }

    public static void setNotificationConfig(NotificationConfig notification) {
        notificationConfig = notification;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public c5_2 getSession() {
        return sdk().a();
    }
}
