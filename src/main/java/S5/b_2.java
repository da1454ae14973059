package S5;

import org.opencv.core.Point;

/** org.opencv.core.Point under its minified name. */
public final class b_2 extends Point {
	public b_2(double x, double y) {
		super(x, y);
	}
}
