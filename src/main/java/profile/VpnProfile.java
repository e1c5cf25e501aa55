package profile;

/**
 * An OpenVPN profile: its config text, credentials and the backend to run it.
 */
public class VpnProfile {
    public final String configText;
    public final String username;
    public final String password;
    public final String authFile;
    public final String backendType;

    /**
     * Stores the values as given, with no checks, so any of them may be null.
     */
    public VpnProfile(String configText, String username, String password, String authFile,
                      String backendType) {
        this.configText = configText;
        this.username = username;
        this.password = password;
        this.authFile = authFile;
        this.backendType = backendType;
    }
}
