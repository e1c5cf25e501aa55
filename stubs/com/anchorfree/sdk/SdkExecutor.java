// Stand-in for the VPN SDK's executor holder.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

public class SdkExecutor {
    public final Executor executor;

    public SdkExecutor(Executor executor) {
        this.executor = executor;
    }
}
