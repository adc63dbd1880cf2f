/*
 * Draws a dimmed, touch-absorbing overlay that turns each guidance request into on-screen content.
 * While attached, it collects GuidanceManager.requestsFlow on the main thread in a scope tied to
 * job. Each drawing request first removes the previous children: Bubble and GuidanceDetails place
 * a decoded image at a window position with a bubble or avatar view beside it, ViewItem shows an
 * inflated, bound layout, and Hidden fades the overlay out. Taps are reported back to the manager.
 * The manager is injected in init, and job is created on attach and cancelled on detach, so
 * collection runs only while attached.
 */
package com.veltelio.uniwell.presentation.guidance.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import app.ui.extensions.getApp
import com.veltelio.uniwell.R
import extensions.catchErrors
import guidance.GuidanceManager
import workout.guidance.FormItem
import app.guidance.AvatarView
import guidanceviews.GuidanceBubbleView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import app.ui2.fadeIn
import app.ui2.fadeOut
import app.ui.util2.getLocationInWindow
import app.ui.util2.setDebouncedClickListener
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit

class UserGuidanceLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0), CoroutineScope {

    /**
     * Set by injection in init, except in layout previews; onAttachedToWindow returns before
     * reading it in that case.
     */
    lateinit var guidanceManager: GuidanceManager

