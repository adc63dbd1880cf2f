package app.wiring

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.article.collapse.ArticleCollapseState
import app.mapscore.MapScoreUseCase
import app.util.createEventFlow
import app.wiring.providers.ArticleDetailsFlowUseCase
import app.wiring.providers.FetchArticleDetailsUseCase
import app.wiring.providers.UpdateArticleReadStatusUseCase
import app.error.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.viewModelScope
import article.Article
import article.ArticleBlock
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import survey.SurveyManager

class ArticleDetailsViewModel(
    val fetchArticleDetailsUseCase: FetchArticleDetailsUseCase,
    val subscribeArticleDetailsUseCase: ArticleDetailsFlowUseCase,
    val updateArticleReadStatusUseCase: UpdateArticleReadStatusUseCase,
    val analytics: Analytics,
    val mapScoreUseCase: MapScoreUseCase,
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

    private var articleJob: Job? = null

    /**
     * Empty until an article id is set.
     */
    var articleId: String = ""
        set(value) {
            // Once the id is known, the stored article is observed; each version of it becomes the screen's state.
            if (field == value) return
            field = value
            val updater = ArticleStateUpdater(this)
            articleJob?.cancel()
            articleJob = subscribeArticleDetailsUseCase(ArticleDetailsFlowUseCase.Params(value))
                .onEach { updater(it as Article) }
                .catch { loadDetailsErrorHandler(it) }
                .launchIn(viewModelScope)
        }
    var isLoading: Boolean = false
    var lastFetchTime: Long = 0L
    var scrollPosition: Int = 0
    var retryCount: Int = 0

    internal val sharedEventsField = createEventFlow<ArticleDetailsAction>()
    val sharedEvents = sharedEventsField.receiveAsFlow()

    /** A link tapped in the article's text: its target is the block to open. */
    fun handleActions(link: String) {
        sharedEventsField.trySend(ArticleDetailsAction.OpenBlock(link))
    }

    /** A link block tapped: its links fold out or back (its collapse state turns over). */
    fun onBlockClicked(block: ArticleBlock.LinkBlock) {
        val state = uiStateField.value as? ArticleCollapseState.ArticleLoaded ?: return
        val collapsed = state.collapsedStates[block] ?: true
        uiStateField.value = state.copy(collapsedStates = state.collapsedStates + (block to !collapsed))
    }

    /** The link block that a link names by its id folds out. */
    fun openBlock(blockId: String) {
        val state = uiStateField.value as? ArticleCollapseState.ArticleLoaded ?: return
        val block = state.collapsedStates.keys.firstOrNull { it.id.toString() == blockId } ?: return
        uiStateField.value = state.copy(collapsedStates = state.collapsedStates + (block to false))
    }

    /** The loaded article is marked read (the status can only be set, see UpdateArticleReadStatusUseCase). */
    fun markAsRead(articleId: String, isRead: Boolean) {
        val article = (uiStateField.value as? ArticleCollapseState.ArticleLoaded)?.article ?: return
        if (isRead && article.id == articleId) viewModelScope.launch { onFinishArticleClick(article) }
    }
}
