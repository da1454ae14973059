/*
 * Builds tooltip balloons that share one style: fixed colors, a centered arrow, a fade animation
 * and no dismissal on touch or click. buildBalloon applies that style and, when given a message,
 * adds text padding and a font. createBalloonForBinding finishes a balloon with a custom layout,
 * and createTextBalloon finishes it as plain text. The two inflate methods build a tooltip view
 * binding, wrap it in a balloon and return both, so the caller can fill in the texts.
 */
package app.settings;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import app.databinding.DiffuserTooltipBinding;
import app.databinding.DiffuserTooltipAltBinding;

import app.onboarding.OnboardingUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import io.lightray.photone.app.Photone;

import kotlin.Pair;
import kotlin.math.MathKt;

public final class BalloonFactory {
	/**
	 * Custom-layout balloons are 278 dp wide with the arrow at the bottom. Passing no message
	 * leaves out the text padding and font.
	 */
	public static Balloon createBalloonForBinding(Context context, LifecycleOwner uiTheme, ViewBinding binding) {
		int someWidthInDp = 278;

		Balloon.Builder build = buildBalloon(context, uiTheme, someWidthInDp, ArrowOrientation.BOTTOM, null);

		build.setLayout(binding.getRoot());
		return build.build();
	}

	public static Balloon createTextBalloon(Context context, LifecycleOwner lifecycleOwner, String message, ArrowOrientation arrowOrientation) {
		OnboardingUtils.checkNotNullParameter("lifecycleOwner", lifecycleOwner);
		OnboardingUtils.checkNotNullParameter("arrowOrientation", arrowOrientation);
		// Integer.MIN_VALUE is the only non-positive width that buildBalloon accepts.
		Balloon.Builder builder = buildBalloon(context, lifecycleOwner, Integer.MIN_VALUE, arrowOrientation, message);

		return builder.build();
	}

	public static Pair inflateTwoLineBalloon(Context context, LifecycleOwner uiTheme) {
		View inflatedView = LayoutInflater.from(context).inflate(2131558541, null, false);

		// Tracks which child view was looked up last, for the error message
		int missingId = 2131361979;
		TextView firstLineView = (TextView) ViewBindings.findChildViewById(inflatedView, 2131361979);

		// missingId advances only after a lookup succeeds, so the error names the first view that
		// could not be found.
		if (firstLineView != null) {
			missingId = 2131362599;
			TextView secondLineView = (TextView) ViewBindings.findChildViewById(inflatedView, 2131362599);
			if (secondLineView != null) {
				DiffuserTooltipBinding binding = new DiffuserTooltipBinding((ConstraintLayout) inflatedView, firstLineView,
						secondLineView);

				Balloon balloon = createBalloonForBinding(context, uiTheme, binding);

				return new Pair(balloon, binding);
			}
		}

		// A failure of either lookup ends here, with a NullPointerException naming that view's
		// resource.
		String resourceName = inflatedView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static Pair inflateOneLineBalloon(Context context, LifecycleOwner uiTheme) {
		// Same shape as the two-line variant but with a different layout and first view; the
		// second view ID is shared with it.
		View inflatedView = LayoutInflater.from(context).inflate(2131558543, null, false);

		// Tracks which child view was looked up last, for the error message
		int missingId = 2131362552;
		TextView messageView = (TextView) ViewBindings.findChildViewById(inflatedView, 2131362552);
		if (messageView != null) {
			missingId = 2131362599;
			TextView secondLineView = (TextView) ViewBindings.findChildViewById(inflatedView, 2131362599);
			if (secondLineView != null) {
				DiffuserTooltipAltBinding binding = new DiffuserTooltipAltBinding((ConstraintLayout) inflatedView,
						messageView, secondLineView);

				Balloon balloon = createBalloonForBinding(context, uiTheme, binding);

				return new Pair(balloon, binding);
			}
		}

		String resourceName = inflatedView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static Balloon.Builder buildBalloon(Context context, LifecycleOwner lifecycleOwner,
			int width, ArrowOrientation arrowOrientation,
			String message) {

		Balloon.Builder builder = new Balloon.Builder(context);

		// Zero and negative widths are rejected, except for the Integer.MIN_VALUE sentinel.
		if (width <= 0 && width != Integer.MIN_VALUE) {
			String errorMessage = "The width of the balloon must bigger than zero.".toString();

			throw new IllegalArgumentException(errorMessage);
		} else {
			// 278 dp at density 2.0 becomes 556 px. System resources give the
			// device display's density, not the caller context's.
			builder.setWidth(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) width,
					Resources.getSystem()
							.getDisplayMetrics()
			)));

			// Height is always the Integer.MIN_VALUE sentinel. roundToInt clamps results below the
			// Int range back to Integer.MIN_VALUE, so at densities of 1 or more the sentinel
			// survives the dp conversion; the same holds for the width.
			builder.setHeight(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.MIN_VALUE,
					Resources.getSystem()
							.getDisplayMetrics()
			)));

			// Touches and clicks do not close the balloon.
			builder.setDismissWhenTouchOutside(false);
			builder.setDismissWhenClicked(false);

			// 0.5 centers the arrow along its side.
			builder.setArrowPosition(0.5F);
			builder.setArrowSize(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics())));
			OnboardingUtils.checkNotNullParameter("value", arrowOrientation);
			builder.setArrowOrientation(arrowOrientation);
			builder.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, Resources.getSystem().getDisplayMetrics()));
			builder.setAlpha(1.0F);

			builder.setBackgroundColor(ContextCompat.getColor(context, 2131099701));
			builder.setArrowColor(ContextCompat.getColor(context, 2131099701));

			BalloonAnimation animation = BalloonAnimation.FADE;
			builder.setBalloonAnimation(animation);

			// Binds the balloon to the owner's lifecycle, so the library can dismiss it when the
			// owner is destroyed.
			builder.setLifecycleOwner(lifecycleOwner);

			// Text balloons get padding, text and font
			if (message != null) {
				builder.setPaddingLeft(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, Resources.getSystem().getDisplayMetrics())));
				builder.setPaddingTop(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, Resources.getSystem().getDisplayMetrics())));
				builder.setPaddingRight(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, Resources.getSystem().getDisplayMetrics())));
				builder.setPaddingBottom(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, Resources.getSystem().getDisplayMetrics())));
				builder.setText(message);
				builder.setTextSize(16.0F);

				// The font is loaded from the application context, while the colors come from the
				// caller's context. checkNotNull fails if the font cannot be loaded.
				Context appContext = Photone.getAppContext();
				Typeface typeface = ResourcesCompat.getFont(appContext, 2131296257);
				OnboardingUtils.checkNotNull(typeface);

				builder.setTextTypeface(typeface);

				builder.setTextColor(ContextCompat.getColor(context, 2131100456));
			}

			return builder;
		}
	}
}
