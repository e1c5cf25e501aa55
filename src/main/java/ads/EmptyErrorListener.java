package ads;

/**
 * Error listener for requests whose failures need no handling.
 */
public final class EmptyErrorListener implements b5.r_2.a_2 {
    @Override
    public void a(b5.v_2 error) {
    }
}
