package ads.nativeformat;

public interface Factory {

    /**
     * Untyped; callers cast the result to the type they expect.
     */
    Object get();
}
