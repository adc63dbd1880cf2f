/*
 * Sends the fasting fragment to the result destination through PellaBexAction, copying the
 * request's record id, start millis and end millis into the action unchanged.
 */
package app.di.fasting

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingResultScreenInput

class FastingResultNavigator(private val fragment: FastingFragment) {
    fun navigate(intention: FastingResultScreenInput) {
        fragment.navigateTo(
            PellaBexAction(
                intention.fastingRecordId,
                intention.fastingStartMillis,
                intention.fastingEndMillis,
            ),
            null,
        )
    }
}
