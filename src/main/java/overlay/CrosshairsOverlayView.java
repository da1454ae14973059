package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Crosshairs over the main screen at the point (in pixels) where the camera sensor sits under the
 * diffuser accessory, so the accessory can be lined up with it.
 */
public final class CrosshairsOverlayView extends View {
	public final PointF point;
	public final boolean editable;
	public final boolean showCircle;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CrosshairsOverlayView(Context context, PointF point, boolean editable, FrameLayout container, boolean showCircle) {
		super(context);
		this.point = point;
		this.editable = editable;
		this.showCircle = showCircle;
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float arm = 24 * getResources().getDisplayMetrics().density;
		canvas.drawLine(point.x - arm, point.y, point.x + arm, point.y, paint);
		canvas.drawLine(point.x, point.y - arm, point.x, point.y + arm, paint);
		if (showCircle) {
			canvas.drawCircle(point.x, point.y, arm / 2, paint);
		}
	}

	/** Editable crosshairs follow the finger. */
	@Override
	public boolean onTouchEvent(android.view.MotionEvent event) {
		if (!editable) return false;
		point.set(event.getX(), event.getY());
		invalidate();
		return true;
	}
}
