package me.arvin.lib.reflection.resolver;

/**
 * Resolves class names within one package.
 */
public class ClassResolver {

    private final String prefix;

    public ClassResolver(String prefix) {
        this.prefix = prefix;
    }

    public Class<?> resolve(String name) throws ClassNotFoundException {
        return Class.forName(prefix + name);
    }

    /**
     * Gives null instead of throwing when there is no such class.
     */
    public Class<?> resolveSilent(String name) {
        try {
            return resolve(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
