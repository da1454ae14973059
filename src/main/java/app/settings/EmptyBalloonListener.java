/*
 * A BalloonListener that declares no members and overrides nothing.
 */
package app.settings;

import app.listeners.BalloonListener;

public final class EmptyBalloonListener implements BalloonListener {
}
