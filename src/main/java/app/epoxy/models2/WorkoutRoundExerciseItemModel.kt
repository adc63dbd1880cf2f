/*
 * Shows one exercise in a workout round as a list row, with its number as the subtitle and its
 * name as the title. A selected row uses the emphasis text style and the selection color, and any
 * other row uses the regular style and the default color. The underline is always shown.
 */
package app.epoxy.models2

import androidx.core.view.isVisible
import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.ListItemBinding
import app.ui2.ResourceUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class WorkoutRoundExerciseItemModel : EpoxyModelWithHolder<WorkoutRoundExerciseItemModel.WorkoutRoundExerciseItemHolder>() {
    override fun getDefaultLayout(): Int = R.layout.list_item

    @EpoxyAttribute var exerciseNumber: Int = 0
    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var exerciseName: String = ""
    /**
     * This is not an EpoxyAttribute and is fixed at true, so it plays no part in model equality
     * and cannot be set from outside.
     */
    val showUnderline: Boolean = true

    class WorkoutRoundExerciseItemHolder : ViewBindingHolder<ListItemBinding>(ListItemBinding::bind)

    override fun bind(holder: WorkoutRoundExerciseItemHolder) {
        with(holder) {
            binding.subtitleView.text = exerciseNumber.toString()
            binding.titleView.text = exerciseName
            binding.underlineView.isVisible = showUnderline
            with(binding.titleView) {
                // Both branches set both the style and the color, so a recycled view never keeps
                // the previous row's selected look.
                when {
                    selected -> {
                        // setTextAppearance can apply a text color from the style, so setTextColor
                        // must come after it for the chosen color to win.
                        setTextAppearance(R.style.TextAppearance_App_Body1_Emphasis)
                        setTextColor(ResourceUtils.getColor(binding.root.context, R.color.selection_indicator_color))
                    }
                    else -> {
                        setTextAppearance(R.style.TextAppearance_App_Body1Regular)
                        setTextColor(ResourceUtils.getColor(binding.root.context, R.color.text_color_default))
                    }
                }
            }
        }
    }
}
