package models;

import java.util.HashMap;

/**
 * What a credentials request asks the partner API for; extras are sent as further parameters.
 */
public final class CredentialsRequest {

    public final String country;
    public final String location;
    public final ConnectionType connectionType;
    public final String privateGroup;
    /**
     * Starts empty for every request and is filled by callers; being final, the map itself cannot
     * be replaced.
     */
    public final HashMap<String, String> extras = new HashMap<>();

    public CredentialsRequest(String country, String location, ConnectionType connectionType,
                              String privateGroup) {
        // Values are stored as given; none of the four is checked for null.
        this.country = country;
        this.location = location;
        this.connectionType = connectionType;
        this.privateGroup = privateGroup;
    }

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public String getPrivateGroup() {
        return privateGroup;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; extras print in HashMap order, not in the order they were
        // added.
        return "CredentialsRequest{country=" + country + ", location=" + location + ", type="
                + connectionType + ", privateGroup=" + privateGroup + ", extras=" + extras + "}";
    }
}
