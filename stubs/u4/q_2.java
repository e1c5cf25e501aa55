// Stand-in for the VPN SDK's VPN service handle, under the obfuscated name the app calls: a() is a
// Bolts task of the current VPN state; n and o are the executors the app chains on.
package u4;

import com.anchorfree.sdk.k0_2;

import java.util.concurrent.Executor;

import app.vpn.g1_2;
import bolts.Task;

public class q_2 {
    public final Executor n = bolts.Task.UI_THREAD_EXECUTOR;
    public final Executor o = bolts.Task.UI_THREAD_EXECUTOR;
    private final k0_2 core;

    public q_2(k0_2 core) {
        this.core = core;
    }

    public Task<g1_2> a() {
        return Task.forResult(core.getState());
    }
}
