/*
 * View helpers for search field focus, fade and spring animations, haptics, styled snackbars and
 * dimmed disabled states. The snackbar builders share one pattern: build with Snackbar.make, tint
 * the text and background from app colors, anchor only when a non-zero view id is given, then show
 * and return the instance. UiText overloads resolve the text first and delegate to the String
 * versions.
 */
package app.ui2

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.base.UiText
import com.google.android.material.snackbar.Snackbar
import com.veltelio.uniwell.R

/**
 * Works on the SearchView's inner text field, found by the appcompat id; if it is missing, nothing
 * happens.
 */
fun SearchView.clearSearchFocus() {
    this.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.run {
        clearFocus()
        hideKeyboard()
    }
}

fun View.fadeIn(
    duration: Long = 300L,
    startDelay: Long = 0L,
    onEnd: (() -> Unit)? = null
) {
    // Alpha drops to 0 before the view becomes visible so it does not flash at full opacity; an
    // already visible view skips the animation and gets onEnd at once.
    if (this.visibility != View.VISIBLE) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        animate().run {
            alpha(1f)
            setDuration(duration)
            setStartDelay(startDelay)
            setListener(ShowAnimatorListener(this, this@fadeIn, onEnd))
            start()
        }
    } else {
        onEnd?.invoke()
    }
}

fun View.fadeOut(
    duration: Long = 300L,
    onEnd: (() -> Unit)? = null
) {
    // Only a visible view fades; hidden or gone views just get onEnd at once.
    if (this.visibility == View.VISIBLE) {
        this.alpha = 1f
        animate().run {
            alpha(0f)
            setDuration(duration)
            // animate() hands back the view's reused animator, so a delay left by fadeIn is
            // cleared here.
            setStartDelay(0L)
            // View.GONE is the visibility handed to the listener together with onEnd.
            setListener(VisibilityAnimatorListener(this@fadeOut, this, View.GONE, onEnd))
            start()
        }
    } else {
        onEnd?.invoke()
    }
}

fun View.createSpringAnimation(
    springAnimationType: DynamicAnimation.ViewProperty,
    finalPosition: Float
): SpringAnimation {
    // A damping ratio of 0.75 is below 1, so the spring overshoots slightly before settling;
    // stiffness 200 sets how hard it pulls.
    return SpringAnimation(this, springAnimationType).also {
        it.spring = SpringForce(finalPosition).apply {
            stiffness = 200f
            dampingRatio = 0.75f
        }
    }
}

fun SearchView.showSearchKeyboard() {
    this.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.run {
        requestFocus()
        showKeyboard()
    }
}

/**
 * Closes the soft keyboard for this view's window token and returns quietly when no
 * InputMethodManager is available.
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService<InputMethodManager>() ?: return
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun EditText.showKeyboard() {
    val inputMethodManager =
        context.getSystemService<InputMethodManager>() ?: return
    // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may decline
    // to show the keyboard.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun performHapticFeedback(feedbackConstant: Int, view: View) {
    // CONFIRM and REJECT exist only from Android R, so on older versions the call is skipped and
    // nothing plays.
    if ((feedbackConstant == HapticFeedbackConstants.CONFIRM) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
        return
    }
    if ((feedbackConstant == HapticFeedbackConstants.REJECT) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
        return
    }
    // FLAG_IGNORE_VIEW_SETTING plays the effect even when haptic feedback is disabled on the view.
    view.performHapticFeedback(feedbackConstant, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
}

fun View.performTapHaptic() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, this)
}

/**
 * Resource text is formatted with its args spread into getString; Simple text is used as is.
 */
fun View.showSnackbar(
    uiText: UiText,
    anchorViewId: Int = 0,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar = showSnackbarMessage(
    message = when (uiText) {
        is UiText.Resource -> context.getString(
            uiText.resId,
            *uiText.args.toTypedArray()
        )
        is UiText.Simple -> uiText.text
    },
    anchorViewId = anchorViewId,
    duration = duration
)

fun View.showSnackbarMessage(
    message: String,
    anchorViewId: Int = 0,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar = Snackbar.make(this, message, duration).apply {
    setTextColor(ContextCompat.getColor(this@showSnackbarMessage.context, R.color.snackbar_text))
    setBackgroundTint(ContextCompat.getColor(this@showSnackbarMessage.context, R.color.snackbar_background))
    // An id of 0 means no anchor; otherwise the snackbar sits above the view with that id.
    if (anchorViewId != 0) {
        setAnchorView(anchorViewId)
    }
    show()
}

fun View.showSnackbarMessage(
    @StringRes messageRes: Int,
    anchorViewId: Int = 0
): Snackbar = showSnackbarMessage(
    context.getString(messageRes),
    anchorViewId,
    Snackbar.LENGTH_SHORT
)

fun View.showSnackbarWithAction(
    @StringRes messageRes: Int,
    @StringRes actionRes: Int,
    anchorViewId: Int = 0,
    actionCallback: () -> Unit,
    duration:Int = Snackbar.LENGTH_SHORT
): Snackbar = Snackbar.make(this, messageRes, duration).apply {
    setAction(actionRes) { actionCallback() }
    setTextColor(ContextCompat.getColor(this@showSnackbarWithAction.context, R.color.snackbar_text))
    setBackgroundTint(ContextCompat.getColor(this@showSnackbarWithAction.context, R.color.snackbar_background))
    if (anchorViewId != 0) {
        setAnchorView(anchorViewId)
    }
    show()
}

/**
 * Stays until it is dismissed or the action is tapped, shows up to five lines and uses its own
 * indefinite background tint.
 */
fun View.showIndefiniteSnackbarWithAction(
    uiText: UiText.Resource,
    @StringRes actionRes: Int,
    anchorViewId: Int = 0,
    actionCallback: () -> Unit
): Snackbar = Snackbar.make(
    this,
    context.getString(uiText.resId, *uiText.args.toTypedArray()),
    Snackbar.LENGTH_INDEFINITE
).apply {
    // The safe call keeps the default line limit when the message TextView is not found.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
    setAction(actionRes) { actionCallback() }
    setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
    setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_indefinite_background))
    if (anchorViewId != 0) {
        setAnchorView(anchorViewId)
    }
    show()
}

fun View.showLongSnackbar(
    uiText: UiText,
    anchorViewId: Int = 0,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar = showLongSnackbarMessage(
    message = when (uiText) {
        is UiText.Resource -> context.getString(
            uiText.resId,
            *uiText.args.toTypedArray()
        )
        is UiText.Simple -> uiText.text
    },
    anchorViewId = anchorViewId,
    duration = duration
)

/**
 * Same as showSnackbarMessage apart from the five-line limit and the long background tint;
 * duration still defaults to LENGTH_SHORT.
 */
fun View.showLongSnackbarMessage(
    message: String,
    anchorViewId: Int = 0,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar = Snackbar.make(this, message, duration).apply {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
    setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
    setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_long_background))
    if (anchorViewId != 0) {
        setAnchorView(anchorViewId)
    }
    show()
}

/**
 * Unlike the other overloads, this one returns nothing, so callers cannot keep the snackbar.
 */
fun View.showLongSnackbarMessage(
    @StringRes messageRes: Int,
    anchorViewId: Int = 0
) {
    showLongSnackbarMessage(
        context.getString(messageRes),
        anchorViewId,
        Snackbar.LENGTH_SHORT
    )
}

/**
 * Disabled views are dimmed to 40 percent opacity, and enabling restores full opacity.
 */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.4f
}
