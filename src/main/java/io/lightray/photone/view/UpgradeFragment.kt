/*
 * Shows the upgrade screen. onViewCreated logs where the screen was opened from and observes pro
 * state and device support for the view's lifetime. It also fills a horizontal pager with four
 * feature slides sorted using the navigation key, then sets up three plan cards and the action
 * buttons. selectedPlan starts as the yearly plan, matching the yearly card's initial selection.
 * selectPlan changes the plan together with card selection, the savings label style and whether
 * continue is enabled. Click listeners receive this fragment and an index that tells them apart.
 */
package io.lightray.photone.view

import io.lightray.photone.databinding.FragmentUpgradeBinding
import device.DeviceChecks
import app.upsell.ProPlan
import app.upsell.ProState
import app.settings.viewBinding
import app.analytics.Analytics
import app.upsell.Globals
import io.lightray.photone.models.ProFeatureItem
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import device.applyInsets
import com.google.android.material.tabs.TabLayoutMediator
import app.main.helpers.setRoundOutline
import tabs.IndicatorTabConfigurator
import io.lightray.photone.R
import io.lightray.photone.models.ProFeatureKey
import app.observer.ObserverAdapter

class UpgradeFragment : Fragment(R.layout.fragment_upgrade) {
    private val _binding by viewBinding(FragmentUpgradeBinding::bind)
    /**
     * The getter asserts non-null with !!, so reading binding while the delegate yields null
     * throws a NullPointerException.
     */
    val binding: FragmentUpgradeBinding
        get() = _binding!!

    private val args: UpgradeFragmentArgs by navArgs()

    /**
     * Defaults to PRO_YEARLY, which matches the yearly card being marked selected in
     * onViewCreated. selectPlan keeps the two in step after that.
     */
    var selectedPlan: ProPlan = ProPlan.PRO_YEARLY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(binding.safeArea)

        // "Opened From" uses args.source when present and falls back to the key's triggerName when
        // source is null.
        Analytics.logEventWithProperties(
            "Upgrade Screen displayed",
            mapOf("Opened From" to (args.source ?: args.key.triggerName)),
        )

        (ProState.proState as LiveData<Boolean>).observe(
            viewLifecycleOwner,
            ObserverAdapter(11, UpgradeCallback(this, 0)),
        )

        (DeviceChecks.deviceSupported as LiveData<Boolean>).observe(
            viewLifecycleOwner,
            ObserverAdapter(11, UpgradeCallback(this, 1)),
        )

        val context = requireContext()
        val keyToPutAtFirst = args.key
        // The list is declared in a fixed order. sortedWith returns a new list with a stable sort,
        // so items the comparator treats as equal keep this order. KeyFirstComparator receives
        // args.key.
        val items = listOf(
            ProFeatureItem(
                key = ProFeatureKey.PRO_SETTINGS_KEY,
                title = context.getString(R.string.PROSETTINGSTITLE_IN_PROFEATURESSLIDER),
                subtitle = context.getString(R.string.PROSETTINGSSUBTITLE_IN_PROFEATURESSLIDER),
                icon = AppCompatResources.getDrawable(context, R.drawable.icon_profeatures_pro),
            ),
            ProFeatureItem(
                key = ProFeatureKey.PRO_GUIDES_KEY,
                title = context.getString(R.string.GUIDESTITLE_IN_PROFEATURESSLIDER),
                subtitle = context.getString(R.string.GUIDESSUBTITLE_IN_PROFEATURESSLIDER),
                icon = AppCompatResources.getDrawable(context, R.drawable.icon_profeatures_guides),
            ),
            ProFeatureItem(
                key = ProFeatureKey.PRO_SUPPORT_KEY,
                title = context.getString(R.string.SUPPORTTITLE_IN_PROFEATURESSLIDER),
                subtitle = context.getString(R.string.SUPPORTSUBTITLE_IN_PROFEATURESSLIDER),
                icon = AppCompatResources.getDrawable(context, R.drawable.icon_profeatures_support),
            ),
            ProFeatureItem(
                key = ProFeatureKey.PRO_BACKER_KEY,
                title = context.getString(R.string.BACKERTITLE_IN_SETTINGS),
                subtitle = context.getString(R.string.BACKERSUBTITLE_IN_SETTINGS),
                icon = AppCompatResources.getDrawable(context, R.drawable.icon_profeatures_badge),
            ),
        ).sortedWith(
            KeyFirstComparator(6, keyToPutAtFirst),
        )

