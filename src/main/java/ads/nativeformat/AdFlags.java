package ads.nativeformat;

public final class AdFlags {
    /**
     * All four renderer flags start off, and each must be set true to enable its group.
     */
    public static final BooleanFlag FIRST_GROUP_FLAG = new BooleanFlag("gads:renderer_group1:enable", false);
    public static final BooleanFlag SECOND_GROUP_FLAG = new BooleanFlag("gads:renderer_group2:enable", false);
    public static final BooleanFlag SINGLE_TYPE_FLAG = new BooleanFlag("gads:renderer_single:enable", false);
    public static final BooleanFlag THIRD_GROUP_FLAG = new BooleanFlag("gads:renderer_group3:enable", false);
}
