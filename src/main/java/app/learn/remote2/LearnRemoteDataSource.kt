package app.learn.remote2

import app.api.service.LearnService
import app.datetime.formatIsoInstant
import app.explore.ContentType
import app.learn.LearnGroupKind
import app.learn.rating.LessonFeedbackOption
import app.learn.remote.RemoteLearnDataSource
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleProgress
import com.veltelio.uniwell.data.api.models.learn.courses.AnswerBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.RateBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.DeleteQueriesBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.DeleteSelectionsBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.LearnItemBodyApiModel
import java.time.Instant
import java.time.LocalDate

internal class LearnRemoteDataSource(
    private val api: LearnService,
) : RemoteLearnDataSource {
    override suspend fun getSearchHistory(contentType: ContentType): SearchHistoryApiModel =
        api.getSearchHistory(contentType.apiValue)

    override suspend fun getSearchSuggestions(contentType: ContentType) =
        api.getSearchSuggestions(contentType.apiValue)

    /**
     * Removes selected items from search history; clearSearchQueries removes typed queries
     * instead.
     */
    override suspend fun clearSearchHistory(ids: List<String>) {
        api.deleteSearchSelections(DeleteSelectionsBodyApiModel(ids = ids))
    }

    override suspend fun clearSearchQueries(ids: List<String>) {
        api.deleteSearchQueries(DeleteQueriesBodyApiModel(ids = ids))
    }

    override suspend fun getLearnContent(): TrendingLearnContentApiModel =
        api.getTrendingContent()

    override suspend fun searchLearnContent(
        query: String,
        contentType: ContentType,
        skip: Int,
        limit: Int,
    ): SearchLearnResultsApiModel =
        api.searchLearnItems(query, contentType.apiValue, skip, limit)

    /**
     * Same parameters as getLearnContentItems but calls the V2 endpoint with its own response
     * model.
     */
    override suspend fun getLearnContentItemsV2(
        contentType: ContentType,
        offset: Int,
        limit: Int,
        sort: String?,
    ): LearnContentItemsApiModelV2 =
        api.getDiscoverV2(contentType.apiValue, offset, limit, sort)

    override suspend fun getLearnContentItems(
        contentType: ContentType,
        offset: Int,
        limit: Int,
        sort: String?,
    ): LearnContentItemsApiModel =
        api.getDiscover(contentType.apiValue, offset, limit, sort)

    override suspend fun saveItemToSearchHistory(
        lessonId: String,
        type: LearnGroupKind,
    ) {
        api.saveSearchSelection(
            LearnItemBodyApiModel(
                lessonId = lessonId,
                lessonType = type,
            )
        )
    }

    override suspend fun getLearnTypesAvailability(): LearnTypesAvailabilityApiModel {
        return api.getLearnTypesAvailability()
    }

    override suspend fun getLearnCategory(categorySlug: String): LearnCategoryApiModel {
        return api.getLearnCategories(categorySlug)
    }

    override suspend fun getArticle(articleSlug: String): ArticleApiModel {
        return api.getArticle(articleSlug)
    }

    override suspend fun updateArticleReadStatus(articleSlug: String, isRead: Boolean) {
        // Read status maps to full progress: read sends 100, unread sends 0, never a value in
        // between.
        val progress = if (isRead) 100 else 0
        // Uses the device's local date in ISO form, for example 2024-03-05, not an instant, so the
        // time zone decides the day.
        val updatedAt = LocalDate.now().toString()
        api.updateArticleProgress(
            articleSlug = articleSlug,
            articleProgress = ArticleProgress(
                progress = progress,
                updatedAt = updatedAt,
            )
        )
    }

    override suspend fun getLesson(
        courseId: String,
        lessonId: String,
    ): LearnLessonApiModel {
        return api.getLesson(courseId, lessonId)
    }

    override suspend fun startLesson(
        courseId: String,
        lessonId: String,
        startedAt: Instant,
    ) {
        api.startLesson(
            courseId = courseId,
            lessonId = lessonId,
            startedAt = startedAt.formatIsoInstant(),
        )
    }

    override suspend fun completeLesson(
        courseId: String,
        lessonId: String,
        completedAt: Instant,
    ) {
        api.completeLesson(
            courseId = courseId,
            lessonId = lessonId,
            completedAt = completedAt.formatIsoInstant(),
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
        feedback: Map<LessonFeedbackOption, Boolean>,
        comment: String?,
    ) {
        // A missing feedback option counts as false, so an empty map sends all three flags as
        // false.
        val isHelpful = feedback[LessonFeedbackOption.Helpful] ?: false
        val isClear = feedback[LessonFeedbackOption.Clear] ?: false
        val isEngaging = feedback[LessonFeedbackOption.Engaging] ?: false
        api.rateLesson(
            lessonId = lessonId,
            courseId = courseId,
            markBody = RateBodyApiModel(rating, isEngaging, isHelpful, isClear, comment),
        )
    }

    // Requests the assets of a single lesson and returns the first list in the response.
    override suspend fun fetchLessonAssets(lessonId: String): List<LessonAssetsApiModel> {
        // The endpoint takes a list of ids and returns a map; with one id only the first value is
        // used, and an empty response yields an empty list.
        return api.getLessonAssets(listOf(lessonId)).values.firstOrNull() ?: emptyList()
    }
}
