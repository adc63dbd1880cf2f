/*
 * Shows a guidance callout with an optional title and message, plus an upper and a lower pointer
 * of which the content shows exactly one. Assigning content fills the texts and picks the pointer
 * from its position. positionPickers then moves both pointers horizontally to a given x
 * coordinate, aligned by the given gravity.
 */
package app.guidance

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ProfileHeaderBinding
import app.ui2.inflateView
import com.veltelio.uniwell.R
import workout.guidance.FormItem.Gravity
import workout.guidance.FormItem.GuidanceDetails.Content

class AvatarView(context: Context) : LinearLayout(context, null, 0) {

    val binding: ProfileHeaderBinding

    /**
     * Setting null only stores the value and leaves every view as it was last set. A resource id
     * of 0 or less hides the matching text view instead of loading a string.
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

            when (value.position) {
                Content.Position.Bottom -> {
                    binding.pickerUpView.isGone = true
                    binding.pickerDownView.isVisible = true
                }
                Content.Position.Top -> {
                    binding.pickerUpView.isVisible = true
                    binding.pickerDownView.isGone = true
                }
            }
        }

    init {
        inflateView(R.layout.view_avatar, true)
        orientation = VERTICAL
        binding = ProfileHeaderBinding.bind(this)
    }

    /**
     * Both pointers are moved, whether visible or not. Widths are 0 until the views are laid out,
     * so RIGHT and CENTER only align correctly after layout. Example: position 100 with a 40 px
     * pointer gives x 60 for RIGHT and x 80 for CENTER.
     */
    fun positionPickers(position: Float, gravity: Gravity) {
        val (badge, icon) = when (gravity) {
            Gravity.LEFT -> {
                position to position
            }
            Gravity.RIGHT -> {
                position - binding.pickerUpView.width to position - binding.pickerDownView.width
            }
            Gravity.CENTER -> {
                val iconPivot = position - binding.pickerDownView.width / 2f
                val tickPivot = position - binding.pickerUpView.width / 2f

                tickPivot to iconPivot
            }
        }

        binding.pickerUpView.x = badge
        binding.pickerDownView.x = icon
    }
}
