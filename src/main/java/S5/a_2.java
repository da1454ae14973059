package S5;

import org.opencv.core.CvType;

/** org.opencv.core.CvType's single-channel byte type under its minified name. */
public final class a_2 {
	public static final int a = CvType.CV_8UC1;
}
