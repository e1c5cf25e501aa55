package ads.nativeformat;

/**
 * A loaded ad's answer and its settings.
 */
public class AdResponse {
    public final Details details;

    public AdResponse(Details details) {
        this.details = details;
    }

    public static class Details {
        /**
         * The settings object, stored untyped exactly as given.
         */
        public final Object settings;

        public Details(Object settings) {
            this.settings = settings;
        }
    }
}
