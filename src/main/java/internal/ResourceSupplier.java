package internal;

public interface ResourceSupplier {

    /**
     * The result is untyped, so any check of its type is left to the caller.
     */
    Object get();
}
