package internal;

public class MediaPeriod {
    public final SampleQueue[] sampleQueues;
    public final Object readerHolder;

    /**
     * The array is kept as given, so later changes to it show through here.
     */
    public MediaPeriod(SampleQueue[] sampleQueues, Object readerHolder) {
        this.sampleQueues = sampleQueues;
        this.readerHolder = readerHolder;
    }
}
