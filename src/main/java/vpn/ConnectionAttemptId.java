package vpn;

import java.util.UUID;

/**
 * Names one connection attempt.
 */
public final class ConnectionAttemptId {
    public final String id;

    public ConnectionAttemptId(String id) {
        this.id = id;
    }

    public static ConnectionAttemptId create() {
        // A random UUID, so each attempt gets a fresh id without a shared counter.
        return new ConnectionAttemptId(UUID.randomUUID().toString());
    }
}
