/*
 * Reacts to a Boolean toggle for one light-source entry in a StoreFragment by updating the entry's
 * item views and the light-source display. When the toggle is true, the status label is hidden and
 * the get button may pulse. When it is false, the status label is shown, the get button and detail
 * label are hidden, and the display image switches to the light source's drawable. All views and
 * values are captured at construction and read when invoke runs.
 */
package app.main.tour;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import io.lightray.photone.databinding.ItemBinding;
import io.lightray.photone.databinding.LightSourceDisplayBinding;
import io.lightray.photone.view.StoreFragment;
import lightsource.LightSourceDisplay;
import lightsource.LightSourceItem;

public final class LightSourceToggleAction implements Function1 {
    public final ItemBinding lightSourceEntryBinding;
    public final LightSourceItem lightSourceItem;
    /**
     * This is a mutable holder, so its element is read when invoke runs, not when the action is
     * created. A value stored after construction still decides whether the pulse plays.
     */
    public final Ref.ObjectRef triggerProduct;
    public final StoreFragment storeFragment;
    public final LightSourceDisplayBinding lightSourceDisplayBinding;
    public final LightSourceDisplay lightSourceDisplay;

    public LightSourceToggleAction(ItemBinding itemBinding, LightSourceItem lightSourceItem, Ref.ObjectRef triggerProduct, StoreFragment storeFragment, LightSourceDisplayBinding lightSourceDisplayBinding, LightSourceDisplay lightSourceDisplay) {
        this.lightSourceEntryBinding = itemBinding;
        this.lightSourceItem = lightSourceItem;
        this.triggerProduct = triggerProduct;
        this.storeFragment = storeFragment;
        this.lightSourceDisplayBinding = lightSourceDisplayBinding;
        this.lightSourceDisplay = lightSourceDisplay;
    }

    @Override
    public final Object invoke(Object checked) {
        // Every captured value is checked for null first, so a null one throws before any view
        // changes.
        Intrinsics.checkNotNullParameter(this.lightSourceEntryBinding, "$lightSourceEntryBinding");
        Intrinsics.checkNotNullParameter(this.lightSourceItem, "$lightSourceItem");
        Intrinsics.checkNotNullParameter(this.triggerProduct, "$triggerProduct");
        Intrinsics.checkNotNullParameter(this.storeFragment, "this$0");
        Intrinsics.checkNotNullParameter(this.lightSourceDisplayBinding, "$lightSourceDisplayBinding");
        Intrinsics.checkNotNullParameter(this.lightSourceDisplay, "$lightSourceDisplay");
        // The argument must be a non-null Boolean: another type fails the cast and null fails
        // unboxing.
        boolean booleanValue = ((Boolean) checked).booleanValue();
        View getButton = this.lightSourceEntryBinding.getButton;
        View statusLabel = this.lightSourceEntryBinding.statusLabel;
        if (booleanValue) {
            ((TextView) statusLabel).setVisibility(View.GONE);
            // The pulse plays only when the Intrinsics.areEqual check on the item type's enum name and
            // triggerProduct.element passes.
            if (Intrinsics.areEqual(this.lightSourceItem.type.name(), this.triggerProduct.element)) {
                Intrinsics.checkNotNullExpressionValue(getButton, "getButton");
                // Scales both axes from 1.0 to 1.1 about the button's centre, because pivot type 1
                // is Animation.RELATIVE_TO_SELF and both pivots are 0.5.
                Animation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(2800L);
                // CycleInterpolator(5) runs five sine cycles over the 2800 ms, about one every 560
                // ms. Its output swings from -1 to 1, so the scale moves between 1 - 0.1 = 0.9 and
                // 1.1, not only upward.
                scaleAnimation.setInterpolator(new CycleInterpolator(5.0f));
                getButton.startAnimation(scaleAnimation);
            }
        } else {
            ((TextView) statusLabel).setVisibility(View.VISIBLE);
            // The true branch touches only the status label, so the button and detail label hidden
            // here stay hidden after a later true call.
            getButton.setVisibility(View.GONE);
            ((TextView) this.lightSourceEntryBinding.detailLabel).setVisibility(View.GONE);
            this.lightSourceDisplayBinding.imageView.setImageDrawable(this.lightSourceDisplay.drawable);
        }
        return Unit.INSTANCE;
    }
}
