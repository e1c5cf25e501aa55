package api;

public final class ApiDefaults {
    /**
     * Empty because ApiClient.Factory declares no methods to implement.
     */
    public static final ApiClient.Factory CLIENT_FACTORY = new ApiClient.Factory() { };
}
