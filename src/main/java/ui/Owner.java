package ui;

/** What a page's value updates belong to: a measurement page adapter or a calibration flow. */
public interface Owner {
}
