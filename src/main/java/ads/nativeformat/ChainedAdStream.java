package ads.nativeformat;

/**
 * Streams read one after the other.
 */
public class ChainedAdStream implements AdStream {
    public final java.util.List<AdStream> streams;

    public ChainedAdStream(java.util.List<AdStream> streams) {
        // The list is kept as given, not copied, and its order is the read order.
        this.streams = streams;
    }
}
