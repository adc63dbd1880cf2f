/*
 * Runs the continue step of language selection through the view model's collaborators: fetch
 * billing products, log the selected locale to analytics, then emit one navigation signal.
 */
package app.language

import logging.ErrorLogger
import app.model5.localeTag
import app.monetization2.MonetizationType
import app.util.emitUnit
import com.veltelio.uniwell.analytics.event.Event
import kotlinx.coroutines.CoroutineScope

internal class ContinueClickedContinuation(
    private val viewModel: LanguageViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        with(viewModel) {

            // A failed product fetch is only logged, so the analytics event and navigation below
            // still happen.
            runCatching {
                fetchBillingProductsUseCase.execute()
            }.onFailure { ErrorLogger.logError(it) }

            val language = localizationProvider.getSelectedLanguage()
            val languageBind = localeTag(language.languageCode, language.regionCode)

            analytics.logEvent(Event.LanguageSelected, mapOf("language" to languageBind))

            val quizType = getQuizTypeUseCase.execute()

            // The fasting type signals the fasting flow; every other type signals the main flow.
            when (quizType) {
                MonetizationType.Fasting -> fastingNavigationEvents.emitUnit()
                else -> mainNavigationEvents.emitUnit()
            }
        }
    }
}
