/*
 * Adapts RemoteLearnDataSource onto LearnService, with each override making exactly one service
 * call. Inputs are converted on the way: ContentType becomes its apiValue, a read flag becomes a
 * progress percentage, Instants become formatted text, and a feedback map becomes rating flags.
 * Results are passed back as the service returns them, except fetchLessonAssets, which reduces the
 * response to one list. The class holds no state besides the service, so its calls need no
 * particular order.
 */
package app.learn.remote2

import app.api.service.LearnService
import app.datetime.formatIsoInstant
import app.explore.ContentType
import app.learn.remote.RemoteLearnDataSource
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleProgress
import com.veltelio.uniwell.data.api.models.learn.courses.AnswerBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.CourseCompleteItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.RateBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.DeleteQueriesBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.DeleteSelectionsBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.FoundItemApiModel
import com.veltelio.uniwell.data.api.models.learn.search.LearnCategoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.LearnItemBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import java.time.Instant
import java.time.LocalDate
import learn.LearnGroupKind
import navigation.NavigationTarget
import network.ApiResponse

internal class LearnRemoteDataSource(
    private val api: LearnService,
) : RemoteLearnDataSource {
    /**
     * Search history and suggestions are scoped by the ContentType's apiValue, the same conversion
     * used by every call below that takes a ContentType.
     */
    override suspend fun getSearchHistory(contentType: ContentType): SearchHistoryApiModel =
        api.getSearchHistory(contentType.apiValue)

    override suspend fun getSearchSuggestions(contentType: ContentType) =
        api.getSearchSuggestions(contentType.apiValue)

    /**
     * History entries use two separate id sets: these ids are sent as learnSelectionHistoryIds,
     * while clearSearchQueries sends learnSearchQueryIds, and neither method checks which kind it
     * was given.
     */
    override suspend fun clearSearchHistory(ids: List<String>) {
        api.deleteSearchSelections(DeleteSelectionsBodyApiModel(learnSelectionHistoryIds = ids))
    }

    override suspend fun clearSearchQueries(ids: List<String>) {
        api.deleteSearchQueries(DeleteQueriesBodyApiModel(learnSearchQueryIds = ids))
    }

    override suspend fun getLearnContent(): TrendingContentApiModel<DiscoverItemApiModel> =
        api.getTrendingContent()

    /**
     * skip and limit pass through unchecked, so paging is up to the caller; for example, skip 20
     * with limit 10 asks for the third page of ten.
     */
    override suspend fun searchLearnContent(
        query: String,
        contentType: ContentType,
        skip: Int,
        limit: Int,
    ): PageApiModel<FoundItemApiModel> =
        api.searchLearnItems(query, contentType.apiValue, skip, limit)

    /**
     * Takes the same arguments as getLearnContentItems but calls the V2 discover endpoint; a null
     * sort is passed on as null, not replaced with a default.
     */
    override suspend fun getLearnContentItemsV2(
        contentType: ContentType,
        offset: Int,
        limit: Int,
        sort: String?,
    ): PageApiModel<DiscoverItemApiModel> =
        api.getDiscoverV2(contentType.apiValue, offset, limit, sort)

    override suspend fun getLearnContentItems(
        contentType: ContentType,
        offset: Int,
        limit: Int,
        sort: String?,
    ): PageApiModel<DiscoverItemApiModel> =
        api.getDiscover(contentType.apiValue, offset, limit, sort)

    /**
     * The lesson id is sent in the learnId field together with its group kind.
     */
    override suspend fun saveItemToSearchHistory(
        lessonId: String,
        type: LearnGroupKind,
    ) {
        api.saveSearchSelection(
            LearnItemBodyApiModel(
                learnId = lessonId,
                type = type,
            )
        )
    }

    override suspend fun getLearnTypesAvailability(): List<LearnGroupApiModel> {
        return api.getLearnTypesAvailability()
    }

    override suspend fun getLearnCategory(categorySlug: String): List<LearnCategoryApiModel> {
        return api.getLearnCategories(categorySlug)
    }

    override suspend fun getCourse(courseId: String): LearnCourseApiModel = api.getCourse(courseId)

    override suspend fun getArticle(articleSlug: String): ArticleApiModel {
        return api.getArticle(articleSlug)
    }

    /**
     * Read state is stored as a percentage with no partial values: true sends 100 and false sends
     * 0. The date is today's date in the default time zone as year-month-day text, with no time of
     * day, and the slug goes out as the article id.
     */
    override suspend fun updateArticleReadStatus(articleSlug: String, isRead: Boolean) {
        val progress = if (isRead) 100 else 0
        val updatedAt = LocalDate.now().toString()
        api.updateArticleProgress(
            articleId = articleSlug,
            articleProgress = ArticleProgress(
                progress = progress,
                date = updatedAt,
            )
        )
    }

    /**
     * The ApiResponse is returned unchanged, so callers handle its error side, which is typed as
     * Any.
     */
    override suspend fun getLesson(
        courseId: String,
        lessonId: String,
    ): ApiResponse<LessonApiModel, Any> {
        return api.getLesson(courseId, lessonId)
    }

    /**
     * The start time is sent as text produced by formatIsoInstant; completeLesson sends its time
     * the same way.
     */
    override suspend fun startLesson(
        courseId: String,
        lessonId: String,
        startedAt: Instant,
    ): ApiResponse<Unit, Any> {
        return api.startLesson(
            courseId = courseId,
            lessonId = lessonId,
            date = startedAt.formatIsoInstant(),
        )
    }

    override suspend fun completeLesson(
        courseId: String,
        lessonId: String,
        completedAt: Instant,
    ): ApiResponse<CourseCompleteItemApiModel, Any> {
        return api.completeLesson(
            courseId = courseId,
            lessonId = lessonId,
            date = completedAt.formatIsoInstant(),
        )
    }

    override suspend fun submitQuizAnswer(
        lessonId: String,
        answer: String,
    ) {
        api.submitQuizAnswer(lessonId, AnswerBodyApiModel(answer))
    }

    override suspend fun rateLesson(
        lessonId: String,
        courseId: String,
        rating: Int,
        feedback: Map<String, String>,
        comment: String?,
    ) {
        // A missing feedback option counts as false, so an empty map sends all three flags as
        // false. The options come keyed by their NavigationTarget's string form (UserDataSource.queryRecords):
        // SubtypeOne is "too easy", SubtypeTwo "too hard", SubtypeThree "found mistakes".
        val isHelpful = feedback[NavigationTarget.SubtypeTwo.toString()].toBoolean()
        val isClear = feedback[NavigationTarget.SubtypeThree.toString()].toBoolean()
        val isEngaging = feedback[NavigationTarget.SubtypeOne.toString()].toBoolean()
        // RateBodyApiModel takes the flags by position in the order engaging, helpful, clear,
        // which is not the order they are read above. toBoolean gives true only for the text
        // "true" in any letter case, so "True" gives true while "yes" or "1" give false.
        api.rateLesson(
            lessonId = lessonId,
            courseId = courseId,
            rateBody = RateBodyApiModel(rating, isEngaging, isHelpful, isClear, comment),
        )
    }

    // Requests the assets of a single lesson and returns the first list in the response.
    override suspend fun fetchLessonAssets(lessonId: String): List<String> {
        // If the response holds no lists, an empty list is returned instead of null.
        return api.getLessonAssets(listOf(lessonId)).values.firstOrNull() ?: emptyList()
    }
}
