package listeners;

import l4.n_2;

/**
 * Takes the outcome of stopping the VPN on exit; the app leaves either way.
 */
public final class SessionEventReporter implements j4.b_2 {
    /**
     * Both outcomes are ignored, so exit neither waits on nor reports the stop.
     */
    @Override
    public void complete() {
    }

    @Override
    public void a(n_2 error) {
    }
}
