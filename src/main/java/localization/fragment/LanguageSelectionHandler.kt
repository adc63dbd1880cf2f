/*
 * Reads the language at a list position from the fragment's view model and makes it the selected
 * language.
 */
package localization.fragment

import com.veltelio.uniwell.presentation.localization.fragment.LanguageFragment

class LanguageSelectionHandler(
    private val position: Int,
    private val fragment: LanguageFragment
) {
    fun handle() {
        val viewModel = fragment.viewModel
        val language = viewModel.languages[position]
        // An unchanged selection is neither stored nor sent again.
        if (language != viewModel.selectedLanguage) {
            viewModel.selectedLanguage = language
            viewModel.languageChannel.send(language)
        }
    }
}
