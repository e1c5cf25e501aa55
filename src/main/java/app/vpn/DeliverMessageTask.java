package app.vpn;

/**
 * Hands one message to the logger's delegate.
 */
public final class DeliverMessageTask implements Runnable {
    public final AsyncLogger logger;
    public final String message;

    public DeliverMessageTask(AsyncLogger logger, String message) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public void run() {
        // The delegate is read when the task runs, on whatever thread executes it.
        logger.delegate.onMessage(message);
    }
}
