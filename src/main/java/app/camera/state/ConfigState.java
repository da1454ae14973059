package app.camera.state;

/** Where the camera configuration stands, as the developer status line shows it. */
public enum ConfigState {
	LOADING("loading");

	public final String label;

	ConfigState(String label) {
		this.label = label;
	}
}
