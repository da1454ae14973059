package app.preferences;

/** A key of the app's SharedPreferences; name is the stored key. */
public final class PreferenceKey {
	public final String name;

	public PreferenceKey(String name) {
		this.name = name;
	}
}
