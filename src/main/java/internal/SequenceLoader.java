package internal;

/**
 * Loads media ahead of playback; positions are Long.MIN_VALUE once it has finished.
 */
public interface SequenceLoader {

    boolean isLoading();

    /**
     * Check for Long.MIN_VALUE before subtracting from a position, since that would wrap around.
     */
    long bufferedPosition();

    long nextLoadPosition();

    boolean continueLoading(long position);

    void reevaluate(long position);
}
