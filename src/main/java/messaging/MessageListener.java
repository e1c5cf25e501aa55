package messaging;

public interface MessageListener {

    /**
     * Receives a message as a String; any parsing is left to the listener.
     */
    void onMessage(String message);
}
