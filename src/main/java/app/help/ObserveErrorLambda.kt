/*
 * Shows the message for each resource id received, matching the Int type of errorEvents, on the
 * help fragment through MessageUtils.
 */
package app.help

import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.HelpFragment
import app.fasting.changeplantime.MessageUtils

class ObserveErrorLambda(
    private val fragment : HelpFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(messageId: Int) {
        MessageUtils.showMessage(fragment, messageId)
    }
}
