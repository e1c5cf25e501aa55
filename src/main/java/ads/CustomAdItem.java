package ads;

/**
 * One of the config's own "house" ads. A packageName that contains "http" is a web link rather
 * than a store package.
 */
public final class CustomAdItem {
    public String appName;
    public String packageName;
    public String logoUrl;
    public String bannerUrl;
    public String shortDescription;
    /**
     * Rating and download count are kept as display text, not numbers.
     */
    public String rating;
    public String downloads;
}
