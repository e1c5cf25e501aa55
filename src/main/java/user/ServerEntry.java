package user;

/**
 * One VPN server of a provided server list.
 */
public class ServerEntry {
    private final String name;

    /**
     * The name is kept as given; nothing rejects null or empty.
     */
    public ServerEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
