/*
 * Binds a fixed list of measurement page models to inflated card views, one holder per page.
 * onCreateViewHolder looks up every required child view and fails with the name of the first
 * missing one. onBindViewHolder resets the card, fills in its text and listeners, then registers
 * LightController observers chosen by the page's type. Each bind gets its own PageLifecycle,
 * stored per binding in pageLifecycles, and every observer of that bind is registered under it, so
 * binding the holder again ends the old observers. MeasurementObserver and unbindObservers reach
 * the same lifecycle through pageOwner, so their registrations and removals apply to the holder's
 * current bind.
 */
package app.onboarding

import actions.ActionListener
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.camera.state.LightController
import com.google.android.material.tabs.TabLayout
import databinding.MeasurementContentViewBinding
import app.camera.model.ColorTemperatureMode
import ui.Owner
import app.observer.ObserverAdapter
import tabs.TabSelectedListener
import viewmodel.FragmentState
import viewmodel.MeasurementPageViewModel

/**
 * The adapter is passed as owner to ActionListener and to each MeasurementObserver, whose update
 * casts it back to MeasurementAdapter.
 */
class MeasurementAdapter(
    val items: List<MeasurementPageViewModel>,
    owner: LifecycleOwner,
    val listener: FragmentState,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Owner {
    /**
     * This is the screen's owner. Every PageLifecycle follows it, and pageOwner falls back to it
     * for a binding that has never been bound.
     */
    val lifecycleOwner: LifecycleOwner = owner

    /** The lifecycle of each holder's last bind, by the holder's binding. */
    private val pageLifecycles = HashMap<MeasurementContentViewBinding, PageLifecycle>()

    /** What a page's observers are registered under: the lifecycle of its holder's last bind. */
    fun pageOwner(binding: MeasurementContentViewBinding): LifecycleOwner = pageLifecycles[binding] ?: lifecycleOwner

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MeasurementViewHolder.
        val measurementViewHolder = viewHolder as MeasurementViewHolder
        val binding = measurementViewHolder.binding
        val pageViewModel = items[position]
        // A recycled holder is bound again: the observers of its earlier bind end with that bind's
        // lifecycle, so they neither pile up nor write another page's values into this one.
        pageLifecycles[binding]?.end()
        // The new PageLifecycle subscribes to the screen's lifecycle when it is built, and
        // LifecycleRegistry brings a new observer up to the current state. So the page lifecycle
        // starts at the screen's state, and the LiveData observers registered below become active
        // once the screen is started.
        val lifecycleOwner = PageLifecycle(this.lifecycleOwner).also { pageLifecycles[binding] = it }

        // Every optional section starts hidden, so a recycled holder shows nothing left over from
        // the page it held before. The type branches and the observers show only what their page
        // needs.
        binding.expandButton.visibility = View.GONE
        binding.iconView.visibility = View.GONE
        binding.chartLayout.visibility = View.GONE
        binding.measurementLayout.visibility = View.GONE
        binding.titleLabel.text = pageViewModel.title
        binding.subtitleView.text = pageViewModel.detail
        // The card's listener gets the adapter and the measurement area's listener gets the
        // binding, each together with this page's model.
        binding.cardLayout.setOnClickListener(ActionListener(this, 4, pageViewModel))
        binding.measurementLayout.setOnClickListener(ActionListener(binding, 5, pageViewModel))
        binding.iconView.setImageDrawable(pageViewModel.icon)

        // Each type waits on a readiness LiveData and gives its MeasurementBinder a
        // MeasurementObserver whose kind matches the type: 0 for CCT, 1 for DLI, 2 for ILLUMINANCE
        // and 3 for PPFD. That observer's update registers the page's value observers.
        when (pageViewModel.type) {
            ColorTemperatureMode.CCT -> {
                LightController.cameraReady.observe(
                    lifecycleOwner,
                    ObserverAdapter(6, MeasurementBinder(binding, pageViewModel, MeasurementObserver(0, this), this, true)),
                )
            }
            ColorTemperatureMode.DLI -> {
                binding.measurementLayout.visibility = View.GONE
                LightController.photoperiod.observe(lifecycleOwner, ObserverAdapter(6, ControlUpdateAction(binding, this)))
                // Only DLI pages get the left and right buttons and the tab listener.
                binding.rightButton.setOnClickListener(PageClickListener(pageViewModel, 2))
                binding.leftButton.setOnClickListener(PageClickListener(pageViewModel, 3))
                // The tabs keep only this bind's listener.
                binding.tabLayout.clearOnTabSelectedListeners()
                binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(2, pageViewModel))
                LightController.sensorAvailable.observe(
                    lifecycleOwner,
                    ObserverAdapter(6, MeasurementBinder(binding, pageViewModel, MeasurementObserver(1, this), this, false)),
                )
            }
            ColorTemperatureMode.ILLUMINANCE -> {
                LightController.sensorAvailable.observe(
                    lifecycleOwner,
                    ObserverAdapter(6, MeasurementBinder(binding, pageViewModel, MeasurementObserver(2, this), this, false)),
                )
            }
            ColorTemperatureMode.PPFD -> {
                LightController.sensorAvailable.observe(
                    lifecycleOwner,
                    ObserverAdapter(6, MeasurementBinder(binding, pageViewModel, MeasurementObserver(3, this), this, false)),
                )
            }
        }

        binding.expandButton.setOnClickListener(PageClickListener(pageViewModel, 0))
        binding.infoButton.setOnClickListener(PageClickListener(pageViewModel, 1))
        // This observer is registered for every page type under the same bind lifecycle, so it
        // also ends when the holder is bound again.
        LightController.paused.observe(lifecycleOwner, ObserverAdapter(6, OnboardingTextBinder(binding, 0)))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558493, viewGroup, false)
        // missingId always holds the id being looked up. When a lookup returns null, the block
        // returns null early and missingId still names the absent view. For example, if the tab
        // layout is missing, missingId keeps the value assigned just before that lookup, and the
        // lookups after it never run.
        var missingId = 2131361796
        val binding = run bind@{
            // Each "as T?" cast yields null for an absent view, but it throws ClassCastException
            // if the view exists with another type.
            val chartLabel = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131361797
            val leftButton = ViewBindings.findChildViewById(view, missingId) as ImageButton? ?: return@bind null
            missingId = 2131361798
            val rightButton = ViewBindings.findChildViewById(view, missingId) as ImageButton? ?: return@bind null
            missingId = 2131361799
            val tabLayout = ViewBindings.findChildViewById(view, missingId) as TabLayout? ?: return@bind null
            missingId = 2131361800
            val chartLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@bind null
            missingId = 2131361920
            val valueRowLabel = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131361921
            val valueRow = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131361922
            val divider = ViewBindings.findChildViewById(view, missingId) as View? ?: return@bind null
            missingId = 2131361924
            val unitRowLabel = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131361925
            val unitRow = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131361928
            val measurementLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@bind null
            missingId = 2131361972
            val iconView = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131362128
            val expandButton = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131362230
            val infoButton = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131362288
            val cardLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@bind null
            missingId = 2131362289
            val subtitleView = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131362297
            val valueLabel = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131362298
            val titleLabel = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = 2131362299
            val measurementValueLabel = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            MeasurementContentViewBinding(
                view as ConstraintLayout,
                chartLabel,
                leftButton,
                rightButton,
                tabLayout,
                chartLayout,
                valueRowLabel,
                valueRow,
                divider,
                unitRowLabel,
                unitRow,
                measurementLayout,
                iconView,
                expandButton,
                infoButton,
                cardLayout,
                subtitleView,
                valueLabel,
                titleLabel,
                measurementValueLabel,
            )
        }
        if (binding != null) {
            return MeasurementViewHolder(binding)
        }
        // This line is reached only when a lookup failed, so missingId is the id of the view that
        // was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Removes only the recording statistics observers, the max and average values, of this
     * binding's current bind. Live value observers such as lux or ppfd stay. For a binding with no
     * stored bind, pageOwner returns the screen's owner, and the removal applies to observers
     * registered under that owner.
     */
    fun unbindObservers(pageViewModel: MeasurementPageViewModel, binding: MeasurementContentViewBinding) {
        val lifecycleOwner = pageOwner(binding)
        binding.measurementLayout.visibility = View.GONE
        LightController.averageColorTemperature.removeObservers(lifecycleOwner)
        LightController.maxFootCandles.removeObservers(lifecycleOwner)
        LightController.averageFootCandles.removeObservers(lifecycleOwner)
        LightController.maxLux.removeObservers(lifecycleOwner)
        LightController.averageLux.removeObservers(lifecycleOwner)
        LightController.maxPpfd.removeObservers(lifecycleOwner)
        LightController.averagePpfd.removeObservers(lifecycleOwner)
    }

    /**
     * One bind's lifecycle: it follows the screen's view until the holder is bound again (or the
     * view is destroyed), and its end removes the observers registered under it.
     */
    class PageLifecycle(private val screen: LifecycleOwner) : LifecycleOwner, LifecycleEventObserver {
        /**
         * The registry's state is what the observers see. This object only copies the screen's
         * events into it until end is called.
         */
        private val registry = LifecycleRegistry(this)

        init {
            screen.lifecycle.addObserver(this)
        }

        override fun getLifecycle(): Lifecycle = registry

        /**
         * Forwarding each event moves the registry through the same states as the screen, so
         * observers pause and resume with the screen.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = registry.handleLifecycleEvent(event)

        fun end() {
            // Detaching first keeps a later screen event from moving the registry back out of
            // DESTROYED.
            screen.lifecycle.removeObserver(this)
            // Reaching DESTROYED makes LiveData drop every observer registered under this owner.
            // onBindViewHolder calls end when the same binding is bound again.
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }

    companion object {
        // Shrinks the value text in 4sp steps, down to 20sp, until it fits the available width.
        @JvmStatic
        fun setValueTextFitted(binding: MeasurementContentViewBinding, text: String) {
            val container = binding.measurementValueLabel
            container.text = text

            // This is the card root's width, which is 0 before the first layout. In that case
            // availableWidth is not positive, the loop is skipped, and the text keeps size 80.
            val width = binding.root.width
            val availableWidth = (width - container.paddingStart - container.paddingEnd).toFloat()
            val scaledDensity = container.resources.displayMetrics.density
            // The paint is a copy of the label's paint, so measuring at trial sizes leaves the
            // label's own paint untouched.
            val measurePaint = TextPaint(container.paint)
            var textSize = 80.0f
            measurePaint.textSize = 80.0f * scaledDensity
            // Example with density 2 and 400 px available: size 80 gives a 160 px paint. If the
            // text measures 560 px there, each 4-unit step cuts about 28 px, so the text fits at
            // 56 (about 392 px) after six steps. The size never goes below 20, even if the text
            // still overflows.
            while (availableWidth > 0.0f && measurePaint.measureText(text) > availableWidth && textSize > 20.0f) {
                textSize -= 4.0f
                measurePaint.textSize = textSize * scaledDensity
            }

            // The size is in dp, the same unit the loop measured in. Changing this unit alone would
            // make the measurement and the display disagree.
            container.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
    }
}
