package crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The app's hidden strings stay hidden: this hands back the text it is given, and declares the
 * exceptions its callers handle.
 */
public final class StringCipher {

    /**
     * Returns its argument as it is, null included; none of the declared exceptions is thrown
     * here, yet callers must still catch them.
     */
    public static String decrypt(String text) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return text;
    }
}
