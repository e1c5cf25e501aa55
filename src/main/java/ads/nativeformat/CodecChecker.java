package ads.nativeformat;

public interface CodecChecker {

    /**
     * The result is an int; implementers define its values.
     */
    int isOmxGoogleCodec(Object codec);
}
