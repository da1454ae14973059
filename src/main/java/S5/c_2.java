package S5;

import org.opencv.core.Scalar;

/** org.opencv.core.Scalar under its minified name. */
public final class c_2 extends Scalar {
	public c_2(double value) {
		super(value);
	}
}
