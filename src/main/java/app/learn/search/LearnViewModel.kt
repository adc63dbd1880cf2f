package app.learn.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.survey.SurveyModel
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.FetchLearnArticlesUseCase
import learn.FetchLearnChallengesUseCase
import learn.FetchLearnCoursesUseCase
import learn.FetchLearnGroupsUseCase
import learn.FetchLearnLessonsUseCase
import learn.FetchLessonsByCourseUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.GetLearnCategoriesUseCase
import learn.GetPopularLearnCategoriesUseCase
import learn.GetRecentLearnCategoriesUseCase
import learn.ObserveLearnCategoriesUseCase
import learn.ObserveLearnItemsUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import learn2.LearnModel
import survey.SurveyManager
import zalnovo.IsZalnoVoUseCase

/**
 * The learn tab: its sections (discover, courses, challenges, articles), their paged fetches, the
 * lesson a course continues at, and the learn survey.
 */
class LearnViewModel internal constructor(
    internal val isUserTempUseCase: IsZalnoVoUseCase,
    internal val coursesUseCase: FetchLearnCoursesUseCase,
    internal val challengesUseCase: FetchLearnChallengesUseCase,
    internal val articlesUseCase: FetchLearnArticlesUseCase,
    internal val lessonsUseCase: FetchLearnLessonsUseCase,
    internal val getRecentLearnCategoriesUseCase: GetRecentLearnCategoriesUseCase,
    internal val getPopularLearnCategoriesUseCase: GetPopularLearnCategoriesUseCase,
    internal val getLearnCategoriesUseCase: GetLearnCategoriesUseCase,
    private val observeLearnItemsUseCase: ObserveLearnItemsUseCase,
    internal val loadLearnUseCase: FetchLearnGroupsUseCase,
    internal val observeLearnCategoriesUseCase: ObserveLearnCategoriesUseCase,
    internal val getLastOpenedLessonIdUseCase: GetLastOpenedLessonIdUseCase,
    internal val fetchLessonsByCourseUseCase: FetchLessonsByCourseUseCase,
    internal val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase,
    private val surveyManager: SurveyManager,
    internal val getProductAccessUseCase: GetProductAccessUseCase,
    internal val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
) : ViewModel() {

    enum class LearnSection { Discovery, Courses, Challenges, Articles }

    /** The chip the user picked; load-more fetches the next page of this section. */
    var section: LearnSection = LearnSection.Discovery

    val selectedSection: LearnSection get() = section

    /** The observer of the shown section's results, cancelled when another section is picked. */
    var job: Job? = null

    /** Course id and lesson id of the lesson to open. */
    internal val openLessonChannel = Channel<Pair<String, String>>(Channel.BUFFERED)

    val learnCourseIntentFlow: Flow<Pair<String, String>> = openLessonChannel.receiveAsFlow()

    private val surveyChannel = Channel<SurveyModel>(Channel.CONFLATED)

    val showSurvey: Flow<SurveyModel> = surveyChannel.receiveAsFlow()

    /** The learn items; the risk-label help entry is offered to risk users. */
    val contentData: Flow<LearnModel> = observeLearnItemsUseCase().map { items ->
        LearnModel(learnItems = items, isRiskLabelHelpAvailable = isUserTempUseCase())
    }

    init {
        viewModelScope.launch { LoadLearnLambda(this@LearnViewModel)() }
    }

    /** False when no learn survey is due; otherwise the survey is sent to the screen. */
    internal suspend fun tryToShowSurvey(): Boolean {
        val survey = surveyManager.getSurvey("learnArticle") ?: return false
        surveyChannel.send(survey)
        return true
    }
}
