// Stand-in for Google Mobile Ads' ad request of the app open ad, under the name the app calls.
package request;

public class AdLoadRequest {

    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
