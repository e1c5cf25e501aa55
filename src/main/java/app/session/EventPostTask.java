/*
 * Stateless shared continuation that ignores the incoming task's outcome and dispatches a new
 * InitNotification through the SDK instance's initCallbacks, returning null.
 */
package app.session;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.UnifiedSdk;

public final class EventPostTask implements Continuation {

    public static final EventPostTask INSTANCE = new EventPostTask();

    @Override
    public final Object then(final Task task) {
        final UnifiedSdk sdkComponent = UnifiedSdk.getInstance();
        sdkComponent.initCallbacks.dispatch(new InitNotification());
        return null;
    }
}
