/*
 * Accepts Callback instances through a single register method.
 */
package app.callback;

public interface CallbackRegistry {
  void register(Callback callback);
}
