package ads.core;

/**
 * Whether the screen is on and unlocked (c).
 */
public class l1_2 {
    public boolean c;
}
