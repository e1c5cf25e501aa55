package ads.nativeformat;

public interface KeyPairFactory {

    /**
     * Throws NoSuchAlgorithmException when the provider lacks the named algorithm.
     */
    Object createKeyPairGenerator(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException;
}
