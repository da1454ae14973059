/*
 * Writes observed values into a SliderBinding, with a kind fixed at construction that picks the
 * target view and the format. Kind 0 takes a Boolean and toggles the label background. Kinds 1, 3
 * and 5 format a Double into valueText, and kinds 2, 4 and 6 format one into secondaryValueText.
 * Any other kind writes a whole-number format into secondaryValueText.
 */
package app.onboarding;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import databinding.SliderBinding;

import common.IntentLauncher;

import kotlin.Unit;

public final class OnboardingTextBinder implements Function1 {

    public final int kind;
    public final SliderBinding binding;

    public OnboardingTextBinder(SliderBinding sliderBinding, int i) {
        this.kind = i;
        this.binding = sliderBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SliderBinding sliderBinding = this.binding;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding);
                TextView textView = sliderBinding.sliderLabel;
                // Background is only shown while enabled and the label has text
                textView.getBackground().setAlpha(bool.booleanValue() && !OnboardingUtils.areEqual(textView.getText(), "") ? 255 : 0);
                return unit;
            case 1:
            case 3:
            case 5:
                Double d = (Double) obj;
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding);
                OnboardingUtils.checkNotNull(d);
                String formattedNumber = IntentLauncher.formatNumber(d);
                sliderBinding.valueText.setText(formattedNumber);
                return unit;
            case 2:
            case 4:
            case 6:
                Double d1 = (Double) obj;
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding);
                OnboardingUtils.checkNotNull(d1);
                String formattedNumber2 = IntentLauncher.formatNumber(d1);
                sliderBinding.secondaryValueText.setText(formattedNumber2);
                return unit;
            default:
                Double d2 = (Double) obj;
                OnboardingUtils.checkNotNullParameter("$binding", sliderBinding);
                OnboardingUtils.checkNotNull(d2);
                // Uses formatWhole rather than formatNumber, as kind 5 of ControlUpdateAction
                // does.
                String formattedWhole = IntentLauncher.formatWhole(d2);
                sliderBinding.secondaryValueText.setText(formattedWhole);
                return unit;
        }
    }
}