    /**
     * A new job is made on each attach, because a cancelled job cannot launch again; reading
     * coroutineContext before the first attach throws, since the property is lateinit.
     */
    lateinit var job: CompletableJob
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val sideMargin: Int
    private val verticalGap: Int

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        sideMargin = context.resources.getDimensionPixelSize(R.dimen.uw_padding_large)
        verticalGap = context.resources.getDimensionPixelSize(R.dimen.uw_padding_content_small)
        // Clickable, so taps on the dimmed area are consumed here and do not reach views below.
        isClickable = true
        isFocusable = true
        if (!isInEditMode) {
            context.getApp()
                .appComponent
                .injectUserGuidanceLayout(this)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The dim colour is painted before the children are drawn, so it lies behind the image and
        // bubble.
        canvas.drawColor(ContextCompat.getColor(context, R.color.uw_opacity_dark_24))
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This is assigned before the edit-mode return, so onDetachedFromWindow always has a job
        // to cancel.
        job = (Job())
        if (isInEditMode) return

        guidanceManager
            .requestsFlow
            .onEach { guidance ->
                when (guidance) {
                    FormItem.Hidden -> {
                        // Taps stop being reported while the overlay fades; it becomes gone only
                        // when the fade ends.
                        setOnClickListener(null)
                        fadeOut { isGone = true }
                    }
                    is FormItem.Bubble -> {
                        setOnClickListener(null)
                        removeAllViews()

                        val tour = guidance.content

                        val publicImage = guidance.image

                        val imageBytes = publicImage.bytes
                        if (imageBytes != null) {
                            // Taps on the dim area are reported only when timeoutMs is negative;
                            // otherwise they are still consumed, but the listener was cleared
                            // above, so nothing is reported.
                            if (tour.timeoutMs < 0) {
                                // The one-second debounce collapses repeated taps into one report.
                                setDebouncedClickListener(TimeUnit.SECONDS.toMillis(1)) {
                                    guidanceManager.onTourOutsideClick(guidance)
                                }
                            }

                            fadeIn()

                            // The image position is in window coordinates; subtracting the
                            // overlay's own window y converts it, e.g. an image at 600 in an
                            // overlay starting at 80 gets y 520. x is used unchanged.
                            val (_, rootY) = getLocationInWindow()

                            val bubble = GuidanceBubbleView(context).apply {
                                setContent(tour)
                                setPrimaryButtonListener { guidanceManager.onTourButtonClick(guidance) }
                                setSecondaryButtonListener { guidanceManager.dismiss(guidance) }
                                // Invisible rather than gone, so the bubble is still measured and
                                // laid out and its height is known before show() runs.
                                isInvisible = true
                            }
                            val picker =
                                ImageView(context).apply {
                                    isInvisible = true
                                    adjustViewBounds = true
                                    // BitmapFactory returns null for undecodable bytes, and the
                                    // image view then shows nothing.
                                    setImageBitmap(BitmapFactory.decodeStream(ByteArrayInputStream(imageBytes)))
                                    val (x, y) = publicImage.position
                                    this.x = x.toFloat()
                                    this.y = y.toFloat() - rootY
                                }

                            addView(picker, MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT))

                            // The bubble spans the overlay width minus sideMargin on each side.
                            val bubbleParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                marginStart = sideMargin
                                marginEnd = sideMargin
                            }

                            addView(bubble, bubbleParams)

                            fun updateTooltipPosition() {
                                // Position 8 puts the bubble above the picker, anything else below it
                                bubble.y = if (tour.position == 8) {
                                    // bubble.height is valid only after layout, which is why this
                                    // runs inside doOnLayout.
                                    picker.y - bubble.height - verticalGap
                                } else {
                                    picker.y + picker.height + verticalGap
                                }
                                val pickerX = publicImage
                                    .position[0]
                                    .toFloat()
                                val leftOffset = (bubble.layoutParams as? MarginLayoutParams)
                                    ?.marginStart
                                    ?: 0

                                // The value is the picker's centre measured from the bubble's left
                                // edge, e.g. a picker at x 300 with width 100 and marginStart 48
                                // gives 50 + 252 = 302.
                                bubble.setPickerPosition(picker.width / 2f + (pickerX - leftOffset))
                            }

                            // addView requested a layout, so this block waits for the next layout
                            // pass, when the picker and bubble have sizes.
                            doOnLayout {
                                updateTooltipPosition()
                                // The picker fades in over 500 ms, and the bubble appears only
                                // once that finishes.
                                picker.fadeIn(500) { bubble.show() }
                            }
                        }
                    }
                    is FormItem.GuidanceDetails -> {
                        // Unlike Bubble, outside taps are always reported here, and the listener
                        // is set before the image check, so it stays even when no image is shown.
                        setDebouncedClickListener(TimeUnit.SECONDS.toMillis(1)) {
                            guidanceManager.onTourOutsideClick(guidance)
                        }
                        removeAllViews()

                        val details = guidance.content
                        val publicImage = guidance.image
                        val imageBytes = publicImage.bytes
                        // Without image bytes nothing is added or faded in; the overlay keeps its
                        // earlier visibility with no children.
                        if (imageBytes != null) {
                            fadeIn()

                            val (_, rootY) = getLocationInWindow()

                            val picker =
                                ImageView(context).apply {
                                    adjustViewBounds = true
                                    setImageBitmap(BitmapFactory.decodeStream(ByteArrayInputStream(imageBytes)))
                                    // Tapping the image itself counts as the step's button click.
                                    setOnClickListener {
                                        guidanceManager.onTourButtonClick(guidance)
                                    }
                                    val (x, y) = publicImage.position
                                    this.x = x.toFloat()
                                    this.y = y.toFloat() - rootY
                                }

                            addView(picker, MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT))

                            val centerView =
                                AvatarView(context).apply {
                                    content = details
                                }

                            val centerParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                marginStart = sideMargin
                                marginEnd = sideMargin
                            }

                            addView(centerView, centerParams)

                            fun anchorTooltip() {
                                // Top puts the view a gap above the picker, and Bottom a gap below
                                // it.
                                centerView.y = when (details.verticalAlignment) {
                                    FormItem.VerticalAlignment.Top -> picker.y - centerView.height - verticalGap
                                    FormItem.VerticalAlignment.Bottom -> picker.y + picker.height + verticalGap
                                }
                                // Setting x overrides the margin-based position; e.g. Center with
                                // a picker at 100, picker width 200 and view width 120 gives 100 +
                                // 40 = 140.
                                centerView.x = when (details.horizontalAlignment) {
                                    FormItem.HorizontalAlignment.Start -> picker.x
                                    FormItem.HorizontalAlignment.End -> picker.x + picker.width - centerView.width
                                    FormItem.HorizontalAlignment.Center -> picker.x + (picker.width - centerView.width) / 2f
                                }
                            }

                            fun adjustWidth() {
                                // fillWidth keeps the measured width; otherwise the width is
                                // capped at the small hero image size.
                                val targetWidth = if (details.fillWidth) {
                                    centerView.width
                                } else {
                                    min(centerView.width, resources.getDimensionPixelSize(R.dimen.uw_hero_image_size_small))
                                }
                                // Changing the layout params triggers another layout, after which
                                // the view's final width is known.
                                centerView.updateLayoutParams {
                                    this.width = targetWidth
                                }
                            }

                            doOnLayout {
                                adjustWidth()
                                // Anchoring runs on every later layout of the overlay, so the
                                // position uses the width set by adjustWidth rather than the first
                                // measurement.
                                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> anchorTooltip() }
                            }
                        }
                    }
                    is FormItem.ViewItem -> {
                        // Taps on the dim area around the inflated layout report a view click,
                        // debounced by one second.
                        setDebouncedClickListener(TimeUnit.SECONDS.toMillis(1)) {
                            guidanceManager.onTourViewClick(guidance)
                        }

                        fadeIn()
                        removeAllViews()

                        val inflater = LayoutInflater.from(context)
                        val view = inflater.inflate(guidance.layoutRes, null)
                        // Taps on the inflated root report a root click instead, separately from
                        // taps on the dim area.
                        view.setDebouncedClickListener(TimeUnit.SECONDS.toMillis(1)) {
                            guidanceManager.onTourRootViewClick(guidance)
                        }
                        // With no bind function, or a null result, nothing is added, and the
                        // overlay shows only its dimmed background.
                        guidance.bind
                            ?.invoke(view)
                            ?.let { binding ->
                                addView(binding.root)
                                // onBound runs after the root is added, so it can rely on the view
                                // being attached to the overlay.
                                guidance.onBound?.invoke(binding)
                            }
                    }
                    // This overlay draws only Hidden, Bubble, GuidanceDetails and ViewItem.
                    else -> Unit
                }
            }
            .catchErrors()
            .launchIn(this)
    }

    /** A tap on a guidance step's dialog button takes the step: the overlay hides, result primary. */
    fun showDialogStep(details: FormItem.Details) {
        guidanceManager.onTourButtonClick(details)
    }

    /** A tap on the overlay around shown details closes them: the overlay hides, result secondary. */
    fun showDetails(details: FormItem.Details) {
        guidanceManager.onTourOutsideClick(details)
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops collection, so a detached overlay does no more view work; the next
        // attach creates a fresh job.
        job.cancel()
        super.onDetachedFromWindow()
    }
}
