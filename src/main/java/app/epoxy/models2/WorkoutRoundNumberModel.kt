/*
 * Shows the round number as the second text of a text-pair card.
 */
package app.epoxy.models2

import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.TextPairCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class WorkoutRoundNumberModel : EpoxyModelWithHolder<WorkoutRoundNumberModel.WorkoutRoundNumberHolder>() {
    override fun getDefaultLayout(): Int = R.layout.workout_round_number

    /**
     * The default of 0 is formatted as is if the builder never sets it.
     */
    @EpoxyAttribute var roundNumber: Int = 0

    class WorkoutRoundNumberHolder : ViewBindingHolder<TextPairCardBinding>(TextPairCardBinding::bind)

    override fun bind(holder: WorkoutRoundNumberHolder) {
        with(holder) {
            // Only textSecond gets text here; textFirst is used only to get a context.
            binding.textSecond.text =
                binding.textFirst.context.getString(R.string.feature_workout_session_round_count, roundNumber)
        }
    }
}
