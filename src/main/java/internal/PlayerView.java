package internal;

public class PlayerView {
    /**
     * Null until assigned; public and not final, so it can be replaced at any time.
     */
    public PlayerListener listener;
}
