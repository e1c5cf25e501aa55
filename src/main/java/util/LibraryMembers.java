package util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches a library object's private members by their real names, where the library offers no
 * public way in.
 */
public final class LibraryMembers {

  private LibraryMembers() {
  }

  public static Object get(Object target, Class<?> owner, String name) {
    try {
      // Only fields declared on owner itself are found, not inherited ones. A wrong name throws
      // IllegalStateException.
      Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void set(Object target, Class<?> owner, String name, Object value) {
    try {
      Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      field.set(target, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static Object call(Object target, Class<?> owner, String name, Class<?>[] types,
      Object... args) {
    try {
      Method method = owner.getDeclaredMethod(name, types);
      method.setAccessible(true);
      // Exceptions thrown by the method itself come out as IllegalStateException, wrapped around
      // an InvocationTargetException.
      return method.invoke(target, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
