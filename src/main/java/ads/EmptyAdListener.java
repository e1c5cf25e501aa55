package ads;

/**
 * Ad listener that ignores both events.
 */
public final class EmptyAdListener extends j6.c_2 {
    @Override
    public void d() {}
    @Override
    public void c(j6.j_2 a) {}
}
