/*
 * A VpnException subclass that adds no fields, constructors or behavior.
 */
package errors;

public final class GenericException extends VpnException {
}
