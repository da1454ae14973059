/*
 * Pairs a settings name with a map of values, both kept as given.
 */
package app.settings2;

import java.util.Map;

public final class NamedSettings {
    public final String name;
    public final Map values;
    public NamedSettings(String name, Map map) {
        this.name = name;
        this.values = map;
    }
}
