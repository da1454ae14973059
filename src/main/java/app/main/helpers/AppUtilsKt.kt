/*
 * Collects separate helpers: view fade and height animations, focus-search geometry over
 * rectangles, rounding and number formatting, resolving server-value placeholders inside data
 * nodes and pending writes, and showing or hiding the tooltips on MainFragment. Server-value
 * resolution flows from resolveNodeValues through resolveServerValuesInNode into
 * resolveServerValue, once for each value and priority. The focus helpers depend only on a
 * View.FOCUS_* constant and rectangles, and each throws IllegalArgumentException for any other
 * direction. Shared state is limited to the mutable sharedConfig, the fragment's tooltip fields
 * and the static activateTooltip on LightSourceTransitions, which the tooltip helpers read and
 * replace.
 */
@file:JvmName("AppUtilsKt")

package app.main.helpers

import analytics.AnalyticsTracker

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.onboarding.MainFragmentClickListener

import app.util.CameraUtils

import clock.TimestampSource

import snapshot.SnapshotHolder

import androidx.core.graphics.drawable.DrawableCompat

import config.AppConfig

import app.databinding.DiffuserTooltipAltBinding
import app.databinding.DiffuserTooltipBinding

import device.DeviceInfo

import androidx.appcompat.app.AlertDialog

import effects.AlphaEndAction
import effects.AnimatorListenerAdapter
import effects.RoundOutlineProvider

import formatting.NumberFormats

import io.lightray.photone.main.view.MainFragment

import app.preferences.PreferenceKeys

import app.camera.state.LightController

import app.lightsource.ui.LightSourceTransitions

import com.google.gson.JsonElement

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import kotlin.math.round

import com.google.gson.stream.JsonWriter

import com.google.gson.internal.bind.TypeAdapters

import app.logging.ErrorReporter

import resolution.ValueResolver


import snapshot.ChildKeyFactory
import snapshot.DataNode
import snapshot.MutableDataNode

import app.storage.AppPreferences

import sync.ChildValueVisitor
import sync.NodePath
import sync.PendingWrites
import sync.ServerValueSnapshot
import sync.ValueResolutionContext

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowOrientation

import app.settings.BalloonFactory
import app.settings.ValidationException

import updates.UpdateListener

import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.reflect.KClass

/**
 * Animates the alpha of a view. The view is made visible first if the target alpha is above zero.
 *
 * @param view the view to animate
 * @param alpha the target alpha value
 * @param showTime the animation duration
 * @param startDelay the animation start delay
 * @param onEnd action handed to the end action of the animation
 */
fun View.animateAlpha(alpha: Float, showTime: Long, startDelay: Long = 0, onEnd: () -> Unit = {}) {
    // Only views that fade in are made visible here; hiding a view at alpha 0 is left to the end
    // action.
    val view = this
    
    // Visibility is set before the animation starts, so a GONE or INVISIBLE view is seen fading in
    // rather than appearing at the end.
    if (alpha > 0) {
        view.setVisibility(View.VISIBLE)
    }
    val animator = view.animate().alpha(alpha).setDuration(showTime).setStartDelay(startDelay)
    val action = AlphaEndAction(alpha, view, onEnd)
    // The view's ViewPropertyAnimator is reused across calls, so clearing its listener keeps one
    // left by an earlier animation from firing on this one.
    animator.withEndAction(action).setListener(null)
}



/**
 * The Java callers' form of animateAlpha's defaults (they pass the view first, then a mask): mask
 * bit 4 leaves the start delay at 0 and bit 8 the end action empty.
 */
@JvmName("animateAlpha")
fun animateAlphaMasked(view: View, alpha: Float, showTime: Long, startDelay: Long, onEnd: (() -> Unit)?, mask: Int) {
    // Each mask bit replaces one argument with its default. For example, mask 12 sets both bits 4
    // and 8, so the call gets delay 0 and an empty end action. A null onEnd also becomes the empty
    // action.
    view.animateAlpha(alpha, showTime, if (mask and 4 != 0) 0 else startDelay, if (mask and 8 != 0 || onEnd == null) ({}) else onEnd)
}

