package internal;

public class ReaderHolder {
    /**
     * Both fields start null and take any Object, with no check on what is set.
     */
    public Object reader;
    public Object input;
}
