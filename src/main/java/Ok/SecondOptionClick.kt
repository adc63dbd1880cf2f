/*
 * When a secondary choice is clicked, its header form, possibly null, goes to setSystemData before
 * its descriptor form, with the primary, subtitle, analytics and unitSystemName fields, is sent to
 * the dispatcher.
 */
package Ok

import app.content.SettingChoice
import app.monetization.SelectionDispatcher
import app.monetization.UserInputsProvider
import app.monetization.toDescriptorOrNull
import app.monetization.toHeaderOrNull

class SecondOptionClick(
    val viewModel: UserInputsProvider,
    val item: SettingChoice.SecondaryChoice,
    val onSubmit: SelectionDispatcher
) : Function0<kotlin.Unit> {

    override operator fun invoke() {
        val toHeaderOrNull=item.toHeaderOrNull()
        viewModel.setSystemData(toHeaderOrNull)
        val toDescriptorOrNull=item.toDescriptorOrNull()
        onSubmit.invoke(toDescriptorOrNull, item.primary, item.subtitle, item.analytics, item.unitSystemName)
    }
}
