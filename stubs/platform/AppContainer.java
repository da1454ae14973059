package platform;

/** Stand-in for the Firebase app the remote services belong to (no Firebase can be had here). */
public final class AppContainer {
	public final String name;

	private final java.util.Map<Class<?>, Object> components = new java.util.concurrent.ConcurrentHashMap<>();

	public AppContainer(String name) {
		this.name = name;
	}

	/** The app's component of that kind (the remote configuration's), made on first use. */
	public Object getComponent(Class<?> kind) {
		return components.computeIfAbsent(kind, k -> {
			try {
				return k.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
