package params;

import vpn.ConnectionAttemptId;

/**
 * What the last start was made with: why, its attempt and the location asked for.
 */
public class StartParams {
    public final String reason;
    public final ConnectionAttemptId attemptId;
    public final String location;

    /**
     * Copies the builder's fields as they are. Unset ones stay null, and later changes to the
     * builder do not reach this object.
     */
    StartParams(Builder builder) {
        this.reason = builder.reason;
        this.attemptId = builder.attemptId;
        this.location = builder.location;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public String reason;
        public ConnectionAttemptId attemptId;
        public String location;

        public StartParams build() {
            return new StartParams(this);
        }
    }
}
