/*
 * Holds the language screen's collaborators as public properties, which the continue handler
 * reaches through this object. It also holds two one-shot navigation channels, each exposed as a
 * flow for the screen to collect. The selected language is kept alongside an option list that
 * moves it to the front.
 */
package app.language

import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.locale.LocaleController
import app.model5.Language
import app.products.billing.FetchBillingProductsUseCase
import app.util.createEventFlow
import kotlinx.coroutines.flow.receiveAsFlow
import monetization.usecase.GetQuizTypeUseCase

class LanguageViewModel(
    val localizationProvider: LocaleController,
    val fetchBillingProductsUseCase: FetchBillingProductsUseCase,
    val getQuizTypeUseCase: GetQuizTypeUseCase,
    val analytics: Analytics,
) : ViewModel() {

    val mainNavigationEvents = createEventFlow<Unit>()
    /**
     * receiveAsFlow hands each event to just one collector, so a navigation signal is consumed
     * once.
     */
    val mainNavigationFlow = mainNavigationEvents.receiveAsFlow()

    val fastingNavigationEvents = createEventFlow<Unit>()
    val fastingNavigationFlow = fastingNavigationEvents.receiveAsFlow()

    /**
     * The setter is internal, so only this module can change the selection.
     */
    var selectedLanguage: Language = localizationProvider.getSelectedLanguage()
        internal set

    // The selected language is always shown first
    val languageOptions: MutableList<Language> =
        localizationProvider.getAvailableLanguages().toMutableList()
            .apply { remove(selectedLanguage); add(0, selectedLanguage) }
}
