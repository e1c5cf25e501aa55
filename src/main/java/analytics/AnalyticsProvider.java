package analytics;

/**
 * The analytics provider handed to the VPN SDK; the app tracks nothing of its own.
 */
public final class AnalyticsProvider {

    public static AnalyticsProvider create() {
        // Returns a new provider on every call, so nothing is shared between callers.
        return new AnalyticsProvider();
    }
}
