// Stand-in for the VPN SDK's permission activity: n is the pending permission answer. It shows
// nothing and closes at once.
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;
import android.os.Bundle;

import bolts.TaskCompletionSource;

public class StartVPNServiceShadowActivity extends Activity {
    public static TaskCompletionSource n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
