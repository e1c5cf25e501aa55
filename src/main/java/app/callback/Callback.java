/*
 * Generic callback with a single no-argument invoke method.
 */
package app.callback;

public interface Callback<T> 
{
    void invoke();
}
