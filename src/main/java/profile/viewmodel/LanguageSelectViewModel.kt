package profile.viewmodel

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.locale.LocaleController
import app.model5.Language

/**
 * Language list and current selection are read once at construction; later locale changes are not
 * reflected here.
 */
public class LanguageSelectViewModel(private val localizationProvider: LocaleController, private val analytics: Analytics) : ViewModel() {

    /**
     * First is the choosable languages, second the one currently selected.
     */
    val languageState = MutableLiveData<Pair<List<Language>, Language>>();


    init {
        val languageList = localizationProvider.getAvailableLanguages()
        val currentLanguage = localizationProvider.getSelectedLanguage()
        languageState.value = Pair(languageList, currentLanguage)
    }

    /** Makes [language] the app's language and marks it as the selected one in the list. */
    fun setLanguage(language: Language) {
        localizationProvider.setSelectedLanguage(language)
        languageState.value = Pair(languageState.value?.first ?: localizationProvider.getAvailableLanguages(), language)
    }


}
