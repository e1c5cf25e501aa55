package ads.nativeformat;

public class AdListenerProxy {
    /**
     * The loader this proxy stands for, set once at construction.
     */
    public final AppOpenAdLoader target;

    public AdListenerProxy(AppOpenAdLoader target) {
        this.target = target;
    }
}
