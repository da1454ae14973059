package app.navigation;

import androidx.navigation.NavDirections;

/** androidx.navigation.NavDirections under the name the Java directions implement. */
public interface NavDirection extends NavDirections {
}
