/*
 * Lets the value and photoperiod binders write to a measurement page through one shared type. A
 * subclass passes its own views to the protected constructor, and these final fields then refer to
 * the same views under slider names.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/** The views of a measurement page that the value and photoperiod binders write to. */
public abstract class SliderBinding implements androidx.viewbinding.ViewBinding {
	public final TextView sliderHoursText;
	public final TabLayout sliderTabs;
	public final TextView sliderLabel;
	public final TextView valueText;
	public final TextView secondaryValueText;

	protected SliderBinding(TextView sliderHoursText, TabLayout sliderTabs, TextView sliderLabel, TextView valueText, TextView secondaryValueText) {
		this.sliderHoursText = sliderHoursText;
		this.sliderTabs = sliderTabs;
		this.sliderLabel = sliderLabel;
		this.valueText = valueText;
		this.secondaryValueText = secondaryValueText;
	}
}
