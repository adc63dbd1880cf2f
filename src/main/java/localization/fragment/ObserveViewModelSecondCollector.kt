/*
 * Navigates the language fragment along R.id.action_language_second, passing null as the second
 * argument.
 */
package localization.fragment

import app.callbacks5.NavigationAction
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.localization.fragment.LanguageFragment

class ObserveViewModelSecondCollector(
    private val fragment: LanguageFragment
) {
    /**
     * Takes no value, so every call navigates the same way.
     */
    fun collect() {
        // navigation action resource id
        fragment.navigateTo(NavigationAction(R.id.action_language_second), null)
    }
}
