/*
 * Declares the suspend calls for learn content: search history and suggestions, the discovery and
 * paged section lists, courses, articles, lessons with their start and completion, quiz answers,
 * ratings and lesson assets. Most calls return API models directly. getLesson, startLesson and
 * completeLesson wrap their result in ApiResponse with an Any error type.
 */
package app.learn.remote

import app.explore.ContentType
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.CourseCompleteItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel
import com.veltelio.uniwell.data.api.models.learn.search.FoundItemApiModel
import com.veltelio.uniwell.data.api.models.learn.search.LearnCategoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import java.time.Instant
import learn.LearnGroupKind
import network.ApiResponse

/** Learn content served by the backend (LearnService); LocalCacheDao is the same surface under other names. */
interface RemoteLearnDataSource {

    suspend fun getSearchHistory(contentType: ContentType): SearchHistoryApiModel

    suspend fun getSearchSuggestions(contentType: ContentType): List<LessonShortApiModel>

    /**
     * History entries and saved queries are cleared by separate calls, each taking a list of ids.
     */
    suspend fun clearSearchHistory(ids: List<String>)

    suspend fun clearSearchQueries(ids: List<String>)

    suspend fun getLearnContent(): TrendingContentApiModel<DiscoverItemApiModel>

    /**
     * Pages with skip and limit, where the section list calls take offset and limit.
     */
    suspend fun searchLearnContent(query: String, contentType: ContentType, skip: Int, limit: Int): PageApiModel<FoundItemApiModel>

    /**
     * Shares its parameters and return type with getLearnContentItems below; sort may be null.
     */
    suspend fun getLearnContentItemsV2(contentType: ContentType, offset: Int, limit: Int, sort: String?): PageApiModel<DiscoverItemApiModel>

    suspend fun getLearnContentItems(contentType: ContentType, offset: Int, limit: Int, sort: String?): PageApiModel<DiscoverItemApiModel>

    suspend fun saveItemToSearchHistory(lessonId: String, type: LearnGroupKind)

    suspend fun getLearnTypesAvailability(): List<LearnGroupApiModel>

    suspend fun getLearnCategory(categorySlug: String): List<LearnCategoryApiModel>

    suspend fun getCourse(courseId: String): LearnCourseApiModel

    suspend fun getArticle(articleSlug: String): ArticleApiModel

    suspend fun updateArticleReadStatus(articleSlug: String, isRead: Boolean)

    suspend fun getLesson(courseId: String, lessonId: String): ApiResponse<LessonApiModel, Any>

    /**
     * The start and completion times are passed as Instant.
     */
    suspend fun startLesson(courseId: String, lessonId: String, startedAt: Instant): ApiResponse<Unit, Any>

    suspend fun completeLesson(courseId: String, lessonId: String, completedAt: Instant): ApiResponse<CourseCompleteItemApiModel, Any>

    suspend fun submitQuizAnswer(lessonId: String, answer: String)

    /**
     * feedback is a map of text keys to text values, and the free-text comment may be null.
     */
    suspend fun rateLesson(lessonId: String, courseId: String, rating: Int, feedback: Map<String, String>, comment: String?)

    suspend fun fetchLessonAssets(lessonId: String): List<String>
}
