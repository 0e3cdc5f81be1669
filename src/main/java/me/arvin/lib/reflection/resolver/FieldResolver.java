package me.arvin.lib.reflection.resolver;

import java.lang.reflect.Field;

/**
 * Finds a field by name on a class or one of its superclasses.
 */
public class FieldResolver {

    private final Class<?> clazz;

    public FieldResolver(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * The field made accessible, or null when no class up the hierarchy declares it.
     */
    public Field resolveSilent(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