/**
 * Has the same signature as animateAlphaMasked and only delegates to it, so callers that use
 * either JVM name get the same behaviour.
 */
@JvmName("animateAlpha\$default")
fun animateAlphaDefault(view: View, alpha: Float, showTime: Long, startDelay: Long, onEnd: (() -> Unit)?, mask: Int) =
    animateAlphaMasked(view, alpha, showTime, startDelay, onEnd, mask)

/**
 * Throws an IllegalArgumentException with no message when the argument is false, and does nothing
 * otherwise.
 */
fun checkArgument(argument: Boolean) {
    if (!argument) {
        throw IllegalArgumentException()
    }
}




/**
 * Animates from the layout's current measuredHeight, so a layout that has not been measured yet
 * starts from 0.
 */
fun animateHeight(layout: LinearLayout, height: Int, showTime: Long) {
    val action: () -> Unit = {}
    // The frame delay is a static setting of ValueAnimator, so this call also affects every other
    // animator in the process.
    ValueAnimator.setFrameDelay(25)
    val animator = ValueAnimator.ofInt(layout.measuredHeight, height).apply {
        duration = showTime
        interpolator = AccelerateDecelerateInterpolator()
        addListener(AnimatorListenerAdapter(action))
        // Each animation frame goes to UpdateListener, which holds the layout; the end listener
        // gets an empty action.
        addUpdateListener(UpdateListener(1, layout))
    }
    animator.start()
}


    /**
     * The block's result is cast to Boolean? and then unwrapped. A null result throws, and so does
     * any non-Boolean result, while ClassNotFoundException and NoSuchMethodException give false.
     */
    fun invokeOrFalse(block: () -> Any?): Boolean {
        return try {
            (block() as Boolean?)!!
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        }
    }

    /**
     * The comparison is exact and case-sensitive. Every method except "GET" and "HEAD" counts as a
     * write, including "get" and "OPTIONS".
     */
    fun isWriteMethod(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }

    /**
     * This is a mutable static field visible to Java code, and it stays null until something
     * assigns it.
     */
    @JvmField
    var sharedConfig: AppConfig? = null














/**
 * The argument is treated as nanoseconds and divided by 1,000,000 to get a millisecond Date. For
 * example, 1,500,000,000 gives a seconds part of 01.500, and the hour and minute come from the
 * default time zone.
 */
fun formatTimeMillis(nanos: Long): String {
        // A new formatter is built on each call because a SimpleDateFormat instance is not safe to
        // share between threads.
        val formatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.GERMAN)
        return formatter.format(Date(nanos / 1000000))
    }

@Throws(IOException::class)
fun serializeTo(element: JsonElement, writer: JsonWriter) {
    // Gson's own JsonElement adapter streams the whole tree into the writer, and any IOException
    // from the writer reaches the caller.
    TypeAdapters.JSON_ELEMENT.write(writer, element)
}














/**
 * The returned map holds a single "timestamp" entry, set to the source's current millis when the
 * map is built.
 */
fun createTimestampMap(source: TimestampSource): HashMap<String, Any> {
        val map: HashMap<String, Any> = HashMap()
        map["timestamp"] = source.millis()
        return map
    }

/**
 * Walks the tree depth first and deletes every entry whose name contains either marker. Children
 * are removed before their parent, so a matching directory is already emptied of matching files
 * when its own delete runs.
 */
