/*
 * On click of a primary choice, first hands the choice's header form, which may be null, to
 * setSystemData, then passes its descriptor form with its primary, subtitle, analytics and
 * unitSystemName fields to the dispatcher.
 */
package Ok

import app.content.SettingChoice
import app.monetization.SelectionDispatcher
import app.monetization.UserInputsProvider
import app.monetization.toDescriptorOrNull
import app.monetization.toHeaderOrNull

class FirstOptionClick(
    val viewModel: UserInputsProvider,
    val item: SettingChoice.PrimaryChoice,
    val onSubmit: SelectionDispatcher
) : Function0<kotlin.Unit> {

    override operator fun invoke() {
        val toHeaderOrNull=item.toHeaderOrNull()
        viewModel.setSystemData(toHeaderOrNull)
        val toDescriptorOrNull=item.toDescriptorOrNull()
        onSubmit.invoke(toDescriptorOrNull, item.primary, item.subtitle, item.analytics, item.unitSystemName)
    }
}
