package app.wiring

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.article.collapse.ArticleCollapseState
import app.mapscore.DraveBexUseCase
import app.util.createEventFlow
import app.wiring.providers.ArticleDetailsFlowUseCase
import app.wiring.providers.FetchArticleDetailsUseCase
import app.wiring.providers.UpdateArticleReadStatusUseCase
import app.error.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import survey.SurveyManager

class ArticleDetailsViewModel(
    val fetchArticleDetailsUseCase: FetchArticleDetailsUseCase,
    val subscribeArticleDetailsUseCase: ArticleDetailsFlowUseCase,
    val updateArticleReadStatusUseCase: UpdateArticleReadStatusUseCase,
    val analytics: Analytics,
    val draveBexUseCase: DraveBexUseCase,
    val surveyManager: SurveyManager,
) : ViewModel() {

    /**
     * Starts as ArticleEmpty; the cast widens the flow type so any ArticleCollapseState can be
     * stored later.
     */
    val uiStateField = MutableStateFlow(
        ArticleCollapseState.ArticleEmpty as ArticleCollapseState
    )
    /**
     * Read-only view for observers; writes go through uiStateField.
     */
    val uiState: StateFlow<ArticleCollapseState> = uiStateField.asStateFlow()

    /**
     * Sending null on this flow clears a pending error, as fetchArticleDetails does before each
     * load.
     */
    internal val eventsField = createEventFlow<ErrorMessage?>()
    internal val events = eventsField.receiveAsFlow()

    /**
     * Empty until an article id is set.
     */
    var articleId: String = ""
    var isLoading: Boolean = false
    var lastFetchTime: Long = 0L
    var scrollPosition: Int = 0
    var retryCount: Int = 0
}
