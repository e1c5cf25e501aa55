package internal;

public final class AdLog {

    public static final AdLogger logger = new AdLogger();
}
