package reporting;

public class ErrorReporter {
    public static final ErrorReporter DEFAULT = new ErrorReporter();

    /**
     * The reporter argument is ignored. Every report is a warning logged under "Ads".
     */
    public static void report(ErrorReporter reporter, String message, int code) {
        android.util.Log.w("Ads", message + " (" + code + ")");
    }
}