        binding.pager.adapter = ProFeaturesAdapter(2, items)

        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to two pages on each side of the current one attached. With four items, every
        // page is kept once the second page is current.
        binding.pager.offscreenPageLimit = 2
        // The transformer receives the sum of two dimensions in pixels as getDimension returns
        // them. For example, 64px and 96px would give 160f.
        binding.pager.setPageTransformer(
            UpgradePageTransformer(
                resources.getDimension(R.dimen.padding_8x) +
                    resources.getDimension(R.dimen.padding_12x),
            ),
        )

        binding.pager.registerOnPageChangeCallback(PageChangeCallback(requireContext()))

        // attach() requires the pager to already have an adapter, so it must follow the adapter
        // assignment above or it throws IllegalStateException.
        TabLayoutMediator(
            binding.pageIndicator,
            binding.pager,
            IndicatorTabConfigurator(16),
        ).attach()

        // Marks the yearly card selected directly instead of calling selectPlan. As a result,
        // Globals.refreshState and the continue-button check do not run here.
        binding.yearlyPlan.root.isSelected = true
        binding.saveOnYearlyLabel.text = getString(R.string.upgrade_savings)
        binding.saveOnYearlyLabel.setRoundOutline()

        binding.yearlyPlan.root.setRoundOutline()
        binding.yearlyPlan.label.text = getString(R.string.upgrade_yearly)
        binding.yearlyPlan.price.text = getString(R.string.upgrade_savings)
        binding.yearlyPlan.root.setOnClickListener(UpgradeClickListener(this, 4))

        binding.monthlyPlan.root.setRoundOutline()
        binding.monthlyPlan.label.text = getString(R.string.upgrade_monthly)
        binding.monthlyPlan.price.text = getString(R.string.upgrade_savings)
        binding.monthlyPlan.root.setOnClickListener(UpgradeClickListener(this, 5))

        binding.lifetimePlan.root.setRoundOutline()
        binding.lifetimePlan.label.text = getString(R.string.upgrade_lifetime)
        binding.lifetimePlan.price.text = getString(R.string.upgrade_savings)
        binding.lifetimePlan.root.setOnClickListener(UpgradeClickListener(this, 6))

        binding.closeButton.setOnClickListener(UpgradeClickListener(this, 0))
        binding.continueButton.setOnClickListener(UpgradeClickListener(this, 1))
        binding.restoreButton.setOnClickListener(UpgradeClickListener(this, 2))
        binding.termsButton.setOnClickListener(UpgradeClickListener(this, 3))
    }

    /**
     * Calls Globals.refreshState before changing anything.
     */
    fun selectPlan(plan: ProPlan) {
        Globals.refreshState()
        selectedPlan = plan
        // Exactly one card is selected for PRO_MONTHLY, PRO_YEARLY or PRO_LIFETIME_INAPP; any
        // other plan deselects all three.
        binding.monthlyPlan.root.isSelected = plan == ProPlan.PRO_MONTHLY
        binding.yearlyPlan.root.isSelected = plan == ProPlan.PRO_YEARLY
        binding.lifetimePlan.root.isSelected = plan == ProPlan.PRO_LIFETIME_INAPP

        // Only the yearly plan gets the dominant background and textSurfaceSecondary. Selecting
        // PRO_MONTHLY, for example, gives the small-radius background and textSecondaryEmphasis.
        val backgroundId = if (plan == ProPlan.PRO_YEARLY) R.drawable.fill_card_dominant else R.drawable.fill_card_dominant_small_radius
        val textColor = if (plan == ProPlan.PRO_YEARLY) R.color.textSurfaceSecondary else R.color.textSecondaryEmphasis

        binding.saveOnYearlyLabel.background = AppCompatResources.getDrawable(requireContext(), backgroundId)
        binding.saveOnYearlyLabel.setTextColor(ContextCompat.getColor(requireContext(), textColor))

        // Continue is enabled only when the chosen plan has a non-null productId.
        binding.continueButton.isEnabled = selectedPlan.productId != null
    }
}
