package ads;

/**
 * An app of the config's "more apps" list.
 */
public final class MoreAppItem {
    public final String name;
    public final String packageName;
    public final String logo;

    /**
     * Values are stored as given; nothing here checks them for null.
     */
    public MoreAppItem(String name, String packageName, String logo) {
        this.name = name;
        this.packageName = packageName;
        this.logo = logo;
    }
}
