/*
 * Supplies one fixed, shared list of fasting-result reaction choices, each an emoji title with a
 * string-resource subtitle.
 */
package rating

import com.veltelio.uniwell.R
import fasting.result2.FastingResultReactionState

object RatingOptions {
    /**
     * Values run from 1 to 4 in list order, so an option's index plus one equals its value.
     */
    val options = listOf(
        FastingResultReactionState(value = 1, title = "🥴", subtitle = R.string.fasting_reaction_bad_feeling),
        FastingResultReactionState(value = 2, title = "😐", subtitle = R.string.fasting_reaction_no_feeling),
        FastingResultReactionState(value = 3, title = "😊", subtitle = R.string.fasting_reaction_good_feeling),
        FastingResultReactionState(value = 4, title = "🤩", subtitle = R.string.fasting_reaction_wow_feeling)
    )
}
