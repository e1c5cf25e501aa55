package internal;

import java.io.IOException;

/**
 * A player told of load errors, directly or as named events, as its settings say.
 */
public class VideoPlayer implements LoadCallback {
    /**
     * Public and not final; null until a caller sets it.
     */
    public Events events;
    public final Settings settings = new Settings();

    public static class Settings {
        /**
         * Starts false, the field default, until set.
         */
        public boolean reportErrorsDirectly;
    }

    public interface Events {
        void onError(IOException error);

        void sendError(String name, IOException error);
    }
}
