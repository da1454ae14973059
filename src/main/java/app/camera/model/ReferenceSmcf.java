package app.camera.model;

import java.util.List;

/** Reference spectral correction: v (visible, lux) or e (energy, PAR); each has the image channel it is metered on. */
public enum ReferenceSmcf {
	v(AwbChannel.V),
	e(AwbChannel.P);

	public static final List<ReferenceSmcf> entries = List.of(values());
	public final AwbChannel imageChannel;

	ReferenceSmcf(AwbChannel imageChannel) {
		this.imageChannel = imageChannel;
	}
}
