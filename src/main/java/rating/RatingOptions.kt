package rating

import com.veltelio.uniwell.R
import fasting.result2.PellaBexReactionState

/**
 * Ids run from 1 to 4 in list order, going from the worst feeling to the best; each emoji is
 * paired with a matching colour.
 */
object RatingOptions {
    val options = listOf(
        PellaBexReactionState(id = 1, content = "🥴", color = R.color.colorReactionBadFeeling),
        PellaBexReactionState(id = 2, content = "😐", color = R.color.colorReactionNoFeeling),
        PellaBexReactionState(id = 3, content = "😊", color = R.color.colorReactionGoodFeeling),
        PellaBexReactionState(id = 4, content = "🤩", color = R.color.colorReactionWowFeeling)
    )
}
