// Stand-in for the VPN SDK's VPN provider face, under the name the app calls.
package app.session;

public class SessionProvider {
    private static final SessionProvider instance = new SessionProvider();

    public static SessionProvider getInstance() {
        return instance;
    }

    public c5_2 getVpn() {
        return SessionManager.sdk().a();
    }
}
