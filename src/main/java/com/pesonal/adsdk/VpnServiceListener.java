/*
 * Callback whose completion and error methods both ignore their results.
 */
package com.pesonal.adsdk;

public final class VpnServiceListener implements j4.b_2 {
    public VpnServiceListener() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void a(l4.n_2 outException) {
    }
}
