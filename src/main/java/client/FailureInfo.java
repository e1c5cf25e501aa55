package client;

/**
 * What failed, as listeners are told.
 */
public class FailureInfo {
}
