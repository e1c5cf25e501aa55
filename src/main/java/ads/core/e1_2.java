package ads.core;

/**
 * A delayed ad action.
 */
public class e1_2 {
    public void D() {
    }
}
