/*
 * Turns an inflated main-screen view into a FragmentMainBinding by looking up 35 child views by
 * resource id and casting each to the type the binding expects. The lookups run one after another
 * inside nested ifs. The first null stops the chain, and control drops to a shared error path that
 * puts that view's resource name into a NullPointerException. The shared binder instance is a
 * Kotlin function reference, so it can be passed wherever a one-argument function from View to
 * binding is wanted and called through invoke. Nothing is kept between calls; each invoke looks
 * every view up again.
 */
package app.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import io.lightray.photone.databinding.FragmentMainBinding;

// Binds the main fragment layout; throws if a required child view is missing.
public final class MainBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. Arity 1 matches invoke taking a single View, and the signature string
     * describes a bind method from View to a binding; these values go to FunctionReferenceImpl as they
     * stand.
     */
    public static final MainBindingFunction binder = new MainBindingFunction(1, FragmentMainBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentMainBinding;", 0);

    /**
     * The argument is cast to View first, so a non-View argument fails with ClassCastException
     * before any lookup. The result is always a FragmentMainBinding or an exception, never null.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Declared outside the chain and reassigned before every lookup, so on any failure it
        // still holds the id whose lookup came back null; the error path at the end reads nothing
        // else.
        int id;
        // Casting null never throws in Java, so a null argument gets past this cast and reaches
        // the parameter check.
        View p0 = (View) obj;
        OnboardingUtils.checkNotNullParameter("p0", p0);
        // Each id literal is written twice, once here and once in the lookup. Changing one copy
        // without the other makes the error message name a different view than the one that was
        // missing.
        id = 2131362052;
        // ViewBindings.findChildViewById returns null when nothing under p0 has this id. A view
        // that exists with another type is not null, but it makes the cast throw
        // ClassCastException, so wrong types and missing views fail with different exceptions.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(p0, 2131362052);
        // Each check nests the next lookup, so lookups after the first missing view are never
        // tried. Only one missing view is reported per call, even when several are absent.
        if (frameLayout != null) {
            // Example: if frameLayout is found but this text view is not, id holds this value when
            // the chain unwinds. The message then names this resource, not the frame layout.
            id = 2131362081;
            // First of ten TextView lookups, which fill view arguments 2, 5, 6, 12, 13, 19, 20,
            // 23, 25 and 26 of the binding.
            TextView textView = (TextView) ViewBindings.findChildViewById(p0, 2131362081);
            // Earlier results stay in scope as locals. They are used only at the end, and only if
            // every later check also passes.
            if (textView != null) {
                id = 2131362084;
                // First of seven ImageButton lookups, which fill view arguments 3, 4, 7, 9, 29, 34
                // and 35.
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(p0, 2131362084);
                if (imageButton != null) {
                    id = 2131362154;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(p0, 2131362154);
                    if (imageButton2 != null) {
                        id = 2131362176;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(p0, 2131362176);
                        if (textView2 != null) {
                            id = 2131362177;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(p0, 2131362177);
                            if (textView3 != null) {
                                id = 2131362199;
                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(p0, 2131362199);
                                if (imageButton3 != null) {
                                    id = 2131362200;
                                    // First of seven ImageView lookups, which fill view arguments
                                    // 8, 10, 17, 18, 22, 27 and 28. A ShapeableImageView placed at
                                    // one of these ids would still pass the cast, since it is an
                                    // ImageView subclass.
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(p0, 2131362200);
                                    if (imageView != null) {
                                        id = 2131362237;
                                        ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(p0, 2131362237);
                                        if (imageButton4 != null) {
                                            id = 2131362238;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(p0, 2131362238);
                                            if (imageView2 != null) {
                                                id = 2131362239;
                                                // The RecyclerView is only found here. No adapter or
                                                // layout manager is attached, so setting those up is
                                                // left to whoever uses the binding.
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, 2131362239);
                                                if (recyclerView != null) {
                                                    id = 2131362290;
                                                    // Lookup order follows the binding's argument order
                                                    // throughout. A view added in the middle of the
                                                    // chain must also go into the same slot of the
                                                    // constructor call.
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(p0, 2131362290);
                                                    if (textView4 != null) {
                                                        id = 2131362291;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(p0, 2131362291);
                                                        if (textView5 != null) {
                                                            id = 2131362292;
                                                            // The layout must declare a CardView or a subclass
                                                            // at this id, or the cast fails.
                                                            CardView cardView = (CardView) ViewBindings.findChildViewById(p0, 2131362292);
                                                            if (cardView != null) {
                                                                id = 2131362293;
                                                                // This ViewPager2 and the TabLayout below are looked
                                                                // up independently; nothing in this method links the
                                                                // tabs to the pager.
                                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(p0, 2131362293);
                                                                if (viewPager2 != null) {
                                                                    id = 2131362294;
                                                                    // The cast requires the Material TabLayout class, so
                                                                    // a layout that uses another tab widget at this id
                                                                    // fails here.
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(p0, 2131362294);
                                                                    if (tabLayout != null) {
                                                                        id = 2131362295;
                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(p0, 2131362295);
                                                                        if (imageView3 != null) {
                                                                            id = 2131362296;
                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(p0, 2131362296);
                                                                            if (imageView4 != null) {
                                                                                id = 2131362362;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(p0, 2131362362);
                                                                                if (textView6 != null) {
                                                                                    id = 2131362363;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(p0, 2131362363);
                                                                                    if (textView7 != null) {
                                                                                        id = 2131362364;
                                                                                        // One of two LinearLayout lookups, filling view
                                                                                        // arguments 21 and 24. Any view at this id that is
                                                                                        // not a LinearLayout or a subclass fails the cast.
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(p0, 2131362364);
                                                                                        if (linearLayout != null) {
                                                                                            id = 2131362365;
                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(p0, 2131362365);
                                                                                            if (imageView5 != null) {
                                                                                                id = 2131362366;
                                                                                                // In this stretch the ids rise by one from lookup to
                                                                                                // lookup. A mistyped literal can therefore land on a
                                                                                                // neighbouring view and still find something, and
                                                                                                // only the cast or later use of the field would show
                                                                                                // the mix-up.
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(p0, 2131362366);
                                                                                                if (textView8 != null) {
                                                                                                    id = 2131362367;
                                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(p0, 2131362367);
                                                                                                    if (linearLayout2 != null) {
                                                                                                        id = 2131362368;
                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(p0, 2131362368);
                                                                                                        if (textView9 != null) {
                                                                                                            id = 2131362369;
                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(p0, 2131362369);
                                                                                                            if (textView10 != null) {
                                                                                                                id = 2131362370;
                                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(p0, 2131362370);
                                                                                                                if (imageView6 != null) {
                                                                                                                    id = 2131362371;
                                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(p0, 2131362371);
                                                                                                                    if (imageView7 != null) {
                                                                                                                        id = 2131362414;
                                                                                                                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(p0, 2131362414);
                                                                                                                        if (imageButton5 != null) {
                                                                                                                            id = 2131362426;
                                                                                                                            // The cast needs a ShapeableImageView itself or a
                                                                                                                            // subclass. A plain ImageView at this id fails here,
                                                                                                                            // even though the ImageView lookups above would
                                                                                                                            // accept one.
                                                                                                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(p0, 2131362426);
                                                                                                                            if (shapeableImageView != null) {
                                                                                                                                id = 2131362467;
                                                                                                                                // This lookup and the next two keep the plain View
                                                                                                                                // type and have no cast, so any kind of view
                                                                                                                                // satisfies them and only absence fails. They fill
                                                                                                                                // view arguments 31 to 33.
                                                                                                                                View viewA = ViewBindings.findChildViewById(p0, 2131362467);
                                                                                                                                if (viewA != null) {
                                                                                                                                    id = 2131362474;
                                                                                                                                    View viewB = ViewBindings.findChildViewById(p0, 2131362474);
                                                                                                                                    if (viewB != null) {
                                                                                                                                        id = 2131362475;
                                                                                                                                        View viewC = ViewBindings.findChildViewById(p0, 2131362475);
                                                                                                                                        if (viewC != null) {
                                                                                                                                            id = 2131362500;
                                                                                                                                            // The last two lookups are both ImageButtons and
                                                                                                                                            // fill the final two arguments, 34 and 35.
                                                                                                                                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(p0, 2131362500);
                                                                                                                                            if (imageButton6 != null) {
                                                                                                                                                id = 2131362544;
                                                                                                                                                ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(p0, 2131362544);
                                                                                                                                                // To add a required view, add another nested lookup
                                                                                                                                                // with its own id assignment and a matching
                                                                                                                                                // constructor argument in the same position.
                                                                                                                                                if (imageButton7 != null) {
                                                                                                                                                    // Reached only when all 35 lookups are non-null. The
                                                                                                                                                    // root must itself be a ConstraintLayout, or this
                                                                                                                                                    // cast throws even when every child exists.
                                                                                                                                                    // Arguments are matched to FragmentMainBinding by
                                                                                                                                                    // position, so swapping two views of the same type,
                                                                                                                                                    // such as textView4 and textView5, still compiles
                                                                                                                                                    // but fills the wrong fields.
                                                                                                                                                    return new FragmentMainBinding((ConstraintLayout) p0, frameLayout, textView, imageButton, imageButton2, textView2, textView3, imageButton3, imageView, imageButton4, imageView2, recyclerView, textView4, textView5, cardView, viewPager2, tabLayout, imageView3, imageView4, textView6, textView7, linearLayout, imageView5, textView8, linearLayout2, textView9, textView10, imageView6, imageView7, imageButton5, shapeableImageView, viewA, viewB, viewC, imageButton6, imageButton7);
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
        // Every failed check falls through to this point, so any null lookup ends up here.
        // getResourceName returns the package:type/entry form. It throws
        // Resources.NotFoundException if the id is not a known resource, and that exception would
        // then replace the intended error.
        String resourceName = p0.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException with the resource name in its message,
        // never as a null return; String.concat builds that message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards everything to FunctionReferenceImpl unchanged. It is used to build the shared binder.
     */
    public MainBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        // The five values go to FunctionReferenceImpl in order; MainBindingFunction keeps no
        // fields of its own.
        super(arity, owner, name, signature, flags);
    }
}
