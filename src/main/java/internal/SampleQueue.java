package internal;

/**
 * Media samples waiting to be read, with the DRM session and format they came with.
 */
public class SampleQueue {
    public Object session;
    public Object sessionFormat;

    /**
     * Only the format is cleared, and only when asked; session is left as it is.
     */
    public void reset(boolean resetUpstreamFormat) {
        if (resetUpstreamFormat) {
            sessionFormat = null;
        }
    }
}
