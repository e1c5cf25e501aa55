package ads.core;

/**
 * Whether the screen is on and unlocked.
 */
public class ScreenMonitor {
    /**
     * False until something sets it.
     */
    public boolean unlocked;
}