fun deleteMixpanelImages(file: File) {
        try {
            // Directories whose names do not match are still searched but are never deleted
            // themselves.
            if (file.isDirectory()) {
                val files: Array<File>? = file.listFiles()
                if (files != null) {
                    for (child: File in files) {
                        deleteMixpanelImages(child)
                    }
                }
            }

            // Each recursive call has its own try, so a failure on one child does not stop its
            // siblings from being processed. The Boolean that delete returns is ignored.
            if (file.getName().contains("MixpanelAPI.Images.") ||
                file.getName().contains("MP_IMG_")
            ) {
                file.delete()
            }
        } catch (e: Exception) {
            // Errors while deleting are ignored.
        }
    }

/**
 * The priority is resolved through the resolver's ".priority" child, so a server-value placeholder
 * stored as the priority is replaced in the same way as a value.
 */
fun resolveServerValuesInNode(node: DataNode, resolver: ValueResolver, serverValues: Map<String?, Any?>): DataNode {
    val originalPriority = node.priority.value
    val resolvedPriority = resolveServerValue(
        originalPriority,
        resolver.getChild(ChildKeyFactory.fromString(".priority")),
        serverValues
    )
    // For a leaf, the same node instance is returned when neither the value nor the priority
    // changed, which lets callers detect no change by identity.
    if (node.isLeafNode()) {
        val leafValue = resolveServerValue(node.value, resolver, serverValues)
        if (leafValue == node.value
            && (resolvedPriority === originalPriority
                    || (resolvedPriority != null && originalPriority != null
                    && resolvedPriority == originalPriority))
        ) {
            return node
        } else {
            return DeviceInfo.nodeFromValue(leafValue, CameraUtils.parsePriority(resolvedPriority))
        }
    } else {
        // An empty non-leaf node has no children to resolve and is returned unchanged, along with
        // its unresolved priority.
        if (node.isEmpty()) {
            return node
        } else {
            val childrenNode = node as MutableDataNode
            // The visitor gets the holder and the resolver for each child, and the node read back
            // from holder.node after the walk is taken as the result.
            val holder: SnapshotHolder = SnapshotHolder(11, childrenNode)
            childrenNode.forEachChild(ChildValueVisitor(resolver, serverValues, holder), false)
            // The priority is written only when it differs, so an unchanged priority keeps
            // whatever node the children pass produced.
            if ((holder.node as DataNode).priority.value != resolvedPriority) {
                return (holder.node as DataNode).updatePriority(CameraUtils.parsePriority(resolvedPriority))
            }
            return holder.node as DataNode
        }
    }
}

/**
 * Only a map with a ".sv" key is treated as a placeholder. Every other value, and every
 * placeholder this code does not recognise, is returned unchanged.
 */
fun resolveServerValue(serverValueObj: Any?, resolver: ValueResolver, serverValues: Map<String?, Any?>): Any? {
    if (serverValueObj !is Map<*, *>) {
        return serverValueObj
    }

    val serverValue: Map<String?, Any?> = serverValueObj as Map<String?, Any?>
    if (!serverValue.containsKey(".sv")) {
        return serverValueObj
    }

    val packedObj: Any? = serverValue[".sv"]

    var resolvedObj: Any?
    if (packedObj is String) {
        val packed = packedObj
        // The string form resolves only "timestamp", and only when the caller supplied a
        // "timestamp" entry in serverValues.
        if ("timestamp" == packed && serverValues.containsKey(packed)) {
            resolvedObj = serverValues[packed]
        } else {
            return serverValueObj
        }
    } else if (packedObj is Map<*, *>) {
        val packed = packedObj as Map<String?, Any?>
        // The increment form needs a numeric "increment" value. When the current node is not a
        // numeric leaf, the delta itself becomes the new value.
        if (packed.containsKey("increment")) {
            val incrementObj: Any? = packed["increment"]
            if (incrementObj is Number) {
                val incrementDelta: Number = incrementObj
                resolvedObj = incrementDelta
                val currentSnap: DataNode = resolver.getNode()
                if (currentSnap.isLeafNode() && currentSnap.value is Number) {
                    val current: Number = currentSnap.value as Number
                    // Double case
                    if (resolvedObj is Double || resolvedObj is Float || current is Double || current is Float) {
                        resolvedObj = current.toDouble() + incrementDelta.toDouble()
                    } else { // Long case

                        // Careful about overflow here!
                        val currentLong: Long = current.toLong()
                        val deltaLong = incrementDelta.toLong()
                        val sum = currentLong + deltaLong
                        // If the sign of both summands is different than the sign of the sum, there was an overflow.
                        if (((currentLong xor sum) and (deltaLong xor sum)) >= 0) {
                            resolvedObj = sum
                        } else {
                            // Convert to double values, which has higher max value.
                            resolvedObj = current.toDouble() + incrementDelta.toDouble()
                        }
                    }
                }
            } else {
                return serverValueObj
            }
        } else {
            return serverValueObj
        }
    } else {
        return serverValueObj
    }

    // A "timestamp" entry whose value is null falls back to returning the original placeholder
    // map.
    if (resolvedObj == null) {
        return serverValueObj
    }
    return resolvedObj
}

