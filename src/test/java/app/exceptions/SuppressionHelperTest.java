package app.exceptions;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SuppressionHelperTest {

    @Test
    public void attachesTheExceptionAsSuppressed() {
        Exception cause = new IllegalStateException("first");
        Exception later = new RuntimeException("second");

        new SuppressionHelper().addSuppressed(cause, later);

        // Only the later exception is attached, and it goes onto the first one, not the reverse.
        assertArrayEquals(new Throwable[]{later}, cause.getSuppressed());
    }
}
