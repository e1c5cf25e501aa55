/*
 * Single-method listener that receives a finished result of a Result subtype.
 */
package api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
