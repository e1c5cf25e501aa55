package state;

/**
 * A single yes-or-no readiness question, answered by whoever implements it.
 */
public interface ReadyCheck {

    boolean isReady();
}
