package internal;

/**
 * Success carries an Object value and failure a Throwable, through separate calls.
 */
public interface ResultCallback {

    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
