package com.pesonal.adsdk;

import errors.VpnException;

import vpn.CompletionCallback;

/**
 * This callback ignores both completion and errors.
 */
public final class VpnServiceListener implements CompletionCallback {
    public VpnServiceListener() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void error(VpnException outException) {
    }
}
