/*
 * Adds nothing to t90; it only names the future type that RequestQueueManager returns.
 */
package ads.core;

import p7.t90;

public final class ResponseFuture extends t90 {
}
