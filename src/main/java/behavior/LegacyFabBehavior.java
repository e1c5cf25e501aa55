/*
 * Deprecated final subclass that adds nothing to its superclass.
 */
package behavior;

@Deprecated
public final class LegacyFabBehavior extends k8.c_2 {
}
