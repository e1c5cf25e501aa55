// Stand-in for the VPN SDK's transport registry (obfuscated i0_2): the transport descriptors it
// knows, the validators a connect must pass (c), and b, the executor it loads them on.
package com.anchorfree.sdk;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.session.TransportDescriptor;
import patching.PatcherConfig;

public class i0_2 {
    public final Executor b = Executors.newSingleThreadExecutor();
    private final List<TransportDescriptor> descriptors;
    public final List<PatcherConfig<?>> validators = new java.util.concurrent.CopyOnWriteArrayList<>();

    public i0_2(List<TransportDescriptor> descriptors) {
        this.descriptors = descriptors;
    }

    public List<TransportDescriptor> a() {
        return descriptors;
    }

    public List<PatcherConfig<?>> c() {
        return validators;
    }
}
