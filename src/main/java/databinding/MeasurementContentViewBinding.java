/*
 * Holds every view of a measurement page and also presents five of them as a SliderBinding for the
 * value and photoperiod binders. bind looks up the nineteen child views by id in a fixed order and
 * stops at the first missing one with a NullPointerException that names its resource. The binding
 * is built only once all of them are found. The constructor forwards five views to the
 * SliderBinding constructor before storing its own fields, so a write through either field name
 * reaches the same view object.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.R;

/** View binding of layout measurement_content_view (a measurement page); as a SliderBinding its hours text is chartLabel, its tabs tabLayout, its hold label measurementValueLabel, its maximum unitRowLabel and its average valueRowLabel. */
public final class MeasurementContentViewBinding extends SliderBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView chartLabel;
	public final ImageButton leftButton;
	public final ImageButton rightButton;
	public final TabLayout tabLayout;
	public final ConstraintLayout chartLayout;
	public final TextView valueRowLabel;
	public final LinearLayout valueRow;
	public final View divider;
	public final TextView unitRowLabel;
	public final LinearLayout unitRow;
	public final ConstraintLayout measurementLayout;
	public final ImageView iconView;
	public final TextView expandButton;
	public final TextView infoButton;
	public final ConstraintLayout cardLayout;
	public final TextView subtitleView;
	public final TextView valueLabel;
	public final TextView titleLabel;
	public final TextView measurementValueLabel;

	public MeasurementContentViewBinding(ConstraintLayout root, TextView chartLabel, ImageButton leftButton, ImageButton rightButton, TabLayout tabLayout, ConstraintLayout chartLayout, TextView valueRowLabel, LinearLayout valueRow, View divider, TextView unitRowLabel, LinearLayout unitRow, ConstraintLayout measurementLayout, ImageView iconView, TextView expandButton, TextView pageInfoButton, ConstraintLayout cardLayout, TextView subtitleView, TextView valueLabel, TextView titleLabel, TextView measurementValueLabel) {
		// The forwarding works by position: chartLabel becomes sliderHoursText, tabLayout becomes
		// sliderTabs, measurementValueLabel becomes sliderLabel, unitRowLabel becomes valueText
		// and valueRowLabel becomes secondaryValueText. Swapping two arguments here would make the
		// binders write the maximum and the average into the wrong labels.
		super(chartLabel, tabLayout, measurementValueLabel, unitRowLabel, valueRowLabel);
		this.root = root;
		this.chartLabel = chartLabel;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.tabLayout = tabLayout;
		this.chartLayout = chartLayout;
		this.valueRowLabel = valueRowLabel;
		this.valueRow = valueRow;
		this.divider = divider;
		this.unitRowLabel = unitRowLabel;
		this.unitRow = unitRow;
		this.measurementLayout = measurementLayout;
		this.iconView = iconView;
		this.expandButton = expandButton;
		this.infoButton = pageInfoButton;
		this.cardLayout = cardLayout;
		this.subtitleView = subtitleView;
		this.valueLabel = valueLabel;
		this.titleLabel = titleLabel;
		this.measurementValueLabel = measurementValueLabel;
	}

	@Override
	public View getRoot() {
		return root;
	}

	/**
	 * Each findViewById searches the view and its descendants, and its result is cast to the
	 * local's declared type. A view of the wrong class therefore throws ClassCastException rather
	 * than the missing-view error. A root that is not a ConstraintLayout fails only at the final
	 * cast, after every lookup has succeeded.
	 */
	public static MeasurementContentViewBinding bind(View view) {
		TextView chartLabel = view.findViewById(R.id.chart_label);
		if (chartLabel == null) throw missing(view, R.id.chart_label);
		ImageButton leftButton = view.findViewById(R.id.left_button);
		if (leftButton == null) throw missing(view, R.id.left_button);
		ImageButton rightButton = view.findViewById(R.id.right_button);
		if (rightButton == null) throw missing(view, R.id.right_button);
		TabLayout tabLayout = view.findViewById(R.id.tab_layout);
		if (tabLayout == null) throw missing(view, R.id.tab_layout);
		ConstraintLayout chartLayout = view.findViewById(R.id.chart_layout);
		if (chartLayout == null) throw missing(view, R.id.chart_layout);
		TextView valueRowLabel = view.findViewById(R.id.value_row_label);
		if (valueRowLabel == null) throw missing(view, R.id.value_row_label);
		LinearLayout valueRow = view.findViewById(R.id.value_row);
		if (valueRow == null) throw missing(view, R.id.value_row);
		View divider = view.findViewById(R.id.divider);
		if (divider == null) throw missing(view, R.id.divider);
		TextView unitRowLabel = view.findViewById(R.id.unit_row_label);
		if (unitRowLabel == null) throw missing(view, R.id.unit_row_label);
		LinearLayout unitRow = view.findViewById(R.id.unit_row);
		if (unitRow == null) throw missing(view, R.id.unit_row);
		ConstraintLayout measurementLayout = view.findViewById(R.id.measurement_layout);
		if (measurementLayout == null) throw missing(view, R.id.measurement_layout);
		ImageView iconView = view.findViewById(R.id.icon_view);
		if (iconView == null) throw missing(view, R.id.icon_view);
		TextView expandButton = view.findViewById(R.id.expand_button);
		if (expandButton == null) throw missing(view, R.id.expand_button);
		TextView pageInfoButton = view.findViewById(R.id.page_info_button);
		if (pageInfoButton == null) throw missing(view, R.id.page_info_button);
		ConstraintLayout cardLayout = view.findViewById(R.id.card_layout);
		if (cardLayout == null) throw missing(view, R.id.card_layout);
		TextView subtitleView = view.findViewById(R.id.subtitle_view);
		if (subtitleView == null) throw missing(view, R.id.subtitle_view);
		TextView valueLabel = view.findViewById(R.id.value_label);
		if (valueLabel == null) throw missing(view, R.id.value_label);
		TextView titleLabel = view.findViewById(R.id.title_label);
		if (titleLabel == null) throw missing(view, R.id.title_label);
		TextView measurementValueLabel = view.findViewById(R.id.measurement_value_label);
		if (measurementValueLabel == null) throw missing(view, R.id.measurement_value_label);
		// The arguments must match the constructor's parameter order. pageInfoButton fills the
		// slot stored as infoButton, so that field's name differs from its id, page_info_button.
		return new MeasurementContentViewBinding((ConstraintLayout) view, chartLabel, leftButton, rightButton, tabLayout, chartLayout, valueRowLabel, valueRow, divider, unitRowLabel, unitRow, measurementLayout, iconView, expandButton, pageInfoButton, cardLayout, subtitleView, valueLabel, titleLabel, measurementValueLabel);
	}

	/**
	 * Returns the exception instead of throwing it, so each check in bind reads as a throw
	 * statement and the compiler sees that branch end. The message carries the id's full resource
	 * name, including its package and type.
	 */
	private static NullPointerException missing(View view, int id) {
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
