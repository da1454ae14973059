/*
 * Binds the settings screen. Given its root view, it looks up each required child by resource ID
 * in a fixed order and, once all are found, returns a FragmentSettingsBinding built from them.
 * Several children are include roots wrapped with ItemBinding.bind; one subtree is bound into a
 * LightSourceDisplayBinding and another into an ItemBinding built from its own children. The
 * labeled blocks lookup and tailLookup let a failed branch jump past the nested ifs. Three
 * variables, id, displayId and laterId, carry the last looked-up ID to whichever throw is reached.
 */
package app.main.tour;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.databinding.FragmentSettingsBinding;
import io.lightray.photone.databinding.ItemBinding;
import io.lightray.photone.databinding.LightSourceDisplayBinding;

/**
 * Builds a FragmentSettingsBinding from the settings fragment's root view. Every listed view is
 * required, and the first one whose findChildViewById result is null ends binding with a NullPointerException
 * that names that view's resource. No partial binding is returned.
 */
public final class SettingsBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance. Kotlin's function-reference support uses the arity 1 and the
     * owner, name and JVM signature of FragmentSettingsBinding.bind to describe and compare this
     * reference, while invoke performs the binding itself.
     */
    public static final SettingsBindingFunction BIND_FUNCTION = new SettingsBindingFunction(1, FragmentSettingsBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentSettingsBinding;", 0);

    public SettingsBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Looks up every required child view in turn; the ID of the first missing one is reported.
    @Override
    public final Object invoke(Object p0) {
        // The argument must be a View; another type fails this cast, and null is rejected by the
        // check below under the name p0.
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is set before each findChildViewById call, so when a result is null, id already holds the ID that
        // failed. If a new lookup is added without setting id first, the error names the wrong
        // view.
        int id = 2131361856;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361856);
        // A break lookup jumps to the final throw, which resolves whatever id holds at that moment
        // through the root view's resources.
        lookup: {
            if (imageView != null) {
            id = 2131361857;
            View itemRoot = ViewBindings.findChildViewById(view, 2131361857);
            if (itemRoot != null) {
            // The include root is handed to ItemBinding.bind, and the resulting binding, not the
            // raw view, is what goes into FragmentSettingsBinding.
            ItemBinding itemBinding = ItemBinding.bind(itemRoot);
            id = 2131361923;
            // A null here ends binding just like the lookups whose results are kept, since only
            // presence is checked.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131361923) != null) {
            id = 2131361926;
            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131361926);
            if (switchMaterial != null) {
            id = 2131361927;
            if ((TextView) ViewBindings.findChildViewById(view, 2131361927) != null) {
            id = 2131361969;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361969);
            if (linearLayout != null) {
            id = 2131361991;
            View itemRoot2 = ViewBindings.findChildViewById(view, 2131361991);
            if (itemRoot2 != null) {
            ItemBinding itemBinding2 = ItemBinding.bind(itemRoot2);
            id = 2131361992;
            if ((TextView) ViewBindings.findChildViewById(view, 2131361992) != null) {
            id = 2131362024;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362024);
            if (imageButton != null) {
            id = 2131362039;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362039);
            if (textView != null) {
            id = 2131362041;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362041);
            if (constraintLayout != null) {
            id = 2131362042;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362042) != null) {
            id = 2131362044;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362044) != null) {
            id = 2131362045;
            if (ViewBindings.findChildViewById(view, 2131362045) != null) {
            id = 2131362046;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362046) != null) {
            id = 2131362047;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362047);
            if (textView2 != null) {
            id = 2131362055;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362055);
            if (constraintLayout2 != null) {
            id = 2131362056;
            if (ViewBindings.findChildViewById(view, 2131362056) != null) {
            id = 2131362057;
            if (ViewBindings.findChildViewById(view, 2131362057) != null) {
            id = 2131362058;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362058) != null) {
            id = 2131362059;
            SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362059);
            if (switchMaterial2 != null) {
            id = 2131362060;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362060) != null) {
            id = 2131362061;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362061);
            if (textView3 != null) {
            id = 2131362062;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362062);
            if (textView4 != null) {
            id = 2131362065;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362065) != null) {
            id = 2131362085;
            // Lookups from here until the display binding is built search inside displayRoot, not
            // the root view. Their failures are reported through displayRoot's resources at the
            // throw after this subtree.
            View displayRoot = ViewBindings.findChildViewById(view, 2131362085);
            if (displayRoot != null) {
            id = 2131362184;
            // id was set to 2131362184 just above, so a missing image here is reported under that
            // ID.
            ImageView displayImage = (ImageView) ViewBindings.findChildViewById(displayRoot, 2131362184);
            if (displayImage != null) {
            // displayId tracks the later IDs inside displayRoot, and each else branch below copies
            // it into id before the subtree's throw. For example, a missing switch leaves
            // displayId at 2131362558; the else at its check sets id to that, and the throw names
            // it.
            int displayId = 2131362557;
            ImageView displayImage2 = (ImageView) ViewBindings.findChildViewById(displayRoot, 2131362557);
            if (displayImage2 != null) {
            displayId = 2131362558;
            SwitchMaterial displaySwitch = (SwitchMaterial) ViewBindings.findChildViewById(displayRoot, 2131362558);
            if (displaySwitch != null) {
            TextView displayText = (TextView) ViewBindings.findChildViewById(displayRoot, 2131362576);
            // Unlike its neighbours, this lookup never sets displayId, so its ID is written
            // straight into id.
            if (displayText == null) {
            id = 2131362576;
            } else {
            displayId = 2131362635;
            View displayChild = ViewBindings.findChildViewById(displayRoot, 2131362635);
            if (displayChild != null) {
            // The display subtree's views become one LightSourceDisplayBinding, and displayRoot
            // must be a ConstraintLayout or the cast throws.
            LightSourceDisplayBinding lightSourceDisplayBinding = new LightSourceDisplayBinding((ConstraintLayout) displayRoot, displayImage, displayImage2, displaySwitch, displayText, displayChild, 1);
            // laterId tracks IDs looked up in this stretch and again near the end. A failure on
            // one of them leaves tailLookup, where id takes laterId.
            int laterId = 2131362091;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362091);
            // A break tailLookup, or falling out of any if here, lands on id = laterId followed by
            // break lookup, so these failures are reported through the root view's resources.
            // Example: if 2131362094 is missing, laterId holds 2131362094, its check fails, id
            // becomes 2131362094 and the final throw names it.
            tailLookup: {
            if (constraintLayout3 != null) {
            laterId = 2131362092;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362092) != null) {
            laterId = 2131362093;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362093) != null) {
            laterId = 2131362094;
            if (ViewBindings.findChildViewById(view, 2131362094) != null) {
            laterId = 2131362095;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362095) != null) {
            laterId = 2131362096;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362096);
            if (textView5 != null) {
            laterId = 2131362097;
            View childView = ViewBindings.findChildViewById(view, 2131362097);
            if (childView != null) {
            laterId = 2131362101;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362101) != null) {
            laterId = 2131362102;
            SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362102);
            if (switchMaterial3 != null) {
            laterId = 2131362103;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362103) != null) {
            laterId = 2131362139;
            View itemRoot3 = ViewBindings.findChildViewById(view, 2131362139);
            if (itemRoot3 != null) {
            ItemBinding itemBinding3 = ItemBinding.bind(itemRoot3);
            // id still holds 2131362184 at this point
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362184) == null) {
            // Exits to the root-view throw, which then names 2131362184, the same ID this check
            // searched for.
            break lookup;
            }
            laterId = 2131362190;
            // A missing tab root falls out of tailLookup, so id becomes 2131362190 and the root
            // view's resources name it.
            View tabRoot = ViewBindings.findChildViewById(view, 2131362190);
            if (tabRoot != null) {
            // Lookups from here to the ItemBinding search inside tabRoot. A missing image leaves
            // id at 2131362184, set before the display subtree and unchanged since, which is also
            // the ID searched here. The throw after this subtree reports it through tabRoot's
            // resources.
            ImageView tabImage = (ImageView) ViewBindings.findChildViewById(tabRoot, 2131362184);
            if (tabImage != null) {
            TextView tabText = (TextView) ViewBindings.findChildViewById(tabRoot, 2131362576);
            if (tabText != null) {
            // Inside tabRoot, id rather than laterId records the ID, because failures here reach
            // the tabRoot throw, which reads id.
            id = 2131362623;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(tabRoot, 2131362623);
            if (tabLayout != null) {
            id = 2131362635;
            View tabChild = ViewBindings.findChildViewById(tabRoot, 2131362635);
            if (tabChild != null) {
            // The tab subtree's ItemBinding is built from its own children rather than through
            // ItemBinding.bind, and tabRoot must be a ConstraintLayout for the cast.
            ItemBinding tabBinding = new ItemBinding((ConstraintLayout) tabRoot, tabImage, tabText, tabLayout, tabChild);
            // From here through the lookup of 2131362573, IDs go into id, and a failure reaches
            // the break lookup placed after the return, throwing through the root view's
            // resources.
            id = 2131362201;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362201) != null) {
            id = 2131362204;
            View itemRoot4 = ViewBindings.findChildViewById(view, 2131362204);
            if (itemRoot4 != null) {
            ItemBinding itemBinding4 = ItemBinding.bind(itemRoot4);
            id = 2131362218;
            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362218);
            if (constraintLayout4 != null) {
            id = 2131362219;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362219) != null) {
            id = 2131362220;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362220) != null) {
            id = 2131362221;
            if (ViewBindings.findChildViewById(view, 2131362221) != null) {
            id = 2131362222;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362222) != null) {
            id = 2131362223;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362223);
            if (textView6 != null) {
            id = 2131362225;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362225) != null) {
            id = 2131362226;
            SwitchMaterial switchMaterial4 = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362226);
            if (switchMaterial4 != null) {
            id = 2131362227;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362227) != null) {
            id = 2131362346;
            if (ViewBindings.findChildViewById(view, 2131362346) != null) {
            id = 2131362421;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362421) != null) {
            id = 2131362422;
            SwitchMaterial switchMaterial5 = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362422);
            if (switchMaterial5 != null) {
            id = 2131362423;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362423) != null) {
            id = 2131362433;
            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362433);
            if (constraintLayout5 != null) {
            id = 2131362434;
            if (ViewBindings.findChildViewById(view, 2131362434) != null) {
            id = 2131362435;
            if (ViewBindings.findChildViewById(view, 2131362435) != null) {
            id = 2131362436;
            if (ViewBindings.findChildViewById(view, 2131362436) != null) {
            id = 2131362437;
            if (ViewBindings.findChildViewById(view, 2131362437) != null) {
            id = 2131362438;
            if (ViewBindings.findChildViewById(view, 2131362438) != null) {
            id = 2131362439;
            if (ViewBindings.findChildViewById(view, 2131362439) != null) {
            id = 2131362440;
            View childView2 = ViewBindings.findChildViewById(view, 2131362440);
            if (childView2 != null) {
            id = 2131362441;
            View childView3 = ViewBindings.findChildViewById(view, 2131362441);
            if (childView3 != null) {
            id = 2131362442;
            View childView4 = ViewBindings.findChildViewById(view, 2131362442);
            if (childView4 != null) {
            id = 2131362443;
            View childView5 = ViewBindings.findChildViewById(view, 2131362443);
            if (childView5 != null) {
            id = 2131362444;
            View childView6 = ViewBindings.findChildViewById(view, 2131362444);
            if (childView6 != null) {
            id = 2131362445;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362445) != null) {
            id = 2131362446;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362446) != null) {
            id = 2131362467;
            View childView7 = ViewBindings.findChildViewById(view, 2131362467);
            if (childView7 != null) {
            id = 2131362481;
            if ((ScrollView) ViewBindings.findChildViewById(view, 2131362481) != null) {
            id = 2131362499;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362499) != null) {
            id = 2131362522;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362522) != null) {
            id = 2131362523;
            SwitchMaterial switchMaterial6 = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362523);
            if (switchMaterial6 != null) {
            id = 2131362524;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362524) != null) {
            id = 2131362554;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131362554);
            if (textView7 != null) {
            id = 2131362556;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362556) != null) {
            id = 2131362573;
            View itemRoot5 = ViewBindings.findChildViewById(view, 2131362573);
            if (itemRoot5 != null) {
            ItemBinding itemBinding5 = ItemBinding.bind(itemRoot5);
            // The last four lookups switch back to laterId, and a failure among them reaches break
            // tailLookup, after which id = laterId carries it to the root-view throw. Example: if
            // 2131362631 is missing, laterId is 2131362631 when tailLookup is left, so the message
            // names it.
            laterId = 2131362576;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362576) != null) {
            laterId = 2131362619;
            View itemRoot6 = ViewBindings.findChildViewById(view, 2131362619);
            if (itemRoot6 != null) {
            ItemBinding itemBinding6 = ItemBinding.bind(itemRoot6);
            laterId = 2131362631;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131362631);
            if (textView8 != null) {
            laterId = 2131362644;
            View itemRoot7 = ViewBindings.findChildViewById(view, 2131362644);
            if (itemRoot7 != null) {
            ItemBinding itemBinding7 = ItemBinding.bind(itemRoot7);
            // Reached only when every lookup succeeded. The root view must be a ConstraintLayout
            // or this cast throws, and only the views kept in variables are passed on.
            return new FragmentSettingsBinding((ConstraintLayout) view, imageView, itemBinding, switchMaterial, linearLayout, itemBinding2, imageButton, textView, constraintLayout, textView2, constraintLayout2, switchMaterial2, textView3, textView4, lightSourceDisplayBinding, constraintLayout3, textView5, childView, switchMaterial3, itemBinding3, tabBinding, itemBinding4, constraintLayout4, textView6, switchMaterial4, switchMaterial5, constraintLayout5, childView2, childView3, childView4, childView5, childView6, childView7, switchMaterial6, textView7, itemBinding5, itemBinding6, textView8, itemBinding7);
            }
            }
            }
            }
            // Reached when one of the last four lookups failed, with laterId already holding its
            // ID.
            break tailLookup;
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            // Reached when a lookup that set id, from 2131362201 through 2131362573, returned
            // null; id already holds that ID.
            break lookup;
            }
            }
            } else {
            // A missing tab text reaches this else, which records 2131362576 because that lookup
            // did not set id beforehand.
            id = 2131362576;
            }
            }
            // Reports failures inside tabRoot, with id holding the ID of the missing tab view.
            String resourceName = tabRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            // Also reached by falling out of any failed check between the tailLookup label and the
            // tab root check.
            id = laterId;
            break lookup;
            }
            // A missing display child leaves displayId at 2131362635, which is copied into id for
            // the display throw.
            id = displayId;
            }
            } else {
            // A missing display switch leaves displayId at 2131362558.
            id = displayId;
            }
            } else {
            // A missing second display image leaves displayId at its initial 2131362557.
            id = displayId;
            }
            }
            // Reports failures inside displayRoot: the first image, the text, and the three cases
            // that copy displayId.
            String resourceName = displayRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }
        // Reports each failure outside the two subtrees, including those routed through laterId,
        // by resolving id to its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
