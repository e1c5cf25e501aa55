/*
 * Deprecated final subclass that adds nothing to its superclass.
 */
package behavior;

@Deprecated
public final class LegacyTransformationBehavior extends l8.a_2 {
}
