package app.session;

import com.anchorfree.sdk.i0_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the transport descriptors the SDK knows.
 */
public final class ConfigLoader implements Callable<List<TransportDescriptor>> {
    public final i0_2 sink;

    public ConfigLoader(i0_2 sink) {
        this.sink = sink;
    }

    /**
     * The descriptors are read when call() runs, not at construction.
     */
    @Override
    public List<TransportDescriptor> call() {
        return sink.a();
    }
}
