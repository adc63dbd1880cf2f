/*
 * Shows a guidance card with an optional title, message, two buttons and a looping Lottie
 * animation, plus an upper and a lower pointer that the content switches between. Assigning
 * content fills or hides each part. The two listener properties are called when their buttons are
 * clicked. setPickerPosition centres both pointers on a horizontal coordinate.
 */
package app.guidance

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ContentCardBinding
import app.ui2.inflateView
import com.airbnb.lottie.LottieDrawable
import com.veltelio.uniwell.R
import workout.guidance.FormItem.ContentCard.Content

class ContentCardView(context: Context) : LinearLayout(context, null, 0) {

    val binding: ContentCardBinding

    /**
     * The click handler set in the content setter reads this when the button is clicked. It may
     * therefore be assigned before or after content, and null makes a click do nothing.
     */
    var primaryButtonListener: (() -> Unit)? = null

    var secondaryButtonListener: (() -> Unit)? = null

    /**
     * Null only stores the value and leaves the views as they were. Each part is shown only when
     * its resource id is above 0.
     */
    var content: Content? = null
        set(value) {
            field = value

            if (value == null) return

            if (value.titleRes > 0) {
                binding.titleView.isVisible = true
                binding.titleView.text = context.getString(value.titleRes)
            } else {
                binding.titleView.isGone = true
            }

            if (value.messageRes > 0) {
                binding.messageView.isVisible = true
                binding.messageView.text = context.getString(value.messageRes)
            } else {
                binding.messageView.isGone = true
            }

            if (value.primaryButtonRes > 0) {
                binding.primaryButtonView.isVisible = true
                binding.primaryButtonView.text = context.getString(value.primaryButtonRes)
                binding.primaryButtonView.setOnClickListener { primaryButtonListener?.invoke() }
            } else {
                binding.primaryButtonView.isGone = true
            }

            if (value.secondaryButtonRes > 0) {
                binding.secondaryButtonView.isVisible = true
                binding.secondaryButtonView.text = context.getString(value.secondaryButtonRes)
                binding.secondaryButtonView.setOnClickListener { secondaryButtonListener?.invoke() }
            } else {
                binding.secondaryButtonView.isGone = true
            }

            // The animation loops without end. Each time content with a positive id is set, the
            // animation is loaded from that resource and started again.
            if (value.lottieRes > 0) {
                binding.lottieAnimationView.isVisible = true
                binding.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                binding.lottieAnimationView.setAnimation(value.lottieRes)
                binding.lottieAnimationView.playAnimation()
            } else {
                binding.lottieAnimationView.isGone = true
            }

            // 8 shows the lower pointer, 16 the upper one
            when (value.position) {
                8 -> {
                    binding.pickerUpView.isGone = true
                    binding.pickerDownView.isVisible = true
                }
                16 -> {
                    binding.pickerUpView.isVisible = true
                    binding.pickerDownView.isGone = true
                }
            }
        }

    init {
        inflateView(R.layout.view_content_card, true)
        orientation = VERTICAL
        binding = ContentCardBinding.bind(this)
    }

    /**
     * Each pointer's x becomes position minus half its own width, so 200 with a 24 px pointer
     * gives 188. Widths are 0 before layout, which puts the left edge at position instead.
     */
    fun setPickerPosition(position: Float) {
        binding.pickerUpView.x = position - binding.pickerUpView.width / 2f
        binding.pickerDownView.x = position - binding.pickerDownView.width / 2f
    }
}
