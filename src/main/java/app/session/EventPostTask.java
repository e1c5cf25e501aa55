package app.session;

import com.anchorfree.sdk.UnifiedSdk;

public final class EventPostTask implements d3.i_2 {

    public static final EventPostTask INSTANCE = new EventPostTask();

    @Override
    public final Object a(final d3.k_2 task) {
        // Fires the init notification to registered listeners once the preceding task finishes,
        // regardless of its outcome.
        final UnifiedSdk sdkComponent = UnifiedSdk.getInstance();
        sdkComponent.initCallbacks.dispatch(new InitNotification());
        return null;
    }
}
