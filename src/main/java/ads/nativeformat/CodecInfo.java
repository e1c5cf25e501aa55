package ads.nativeformat;

public class CodecInfo {
    /**
     * The codec's name, stored as given and not normalised.
     */
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
