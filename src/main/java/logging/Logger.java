package logging;

import android.util.Log;

/**
 * A tagged logger over android.util.Log. The first argument of the two-argument forms is an
 * optional sub-tag; formats take String.format arguments.
 */
public final class Logger {

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    private String tag(String subTag) {
        // A null sub-tag falls back to the plain tag; "Net" with "io" gives "Net:io".
        return subTag == null ? tag : tag + ":" + subTag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void debug(String subTag, String format, Object... args) {
        // With no args the format is logged as is, so a stray % in a plain message does not throw.
        Log.d(tag(subTag), args.length == 0 ? format : String.format(format, args));
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void log(String subTag, String message) {
        Log.v(tag(subTag), message);
    }

    public void warn(String subTag, String message) {
        Log.w(tag(subTag), message);
    }

    public void error(Throwable error) {
        // The error's text is the message and its stack trace follows; null logs as "null".
        Log.e(tag, String.valueOf(error), error);
    }
}