/**
 * Builds a new PendingWrites, starting empty, instead of changing the input. Each write is
 * resolved against the sync tree at path joined with that write's relative key.
 */
fun resolveNodeValues(writes: PendingWrites, syncTree: ServerValueSnapshot, path: NodePath, serverValues: HashMap<String?, Any?>): PendingWrites {
    var resolved: PendingWrites = PendingWrites.empty
    for (child: Map.Entry<NodePath, DataNode> in writes.entries as Iterable<Map.Entry<NodePath, DataNode>>) {
        val snap = ValueResolutionContext(syncTree, path.child(child.key))
        val resolvedNode = resolveServerValuesInNode(child.value, snap, serverValues)
        resolved = resolved.addWrite(child.key, resolvedNode)
    }
    return resolved
}


/**
 * Returns the view's top-left corner in screen coordinates, taken from the two-element array that
 * getLocationOnScreen fills.
 */
fun getScreenLocation(view: View): Point {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

/**
 * Replaces whatever outline provider the view had with RoundOutlineProvider.
 */
fun setRoundOutline(view: View) {
    view.outlineProvider = RoundOutlineProvider()
}


/**
 * A null color leaves the drawable untouched. Otherwise the drawable is tinted in place with a
 * single color for all states.
 */
fun tintDrawable(drawable: Drawable, color: Int?) {
    if (color != null) {
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
    }
}

/**
 * Rasterizes only when both width and height are given; otherwise the same drawable comes back.
 * setBounds changes the bounds of the receiver itself, and createBitmap throws for a zero or
 * negative size.
 */
fun Drawable.rasterizeDrawable(context: Context, width: Int?, height: Int?): Drawable {
    var returnDrawable: Drawable = this
    if (width != null && height != null) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.setBounds(0, 0, width, height)
        this.draw(canvas)
        returnDrawable = BitmapDrawable(context.resources, bitmap)
    }
    return returnDrawable
}

/**
 * Decides whether dest should replace nearest as the focus candidate. After the beam check,
 * horizontal directions always return true, and only vertical ones go on to the distance
 * comparison.
 */
fun findNextFocus(direction: Int, source: Rect, dest: Rect, nearest: Rect): Boolean {
    // only wins if dest overlaps the source's beam while nearest does not
    if (!isInDirection(direction, source, dest) || isInDirection(direction, source, nearest)) {
        return false
    }


    // dest wins if nearest does not lie fully beyond the source in this direction
    val rotatedBeam = when (direction) {
        // For FOCUS_DOWN with source.bottom 100 and nearest.top 100, this gives false because
        // nearest starts exactly at the source's edge, so the distance comparison runs.
        View.FOCUS_LEFT -> source.left < nearest.right
        View.FOCUS_UP -> source.top < nearest.bottom
        View.FOCUS_RIGHT -> source.right > nearest.left
        View.FOCUS_DOWN -> source.bottom > nearest.top
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    if (rotatedBeam) {
        return true
    }

    // horizontal moves always prefer the overlapping beam
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        return true
    }
    // The gap between the source and dest in the move direction, clamped so that overlap counts as
    // 0.
    val dist = getDistanceInDirection(direction, source, dest)

    // distance from the source to the far edge of nearest
    val nearestDist = when (direction) {
        View.FOCUS_LEFT -> source.left - nearest.left
        View.FOCUS_UP -> source.top - nearest.top
        View.FOCUS_RIGHT -> nearest.right - source.right
        View.FOCUS_DOWN -> nearest.bottom - source.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }

    // The floor of 1 means dest can still win when nearest reaches back past the source edge. For
    // example, with FOCUS_DOWN, dest.top 130, source.bottom 100 and nearest.bottom 150, the result
    // is 30 < 50, which is true.
    return dist < max(1, nearestDist)
}


