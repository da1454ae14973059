package mode

import app.camera.model.ColorTemperatureMode

/** What is measured (PPFD, DLI, illuminance, CCT), as the calibration screen names it. */
typealias MeasurementMode = ColorTemperatureMode
