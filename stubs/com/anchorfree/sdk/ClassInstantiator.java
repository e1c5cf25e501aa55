// Stand-in for the VPN SDK's class instantiator: an instance of the named class, or null.
package com.anchorfree.sdk;

public final class ClassInstantiator {
    @SuppressWarnings("unchecked")
    public static <T> T instantiate(String className) {
        if (className == null) {
            return null;
        }
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
