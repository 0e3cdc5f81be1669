package me.arvin.lib.reflection.resolver;

import java.lang.reflect.Constructor;

/**
 * Finds a constructor of a class by its parameter types.
 */
public class ConstructorResolver {

    private final Class<?> clazz;

    public ConstructorResolver(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * The first constructor that takes one of the parameter lists, made accessible, or null.
     */
    public Constructor<?> resolveSilent(Class<?>[][] types) {
        for (Class<?>[] params : types) {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor(params);
                constructor.setAccessible(true);
                return constructor;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
