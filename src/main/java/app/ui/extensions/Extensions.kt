/*
 * Collects UI helpers as extension functions: checking and padding around the mini player, styling
 * tappable legal links, a haptic trigger for Lottie animations, a notification-rationale check,
 * capitalizing a string, and showing a guidance step anchored on the mini player. The mini player
 * helpers all look up the same container id in the activity's decor view, so they can only find it
 * when the activity layout holds that container. The guidance helper first requests a form built
 * from a snapshot of that view, then subscribes for the user's answer.
 */
package app.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialog.BaseFragment
import app.text2.LinkClickableSpan
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import app.ui2.buildSpannable
import app.ui2.getColorCompat
import app.ui2.setSpanOnText
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.App
import guidance.GuidanceManager
import app.form.FormBuilder
import app.guidance.Guidance
import workout.guidance.WorkoutGuidance
import java.util.Locale

/**
 * Returns true only when the container exists in the activity window and is VISIBLE; INVISIBLE
 * counts as hidden.
 */
fun BaseFragment.hasMiniPlayer(): Boolean {
    val view = requireActivity().window.decorView.findViewById<View>(R.id.mini_player_container)
    return view != null && view.visibility == View.VISIBLE
}

fun Context.getApp() = this.applicationContext as App

/**
 * Sets the list's bottom padding from the mini player's visibility: VISIBLE gives the player's
 * height plus the base offset, GONE gives the offset alone, and any other value leaves the padding
 * unchanged. For example, a 64 px player and a 16 px offset give 80 px.
 */
fun Fragment.applyBottomPadding(
    visibility: Int,
    recyclerView: EpoxyRecyclerView
) {
    val offset = resources.getDimension(R.dimen.list_bottom_padding).toInt()
    when (visibility) {
        View.VISIBLE -> {
            // Room for the mini player once it has been laid out
            val requireActivity = requireActivity()
            val decorView = requireActivity.window.decorView
            val content: View = decorView.findViewById<View>(android.R.id.content)!!
            val container = content.findViewById<ViewGroup>(R.id.mini_player_container)

            // The height is used only after a completed layout with no pending request; before
            // that it may be zero or stale, so the padding waits for the next layout pass.
            if (container?.isLaidOut == true && container.isLayoutRequested.not()) {
                val height = container.height
                val actual = height + offset

                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    actual
                )
            } else {
                // If the container is missing, the safe call skips this and the padding is left
                // unchanged.
                container?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first means the padding is applied once, on the
                        // first layout change, not on every later one.
                        v.removeOnLayoutChangeListener(this)
                        val height = container.height
                        val actual = height + offset

                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            recyclerView.paddingTop,
                            recyclerView.paddingRight,
                            actual
                        )
                    }
                })
            }
        }
        View.GONE -> {
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                offset
            )
        }
        else -> {
            // do nothing
        }
    }
    // Lets items scroll into the padded area instead of being clipped at it; this runs for every
    // visibility value.
    recyclerView.clipToPadding = false
}

/**
 * Builds the disclaimer from a format string that takes the three labels, then gives each label a
 * white color span and its own click span.
 */
fun TextView.setLegalText(
    onTosClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onRefundClicked: () -> Unit,
) {
    val terms = context.getString(R.string.onboarding_btn_terms)
    val privacy = context.getString(R.string.onboarding_btn_privacy)
    val refund = context.getString(R.string.onboarding_btn_refund)
    val result =
        context.getString(R.string.onboarding_paywall_disclaimer, terms, privacy, refund)
    // Hides the selection highlight drawn while a link is pressed.
    highlightColor = Color.TRANSPARENT
    // Without a link movement method, clickable spans receive no taps.
    movementMethod = LinkMovementMethod.getInstance()
    val tosColor = ForegroundColorSpan(context.getColorCompat(R.color.white))
    val text = result.buildSpannable(
        terms,
        tosColor,
        LinkClickableSpan { onTosClicked() }
    )
    // New span objects are made for each label, because setting one span instance again on a
    // Spannable moves it rather than adding a second range.
    text.setSpanOnText(
        privacy,
        ForegroundColorSpan(context.getColorCompat(R.color.white)),
        LinkClickableSpan { onPrivacyClicked() }
    )
    text.setSpanOnText(
        refund,
        ForegroundColorSpan(context.getColorCompat(R.color.white)),
        LinkClickableSpan { onRefundClicked() }
    )
    setText(text)
}

/**
 * The listener fires one tap haptic when the animation passes the given fraction, then removes
 * itself.
 */
fun LottieAnimationView.addProgressListener(threshold: Float) {
    addAnimatorUpdateListener(LottieProgressListener(threshold, this))
}

/**
 * Always false below Android 13, where posting notifications needs no runtime permission, so there
 * is no rationale to show.
 */
fun Activity.shouldShowNotificationRationale(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        false
    }

/**
 * Uppercases only a lowercase first character, using the device's default locale; an empty string
 * comes back unchanged.
 */
fun String.capitalize(): String {
    return replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/**
 * Asks the guidance manager to show a button form placed over the mini player. A primary result
 * asks for further guidance and clicks the mini player; a secondary result is passed to onShown.
 * The container must be in the window, or the non-null assertion throws.
 */
suspend fun showGaldaRaMiniPlayerGuidance(
    fragment: BaseFragment,
    viewModel: GuidanceManager,
    guidance: Guidance,
    onShown: (WorkoutGuidance.Secondary) -> Unit,
) {
    val window = fragment.requireActivity().window
    val anchorView = window.decorView.findViewById<View>(R.id.mini_player_container)!!
    viewModel.request(
        requireNotNull(
            FormBuilder().apply {
                button {
                    this.guidance(guidance)
                    this.textRes = R.string.guidance_audio_start
                    this.spacing = 10
                    // The icon is a bitmap snapshot of the mini player at this moment, and the
                    // location is where the player sits in the window.
                    this.icon = anchorView.toBitmap()
                    this.location = anchorView.getLocationInWindow()
                    this.marginStart = fragment.resources.getDimension(R.dimen.padding_32x)
                    this.marginEnd = fragment.resources.getDimension(R.dimen.padding_md)
                }
            }.form
        )
    )
    // Any event type other than the two handled here is ignored.
    viewModel.subscribeForResult(guidance) { event ->
        when (event) {
            is WorkoutGuidance.Primary -> {
                viewModel.requestGuidance()
                anchorView.performClick()
            }
            is WorkoutGuidance.Secondary -> onShown.invoke(event)
            else -> Unit
        }
    }
}
