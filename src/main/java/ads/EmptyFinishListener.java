package ads;

/**
 * Listener whose single event does nothing.
 */
public final class EmptyFinishListener extends j6.o_2.a_2 {
    @Override
    public void a() {}
}
