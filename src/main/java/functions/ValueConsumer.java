package functions;

/**
 * Like a consumer, except that accept may throw any checked exception.
 */
public interface ValueConsumer<T> {

    void accept(T value) throws Exception;
}
