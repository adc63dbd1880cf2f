/*
 * Clicking a tertiary choice passes its header form, possibly null, to setSystemData first, and
 * only then sends its descriptor form together with its primary, subtitle, analytics and
 * unitSystemName fields to the dispatcher.
 */
package Ok

import app.content.SettingChoice
import app.monetization.SelectionDispatcher
import app.monetization.UserInputsProvider
import app.monetization.toDescriptorOrNull
import app.monetization.toHeaderOrNull

class ThirdOptionClick(
    val viewModel: UserInputsProvider,
    val item: SettingChoice.TertiaryChoice,
    val onSubmit: SelectionDispatcher
) : Function0<kotlin.Unit> {

    override operator fun invoke() {
        val toHeaderOrNull=item.toHeaderOrNull()
        viewModel.setSystemData(toHeaderOrNull)
        val toDescriptorOrNull=item.toDescriptorOrNull()
        onSubmit.invoke(toDescriptorOrNull, item.primary, item.subtitle, item.analytics, item.unitSystemName)
    }
}
