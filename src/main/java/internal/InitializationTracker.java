package internal;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's start-up: its adapters' reports, and whether it has completed.
 */
public class InitializationTracker {
    public boolean completed;
    /**
     * Taken from elapsedRealtime when the tracker is built, so wall-clock changes do not move it.
     */
    public final long startTime = SystemClock.elapsedRealtime();
    public final List<String> reports = new ArrayList<>();
    public final Log logger = new Log();
    public final Log recorder = new Log();
    public final Result result = new Result();

    public void report(String adapter, boolean ready, String description, int latency) {
        // One space-separated line per call, e.g. "x true ok 120"; repeated reports are all kept.
        reports.add(adapter + " " + ready + " " + description + " " + latency);
    }

    public Object status() {
        // A copy, so later reports do not change a status already handed out.
        return new ArrayList<>(reports);
    }

    public static class Log {
        public void log(String adapter, String event) {
            android.util.Log.d("Ads", adapter + ": " + event);
        }

        public void record(String adapter, String event) {
            log(adapter, event);
        }
    }

    public static class Result {
        public Exception error;

        public void fail(Exception error) {
            this.error = error;
        }
    }
}
