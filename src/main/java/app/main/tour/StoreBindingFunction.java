/*
 * Binds the store screen. It checks six required children of the root view in order, wraps one
 * include root with ItemBinding.bind, and returns a FragmentStoreBinding of the root plus four of
 * them.
 */
package app.main.tour;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import io.lightray.photone.databinding.FragmentStoreBinding;
import io.lightray.photone.databinding.ItemBinding;

/**
 * Builds a FragmentStoreBinding from the store fragment's root view. Every listed view is
 * required, and the first null findChildViewById result throws a NullPointerException naming that view's
 * resource.
 */
public final class StoreBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared instance whose arity, owner, name and signature describe FragmentStoreBinding.bind
     * for Kotlin's function-reference support, while invoke performs the binding directly.
     */
    public static final StoreBindingFunction BIND_FUNCTION = new StoreBindingFunction(1, FragmentStoreBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentStoreBinding;", 0);

    public StoreBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is set before each lookup, so when one returns null, id still names it. For example,
        // a missing 2131362481 skips the remaining checks with id at 2131362481, and the throw
        // names it.
        int id = 2131362024;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362024);
        if (imageButton != null) {
            id = 2131362244;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362244) != null) {
                id = 2131362467;
                View childView = ViewBindings.findChildViewById(view, 2131362467);
                if (childView != null) {
                    id = 2131362481;
                    if ((ScrollView) ViewBindings.findChildViewById(view, 2131362481) != null) {
                        id = 2131362547;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362547);
                        if (linearLayout != null) {
                            id = 2131362653;
                            View itemRoot = ViewBindings.findChildViewById(view, 2131362653);
                            if (itemRoot != null) {
                                ItemBinding itemBinding = ItemBinding.bind(itemRoot);
                                // The root view must be a ConstraintLayout, or this cast throws.
                                return new FragmentStoreBinding((ConstraintLayout) view, imageButton, childView, linearLayout, itemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view, whose ID is turned into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
