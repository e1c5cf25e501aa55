package callbacks;

import errors.ErrorWrapper;

/**
 * Told when an operation ends, well or with an error.
 */
public interface CompletionListener {

    /**
     * As an interface field, this reason is implicitly public, static and final.
     */
    String DEFAULT_REASON = "a_reconnect";

    void complete();

    void error(ErrorWrapper error);
}
