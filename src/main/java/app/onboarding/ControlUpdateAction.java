/*
 * Turns an observed value into view updates, with one handler per kind. Kinds 0, 1, 2 and 4 format
 * a Double with IntentLauncher.formatNumber and kind 5 with formatWhole, and both write to the
 * slider's value text. Kind 3 builds an hours label with quarter fractions and keeps a tab strip
 * in step with it. Any other kind shows calibration views chosen by
 * LightController.diffuserAction. The three final fields are set in a constructor and only read in
 * invoke, and every branch that completes returns Unit.INSTANCE.
 */
package app.onboarding;

import databinding.CalibrationPageBinding;
import databinding.SliderBinding;
import databinding.MeasurementContentViewBinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlin.NoWhenBranchMatchedException;

import io.lightray.photone.app.Photone;

import java.lang.ref.WeakReference;

import androidx.viewbinding.ViewBinding;

import ui.Owner;

import calibration.PagesAdapter;

import app.camera.state.LightController;

import kotlin.jvm.functions.Function1;

import app.settings.ValidationException;

import androidx.core.content.ContextCompat;

import app.logging.ErrorReporter;

import analytics.AnalyticsTracker;
import common.IntentLauncher;

import kotlin.Unit;

/**
 * Function that updates a slider or calibration page from an observed value. kind picks the
 * handler and fixes what owner and binding must be. Kinds 0 to 5 need MeasurementAdapter and
 * SliderBinding, and the rest need PagesAdapter and CalibrationPageBinding; a mismatch
 * fails on the cast.
 */
public final class ControlUpdateAction implements Function1 {

    /**
     * Chooses the branch that invoke takes. The general constructor accepts any int, and every
     * value outside 0 to 5 takes the calibration branch.
     */
    public final int kind;
    public final ViewBinding binding;
    public final Owner owner;

