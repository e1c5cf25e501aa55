package request;

/**
 * Something that runs partner API requests.
 */
public interface RequestExecutor {
}
