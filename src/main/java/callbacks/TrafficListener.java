package callbacks;

/**
 * Told the transmitted and received byte counts together, as longs.
 */
public interface TrafficListener {

    void onTrafficUpdate(long txBytes, long rxBytes);
}
