package ads.nativeformat;

public class ResultHolder {
    /**
     * Null until assigned; holds one untyped result.
     */
    public Object result;
}
