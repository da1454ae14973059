package app.settings;

import B.b_2;

import D.q_2;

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
import androidx.lifecycle.Z_2;
import androidx.lifecycle.w_2;

import e0.m0_2;

import i4.l_2;
import i4.n_2;

import app.util.AnalyticsTracker;

import X4.e_2;

public final class BalloonFactory {
	/**
	 * Uses a fixed 278 dp width and a bottom arrow, with no text. The balloon's content is the
	 * binding's root returned by binding.a().
	 */
	public static l_2 createBalloonForBinding(Context context, m0_2 uiTheme, D0.a_2 binding) {
		int someWidthInDp = 278;

		i4.i_2 build = buildBalloon(context, uiTheme, someWidthInDp, i4.a_2.BOTTOM, null);

		build.A = binding.a();
		return new l_2(build.a, build);
	}

	public static l_2 createTextBalloon(Context context, w_2 lifecycleOwner, String message, i4.a_2 arrowOrientation) {
		OnboardingUtils.checkNotNullParameter("lifecycleOwner", lifecycleOwner);
		OnboardingUtils.checkNotNullParameter("arrowOrientation", arrowOrientation);
		// Integer.MIN_VALUE is the one non-positive width that buildBalloon accepts.
		i4.i_2 builder = buildBalloon(context, lifecycleOwner, Integer.MIN_VALUE, arrowOrientation, message);

		return new l_2(builder.a, builder);
	}

	public static e_2 inflateTwoLineBalloon(Context context, m0_2 uiTheme) {
		// Inflated without a parent, so the binding owns the root view.
		View inflatedView = LayoutInflater.from(context).inflate(2131558541, null, false);

		// Tracks which child view was looked up last, for the error message
		int missingId = 2131361979;
		TextView firstLineView = (TextView) Z_2.o(inflatedView, 2131361979);

		if (firstLineView != null) {
			missingId = 2131362599;
			TextView secondLineView = (TextView) Z_2.o(inflatedView, 2131362599);
			if (secondLineView != null) {
				DiffuserTooltipBinding binding = new DiffuserTooltipBinding((ConstraintLayout) inflatedView, firstLineView,
						secondLineView);

				l_2 balloon = createBalloonForBinding(context, uiTheme, binding);

				return new e_2(balloon, binding);
			}
		}

		// Either missing child throws a NullPointerException naming the ID that was looked up
		// last.
		String resourceName = inflatedView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static e_2 inflateOneLineBalloon(Context context, m0_2 uiTheme) {
		View inflatedView = LayoutInflater.from(context).inflate(2131558543, null, false);

		// Tracks which child view was looked up last, for the error message
		int missingId = 2131362552;
		TextView messageView = (TextView) Z_2.o(inflatedView, 2131362552);
		if (messageView != null) {
			missingId = 2131362599;
			// Shares this child ID with the two-line layout, and both variants require it.
			TextView secondLineView = (TextView) Z_2.o(inflatedView, 2131362599);
			if (secondLineView != null) {
				DiffuserTooltipAltBinding binding = new DiffuserTooltipAltBinding((ConstraintLayout) inflatedView,
						messageView, secondLineView);

				l_2 balloon = createBalloonForBinding(context, uiTheme, binding);

				return new e_2(balloon, binding);
			}
		}

		String resourceName = inflatedView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static i4.i_2 buildBalloon(Context context, w_2 lifecycleOwner,
			int width, i4.a_2 arrowOrientation,
			String message) {

		i4.i_2 builder = new i4.i_2(context);

		// Widths of zero or below are rejected, except the Integer.MIN_VALUE sentinel.
		if (width <= 0 && width != Integer.MIN_VALUE) {
			String errorMessage = "The width of the balloon must bigger than zero.".toString();

			throw new IllegalArgumentException(errorMessage);
		} else {
			// Unit 1 is dp, so 278 dp at density 2.0 becomes 556 px. System resources give the
			// device display's density, not the caller context's.
			builder.b = t1.h_2.u(TypedValue.applyDimension(1, (float) width,
					Resources.getSystem()
							.getDisplayMetrics()
			));

			builder.d = t1.h_2.u(TypedValue.applyDimension(1, Integer.MIN_VALUE,
					Resources.getSystem()
							.getDisplayMetrics()
			));

			builder.Q = false;
			builder.P = false;

			builder.l = 0.5F;
			builder.k = t1.h_2.u(TypedValue.applyDimension(1, 12, Resources.getSystem().getDisplayMetrics()));
			OnboardingUtils.checkNotNullParameter("value", arrowOrientation);
			builder.o = arrowOrientation;
			builder.r = TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics());
			builder.y = 1.0F;

			builder.q = b_2.a(context, 2131099701);
			builder.j = b_2.a(context, 2131099701);

			n_2 animation = n_2.FADE;
			builder.I = animation;

			builder.F = lifecycleOwner;

			// Text balloons get padding, text and font
			if (message != null) {
				builder.e = t1.h_2.u(TypedValue.applyDimension(1, 16, Resources.getSystem().getDisplayMetrics()));
				builder.f = t1.h_2.u(TypedValue.applyDimension(1, 16, Resources.getSystem().getDisplayMetrics()));
				builder.g = t1.h_2.u(TypedValue.applyDimension(1, 16, Resources.getSystem().getDisplayMetrics()));
				builder.h = t1.h_2.u(TypedValue.applyDimension(1, 16, Resources.getSystem().getDisplayMetrics()));
				builder.s = message;
				builder.u = 16.0F;

				// The font is loaded through the application context, while the colors come from
				// the caller's context.
				Context appContext = AnalyticsTracker.getAppContext();
				Typeface typeface = q_2.a(appContext, 2131296257);
				// A font that fails to load throws here rather than inside the balloon.
				OnboardingUtils.checkNotNull(typeface);

				builder.v = typeface;

				builder.t = b_2.a(context, 2131100456);
			}

			return builder;
		}
	}
}
