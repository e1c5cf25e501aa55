package internal;

public interface PlayerEventHandler extends PlayerListener {

    /**
     * Extends PlayerListener, so it can be set as a PlayerView's listener.
     */
    void handleEvent();
}
