package ads.nativeformat;

public interface SessionCloser {

    /**
     * The session is untyped; implementations cast it to their own type.
     */
    void closeSession(Object session);
}
