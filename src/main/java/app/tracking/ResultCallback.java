package app.tracking;

import android.os.Bundle;

/**
 * Receives one Bundle from the service; the caller waits for it with a time limit.
 */
public final class ResultCallback extends MeasurementCallbackStub {

  private Bundle result;
  private boolean sent;

  @Override
  public final synchronized void sendResult(Bundle bundle) {
    this.result = bundle;
    this.sent = true;
    notifyAll();
  }

  /**
   * Returns the Bundle sent, or null when none came within ms milliseconds.
   */
  public final synchronized Bundle awaitBundle(long ms) {
    // The deadline is kept in nanoTime, which wall-clock changes do not shift. For example, ms 500
    // ends 500,000,000 ns from now.
    long end = System.nanoTime() + ms * 1_000_000;
    try {
      // sent is rechecked after every wake, so spurious wakeups are harmless. left reaching 0 ends
      // the loop instead of calling wait(0), which waits forever.
      for (long left = ms; !this.sent && left > 0; left = (end - System.nanoTime()) / 1_000_000) {
        wait(left);
      }
    } catch (InterruptedException e) {
      // The interrupt flag is restored, and the result so far is returned, possibly null.
      Thread.currentThread().interrupt();
    }
    return this.result;
  }
}