    /**
     * Fixes kind 3, so this instance only ever runs the hours branch.
     */
    public ControlUpdateAction(SliderBinding sliderBinding, MeasurementAdapter measurementAdapter) {
        this.kind = 3;
        this.binding = sliderBinding;
        this.owner = measurementAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Owner owner = this.owner;
        ViewBinding binding = this.binding;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 4:
                // The casts run before the null checks below, so an owner or binding of the wrong
                // type throws ClassCastException first. A null reference passes the cast and
                // reaches the checks.
                MeasurementAdapter measurementAdapter = (MeasurementAdapter) owner;
                SliderBinding sliderBinding = (SliderBinding) binding;
                Double d = (Double) obj;
                OnboardingUtils.checkNotNullParameter("this$0", measurementAdapter);
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding);
                OnboardingUtils.checkNotNull(d);
                String formattedNumber = IntentLauncher.formatNumber(d);
                // The binding is cast again, to MeasurementContentViewBinding, so for these kinds
                // it must be of both types.
                MeasurementAdapter.setValueTextFitted((MeasurementContentViewBinding) sliderBinding, formattedNumber);
                return unit;
            case 3:
                SliderBinding sliderBinding2 = (SliderBinding) binding;
                MeasurementAdapter measurementAdapter2 = (MeasurementAdapter) owner;
                Double d2 = (Double) obj;
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding2);
                OnboardingUtils.checkNotNullParameter("this$0", measurementAdapter2);
                OnboardingUtils.checkNotNull(d2);
                double doubleValue = d2.doubleValue();
                // The cast truncates toward zero, so f keeps the fractional part: 13.75 gives 13
                // and 0.75. Quarter values are exact in binary floating point, so the == tests
                // below match them exactly. -1.5 gives -1 and -0.5, which matches none of the
                // tests and is reported.
                int intValue = (int) doubleValue;
                double f = doubleValue - intValue;
                String valueOf = "";
                // Whole hours followed by a fraction sign; an unknown fraction is reported and leaves the text empty
                hoursText: {
                    // A zero fraction skips every test, so 12.0 becomes "12", while 13.5 becomes
                    // "13" followed by the half sign.
                    if (f != 0.0) {
                        if (f == 0.25) {
                            valueOf = "\u00bc";
                        } else if (f == 0.5) {
                            valueOf = "\u00bd";
                        } else {
                            if (f != 0.75) {
                                ErrorReporter.report(new ValidationException("ERROR: DLI hours with invalid fraction (" + f
                                        + ")! Analyze how this could ever happen!"));
                                // Breaking here skips the concatenation below, so only the suffix
                                // is added and the label reads " h".
                                break hoursText;
                            }
                            valueOf = "\u00be";
                        }
                    }
                    valueOf = intValue + valueOf;
                }
                String withSuffix = valueOf + " h";
                sliderBinding2.sliderHoursText.setText(withSuffix);
                double doubleValue2 = d2.doubleValue();
                // Holds a tab index, not a color. 12, 18 and 24 map to tabs 0, 1 and 2, and any
                // other value maps to -1.
                int colorFromAttribute = doubleValue2 == 12.0d ? 0 : doubleValue2 == 18.0d ? 1 : doubleValue2 == 24.0d ? 2 : -1;
                WeakReference weakReference = Photone.instanceRef;
                // -1 picks one color resource and a matched tab picks the other, so the indicator
                // color differs between matched and unmatched values.
                sliderBinding2.sliderTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(Photone.getAppContext(), colorFromAttribute == -1 ? 2131100460 : 2131100462));
                // TabLayout.getTabAt returns null for -1, so an unmatched value passes null to
                // selectTab rather than a tab.
                sliderBinding2.sliderTabs.selectTab(sliderBinding2.sliderTabs.getTabAt(colorFromAttribute), true);
                return unit;
            case 5:
                MeasurementAdapter measurementAdapter3 = (MeasurementAdapter) owner;
                SliderBinding sliderBinding3 = (SliderBinding) binding;
                Double d3 = (Double) obj;
                OnboardingUtils.checkNotNullParameter("this$0", measurementAdapter3);
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding3);
                OnboardingUtils.checkNotNull(d3);
                String formattedWhole = IntentLauncher.formatWhole(d3);
                MeasurementAdapter.setValueTextFitted((MeasurementContentViewBinding) sliderBinding3, formattedWhole);
                return unit;
            default:
                PagesAdapter pagesAdapter = (PagesAdapter) owner;
                CalibrationPageBinding calibrationPageBinding = (CalibrationPageBinding) binding;
                Integer num = (Integer) obj;
                OnboardingUtils.checkNotNullParameter("this$0", pagesAdapter);
                OnboardingUtils.checkNotNullParameter("$calibrationFlowPage", calibrationPageBinding);
                // Ordinal 0 adds primaryView and 1 adds secondaryView. Ordinal 2 only shows the
                // page, and any other ordinal throws NoWhenBranchMatchedException.
                int i4 = LightController.diffuserAction.ordinal();
                if (i4 == 0) {
                    PagesAdapter.showPage(calibrationPageBinding);
                    View view = calibrationPageBinding.contentView;
                    view.setVisibility(View.VISIBLE);
                    calibrationPageBinding.primaryView.setVisibility(View.VISIBLE);
                } else if (i4 == 1) {
                    PagesAdapter.showPage(calibrationPageBinding);
                    View view2 = calibrationPageBinding.contentView;
                    view2.setVisibility(View.VISIBLE);
                    calibrationPageBinding.secondaryView.setVisibility(View.VISIBLE);
                } else if (i4 != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    PagesAdapter.showPage(calibrationPageBinding);
                }
                return unit;
        }
    }

    /**
     * Stores the arguments as given. Nothing checks that kind suits the types of owner and binding
     * until invoke casts them.
     */
    public ControlUpdateAction(Owner owner, ViewBinding binding, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }
}
