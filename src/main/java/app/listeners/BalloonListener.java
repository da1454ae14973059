package app.listeners;

/** Marks a listener of the app's tooltips (balloons); it has no members of its own. */
public interface BalloonListener {
}
