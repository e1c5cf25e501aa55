package ads;

/**
 * Listener whose single event does nothing.
 */
public final class EmptyDismissListener extends j6.o_2.a_2 {
    @Override
    public void a() {}
}
