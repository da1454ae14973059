/*
 * Turns an inflated root view into a LanguagePickerBinding by looking up its children by id in a
 * fixed order, and exposes that as a one-argument function through the shared INSTANCE. The local
 * i always holds the id of the lookup in progress, so when a lookup returns null, control falls
 * out of the nested ifs to the single throw with that id.
 */
package app.main.tour;

import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import app.onboarding.OnboardingUtils;
import databinding.LanguagePickerBinding;
import io.lightray.photone.R;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binds the language picker layout, failing with the name of the first missing view. */
public final class LanguagePickerBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared function object: arity 1 matches the one View argument of invoke, and owner,
     * name and signature describe the referenced bind method to the FunctionReferenceImpl base.
     */
    public static final LanguagePickerBinder INSTANCE = new LanguagePickerBinder(1, LanguagePickerBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentLanguagePickerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        OnboardingUtils.checkNotNullParameter("p0", view);
        // i is set before each lookup; for example, if back_btn is found but close_btn is not, i
        // is close_btn when the throw runs.
        int i = R.id.back_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.back_btn);
        if (textView != null) {
            i = R.id.close_btn;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.close_btn);
            if (imageButton != null) {
                i = R.id.language;
                // language, picker_container and subtitle are only checked for presence and are
                // not passed to the binding.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.language)) != null) {
                    i = R.id.picker;
                    NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.picker);
                    if (numberPicker != null) {
                        i = R.id.picker_container;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.picker_container)) != null) {
                            i = R.id.subtitle;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.subtitle)) != null) {
                                i = R.id.top_separator;
                                View topSeparator = ViewBindings.findChildViewById(view, R.id.top_separator);
                                if (topSeparator != null) {
                                    // Reached only when all seven lookups succeed; the root itself
                                    // is cast to ConstraintLayout, so a root of another type fails
                                    // with ClassCastException instead of the missing-view message.
                                    return new LanguagePickerBinding((ConstraintLayout) view, textView, imageButton, numberPicker, topSeparator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name, so the message carries
        // a readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LanguagePickerBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
