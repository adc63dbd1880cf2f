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

    /**
     * Makes [language] the app's language. The list is not handed again: the screen's radio group
     * already shows the check, and the language screen's fill checks the current language, so a
     * new list would fill it twice.
     */
    fun setLanguage(language: Language) {
        localizationProvider.setSelectedLanguage(language)
    }


}
