package vpn;

/**
 * Instantiates the class a spec names, by its no-argument constructor.
 */
public final class ClassRegistry {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    @SuppressWarnings("unchecked")
    public <T> T create(ProviderSpec spec) throws ConfigException {
        // Every failure, runtime exceptions included, becomes a ConfigException. The cast is
        // unchecked, so a wrong type fails only where the result is used.
        try {
            return (T) Class.forName(spec.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ConfigException(e);
        }
    }
}
