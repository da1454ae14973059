package lightsource;

/** The main screen as the receiver of the light-source helpers. */
public interface MainView {
}
