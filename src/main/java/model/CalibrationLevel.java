package model;

/** How well the device can be calibrated: 0 nothing, 1 the light sensor, 2 and 3 the camera. */
public enum CalibrationLevel {
	LEVEL_0,
	LEVEL_1,
	LEVEL_2,
	LEVEL_3
}