/**
 * Checks whether the two rects overlap on the axis perpendicular to the move, with edges included.
 * For FOCUS_LEFT, dest spanning y 0..10 and source spanning y 10..20 overlap because they touch at
 * 10.
 */
fun isInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
    when (direction) {
        View.FOCUS_LEFT -> return dest.bottom >= source.top && (dest.top <= source.bottom)
        View.FOCUS_UP -> return dest.right >= source.left && (dest.left <= source.right)
        View.FOCUS_RIGHT -> return dest.bottom >= source.top && (dest.top <= source.bottom)
        View.FOCUS_DOWN -> return dest.right >= source.left && (dest.left <= source.right)
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Nearest must lie further along the move direction than the source. For FOCUS_LEFT, nearest.left
 * must be left of source.left, and either nearest.right is left of source.right or nearest sits
 * entirely left of source.left.
 */
fun isCloserInDirection(direction: Int, source: Rect, nearest: Rect): Boolean {
    when (direction) {
        View.FOCUS_LEFT -> return (source.right > nearest.right || source.left >= nearest.right) && source.left > nearest.left
        View.FOCUS_UP -> return (source.bottom > nearest.bottom || source.top >= nearest.bottom) && source.top > nearest.top
        View.FOCUS_RIGHT -> return (source.left < nearest.left || source.right <= nearest.left) && source.right < nearest.right
        View.FOCUS_DOWN -> return (source.top < nearest.top || source.bottom <= nearest.top) && source.bottom < nearest.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Overlapping or reversed rects give 0, never a negative distance.
 */
fun getDistanceInDirection(direction: Int, source: Rect, dest: Rect): Int {
    var distance = 0

    when (direction) {
        View.FOCUS_LEFT -> distance = max(0, source.left - dest.right) // distance from left side of source and right side of dest
        View.FOCUS_UP -> distance = max(0, source.top - dest.bottom) // distance from top of source and bottom of dest
        View.FOCUS_RIGHT -> distance = max(0, dest.left - source.right) // distance from right side of source and left side of dest
        View.FOCUS_DOWN -> distance = max(0, dest.top - source.bottom) // distance from bottom of source and top of dest
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }

    return distance
}

/**
 * Centers use integer halves. For FOCUS_LEFT with source top 0, height 11 (center 5) and dest top
 * 20, height 4 (center 22), the result is 17.
 */
fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
    when (direction) {
        // focusing left or right, use y deltas
        View.FOCUS_LEFT, View.FOCUS_RIGHT -> return abs((source.top + source.height() / 2) - (dest.top + dest.height() / 2))
        // otherwise x deltas
        View.FOCUS_UP, View.FOCUS_DOWN -> return abs((source.left + source.width() / 2) - (dest.left + dest.width() / 2))
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Rounds to a power of ten set by the magnitude. For example, 1234.5 with 3 digits: floor(log10)
 * is 3, the multiplier is 10^1, 123.45 rounds to 123, giving 1230 before formatting.
 */
fun formatSignificant(value: Number, significantDigits: Int, format: NumberFormat): String {
    val n = value.toDouble()
    // Zero is special-cased because log10(0) is negative infinity. With 3 digits this gives
    // "0.00", and significantDigits must be at least 1 or repeat throws.
    if (n == 0.0) {
        return "0." + "0".repeat(significantDigits - 1)
    } else if (n.isNaN()) {
        return ""
    } else if (n.isInfinite()) {
        return value.toString()
    }
    val significanceMultiplier = 10.0.pow(floor(log10(abs(n))) - significantDigits + 1)
    return format.format((n / significanceMultiplier).roundToLong() * significanceMultiplier)
}

fun formatDecimal(value: Double, decimalPlaces: Int): String {
    // Negative places round to tens or higher and drop the fraction. For example, 1234.0 with -2
    // gives 12.34, rounded to 12, giving "1200", while 2 places formats as "%.2f". Locale.US
    // always uses a dot.
    return if (decimalPlaces < 0) String.format(Locale.US, "%.0f", roundToDecimals(value, decimalPlaces).toDouble()) else String.format(Locale.US, "%." + decimalPlaces + "f", value)
}

/**
 * NaN counts as negative here. -0.0 does not count, because -0.0 < 0 is false.
 */
fun Double?.isNullOrNegative(): Boolean {
    val value = this
    return value == null || value.isNaN() || value < 0
}

/**
 * Unlike isNullOrNegative, this is true for both 0.0 and -0.0.
 */
fun Double?.isNullOrNonPositive(): Boolean {
    val value = this
    return value == null || value.isNaN() || value <= 0
}

fun roundDouble(value: Double, decimalPlaces: Int): Double {
    return if (value.isNaN()) Double.NaN else roundToDecimals(value, decimalPlaces)
}

/**
 * The decimal places come first here, unlike in roundDouble. The rounding itself is done in Double
 * and then narrowed to Float.
 */
fun roundFloat(decimalPlaces: Int, value: Float): Float {
    return if (value.isNaN()) Float.NaN else roundToDecimals(value, decimalPlaces).toFloat()
}

/**
 * kotlin.math.round sends ties to the even integer. For example, 0.125 with 2 places gives 12.5,
 * which rounds to 12, so the result is 0.12. A negative decimalPlaces rounds to tens, hundreds and
 * so on.
 */
fun roundToDecimals(value: Number, decimalPlaces: Int): Double {
    val divisor = 10.0.pow(decimalPlaces.toDouble())
    return round(value.toDouble() * divisor) / divisor
}

fun formatThreeSignificant(value: Double?): String {
    // A null value throws here before any formatting.
    if (value!!.isNaN()) {
        return "NaN"
    }
    var valueRounded: Number = value
    // Magnitudes below 1e-9 are snapped to exactly 0, so they take formatSignificant's zero path
    // and come out as "0.00".
    if (abs(value) < 1e-9) {
        valueRounded = 0
    }
    return formatSignificant(valueRounded, 3, NumberFormats.defaultFormat)
}

/**
 * Both positive and negative infinity become the same "Infinity" string. Null and finite values
 * come back unchanged as Double?.
 */
fun doubleToJsonSafe(d: Double?): Any? {
    // NaN and infinite values are replaced by the strings "NaN" and "Infinity".
    return if (d != null && d.isNaN()) {
        "NaN"
    } else (if (d != null && d.isInfinite()) "Infinity" else d)
}

fun hidePeakingTooltip(fragment: MainFragment) {
    // The button is hidden even when no tooltip was ever created, because the dismiss is
    // null-safe.
    fragment.binding.peakingWarningButton.visibility = View.GONE
    fragment.peakingTooltip?.dismiss()
}

fun hideDiffuserTooltip(fragment: MainFragment) {
    fragment.binding.diffuserButton.visibility = View.GONE
    fragment.diffuserTooltip?.dismiss()
}

/**
 * Hides all five tooltips. Only the static activateTooltip is also cleared, so the fragment's own
 * fields still point to their dismissed balloons.
 */
fun MainFragment.hideTooltips() {
    hidePeakingTooltip(this)
    hideDiffuserTooltip(this)

    LightSourceTransitions.activateTooltip?.dismiss()
    LightSourceTransitions.activateTooltip = null

    infoTooltip?.dismiss()

    binding.foldWarningButton.visibility = View.GONE
    foldWarningTooltip?.dismiss()
}

fun MainFragment.showFoldWarningTooltip() {
    // Does nothing while the view model is active. A null viewModel throws here before the binding
    // check.
    if (viewModel!!.isActive()) return
    // _binding is checked rather than binding, so a call made while the view is gone is reported
    // as a warning and skipped instead of crashing.
    if (_binding?.foldWarningButton == null) {
        ErrorReporter.reportWarning(
            ValidationException("WARNING: Called showFoldWarningTooltip() without binding!")
        )
        return
    }
    binding.foldWarningButton.visibility = View.VISIBLE
    val (tooltip, content) = BalloonFactory.inflateOneLineBalloon(requireContext(), viewLifecycleOwner)
    // The one-line factory returns a pair, and the casts rely on it returning a Balloon together
    // with a DiffuserTooltipAltBinding.
    foldWarningTooltip = tooltip as Balloon
    val tooltipBinding = content as DiffuserTooltipAltBinding
    tooltipBinding.title.text = getString(2131951695)
    // The message string is formatted with AnalyticsTracker.displayValue() as its argument.
    tooltipBinding.message.text = getString(2131951694, AnalyticsTracker.displayValue())
    DeviceInfo.showTooltip(binding.foldWarningButton, foldWarningTooltip!!)
}

fun showAlsPeakingTooltip(fragment: MainFragment) {
    if (fragment.viewModel!!.isActive()) return
    if (fragment._binding?.peakingWarningButton == null) {
        ErrorReporter.reportWarning(
            ValidationException("WARNING: Called showAlsPeakingTooltip() without binding!")
        )
        return
    }
    fragment.binding.peakingWarningButton.visibility = View.VISIBLE
    val ctx = fragment.requireContext()
    val owner = fragment.viewLifecycleOwner

    // The layout is inflated with no parent and bound by hand, and each required child is looked
    // up in turn.
    val view = LayoutInflater.from(ctx).inflate(2131558542, null, false)

    // Binds the tooltip's views; missingId tracks the view looked up last for the error message.
    var missingId = 2131361979
    val actionButton: TextView? = ViewBindings.findChildViewById(view, 2131361979)
    if (actionButton != null) {
        missingId = 2131362552
        val message: TextView? = ViewBindings.findChildViewById(view, 2131362552)
        if (message != null) {
            missingId = 2131362599
            val title: TextView? = ViewBindings.findChildViewById(view, 2131362599)
            if (title != null) {
                val root = view as ConstraintLayout
                // The balloon gets its arrow on the bottom. Its layout is then set to the inflated
                // root, so the balloon shows the views bound above.
                val factory = BalloonFactory.buildBalloon(ctx, owner, 278, ArrowOrientation.BOTTOM, null)
                factory.layout = root

                fragment.peakingTooltip = factory.build()

                title.text        = fragment.getString(2131951691)
                message.text      = fragment.getString(2131951690)
                actionButton.text = fragment.getString(2131951689)

                actionButton.setOnClickListener(MainFragmentClickListener(fragment, 12))

                val anchorView = fragment.binding.peakingWarningButton
                DeviceInfo.showTooltip(anchorView, fragment.peakingTooltip!!)
                return
            }
        }
    }
    // This is reached only when one of the three lookups returned null. The exception names the ID
    // recorded for the lookup that failed.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

fun showDiffuserTooltipAndButton(fragment: MainFragment) {
    if (fragment.viewModel!!.isActive()) return

    if (fragment._binding?.diffuserButton == null) {
        ErrorReporter.reportWarning(
            ValidationException("WARNING: Called showDiffuserTooltipAndButton() without binding!")
        )
        return
    }

    // The tooltip chosen depends on the enum's ordinal. 0 gives the two-line tooltip with an
    // action button, and 1 gives the one-line tooltip with a title and message.
    when (LightController.diffuserAction.ordinal) {
        0 -> {
            val (tooltip, content) = BalloonFactory.inflateTwoLineBalloon(
                fragment.requireContext(),
                fragment.viewLifecycleOwner
            )
            fragment.diffuserTooltip  = tooltip as Balloon
            val b = content as DiffuserTooltipBinding

            b.title.text = fragment.getString(2131951934)
            b.actionButton.text = fragment.getString(2131951841)


            b.actionButton.setOnClickListener(MainFragmentClickListener(fragment, 11))
        }
        1 -> {
            val (tooltip, content) = BalloonFactory.inflateOneLineBalloon(
                fragment.requireContext(),
                fragment.viewLifecycleOwner
            )
            fragment.diffuserTooltip  = tooltip as Balloon
            val b = content as DiffuserTooltipAltBinding

            b.title.text  = fragment.getString(2131951693)
            b.message.text = fragment.getString(2131951692)
        }
        else -> return
    }

    // Any other ordinal returned above, so the button is only shown once a tooltip has been built
    // to attach to it.
    fragment.binding.diffuserButton.visibility = View.VISIBLE
    DeviceInfo.showTooltip(
        fragment.binding.diffuserButton,
        fragment.diffuserTooltip!!
    )
}

fun MainFragment.showInfoTooltip() {
    // A balloon that is already showing is left alone, so repeated calls do not stack tooltips.
    if (infoTooltip?.isShowing == true) return
    val context = context ?: return
    val theme = viewLifecycleOwner
    val text = getString(2131951936)

    infoTooltip = BalloonFactory.createTextBalloon(context, theme, text, ArrowOrientation.START)

    val infoButton = binding.infoButton
    // Showing is posted to the button's message queue so that it runs after the current pass,
    // whereas infoLayout below becomes visible immediately.
    infoButton.post { infoTooltip!!.showAlignRight(infoButton) }
    binding.infoLayout.visibility = View.VISIBLE
}

fun MainFragment.maybeShowInfoTooltip() {
    // The preference is read with a default of false, so a missing preference counts as not seen
    // and the tooltip appears.
    if (viewModel!!.isActive() ||
        AppPreferences.appPreferences.getBoolean(PreferenceKeys.infoTooltipSeen.name, false)
    ) {
        binding.infoLayout.visibility = View.GONE
    } else {
        showInfoTooltip()
    }
}

fun NavController.navigateSafely(action: NavDirections) {
    // Navigates only when the current destination declares this action ID. Otherwise the call
    // reports an error and stays where it is; a null destination counts as missing.
    if (currentDestination?.getAction(action.actionId) == null) {
        val errorMessage = "ERROR: Failed to navigate! Check why I'm called! Direction: $action, Current destination: $currentDestination"
        ErrorReporter.report(ValidationException(errorMessage))
    } else {
        navigate(action)
    }
}

fun showCenteredDialog(dialog: AlertDialog) {
    // The dialog is shown first because its window and message view are only available after show.
    dialog.show()
    val window = dialog.window
    if (window != null) {
        window.setBackgroundDrawableResource(2131231088)
    }
    // Throws if the dialog has no message view, or if that view's parent is not a LinearLayout.
    val mParent = dialog.findViewById<TextView>(android.R.id.message)!!.parent as LinearLayout
    mParent.orientation = LinearLayout.VERTICAL
    mParent.gravity = Gravity.CENTER_HORIZONTAL
}

fun Method.returnsType(returnValue: KClass<*>): Boolean {
    // Compares with the Java class, so Int::class matches a method returning primitive int.
    return returnType == returnValue.java
}
