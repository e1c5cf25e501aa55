package ads;

import app.vpn.g1_2;

/**
 * Reduces a connection state to a Boolean for the delegate. Errors are reported as false, never
 * forwarded as errors.
 */
public final class ConnectedStateListener implements j4.a_2<g1_2> {
    public final j4.a_2<Boolean> delegate;
    public ConnectedStateListener(j4.a_2<Boolean> d) {
        delegate = d;
    }
    @Override
    public void b(g1_2 state) {
        delegate.b(state == g1_2.CONNECTED);
    }

    @Override
    public void a(l4.n_2 e) {
        delegate.b(false);
    }
}
