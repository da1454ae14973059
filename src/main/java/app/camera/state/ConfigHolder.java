/*
 * Holds the starting config state, LOADING, set during class initialization.
 */
package app.camera.state;

import sync.SyncObject;

public final class ConfigHolder {
    static {
        new SyncObject();
        INITIAL_STATE = ConfigState.LOADING;
    }

    public static final ConfigState INITIAL_STATE;
}
