/*
 * Declares the contract for stored learn data in three groups. Suspend methods save API models or
 * change stored progress, and Flow-returning methods let callers watch stored entities over time.
 * Plain blocking methods read, write and remove per-profile lesson settings. The settings methods
 * are keyed by course id and profile id, plus lesson id where a value belongs to one lesson, so a
 * get only finds what a save wrote with the same ids.
 */
package app.learn.remote

import app.explore.ContentType
import app.learn.CourseWithSections
import app.learn.LearnCompoundEntity
import app.learn.LearnPageState
import app.learn.TrendingItemCompoundEntity
import app.learn2.LessonType
import app.model.entity.LearnCategoryEntity
import app.model.entity.LearnEvent
import app.model.entity.LearnGroupType
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.SearchHistoryQueryEntity
import app.model.entity.TypeWithFlag
import articlerelations.ArticleWithRelations
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import kotlinx.coroutines.flow.Flow

/**
 * Local learn content, progress and per-profile lesson settings (last slide, audio position,
 * lesson type, last opened lesson).
 */
interface RemoteLearnService {

    /**
     * Here lessonType is a nullable raw string, while saveLessonType takes a LessonType.
     */
    suspend fun saveCourse(
        course: LearnCourseApiModel,
        lessonType: String?,
    )

    suspend fun saveCourses(
        courses: List<LearnCourseApiModel>,
    )

    suspend fun updateCourseProgress(
        courseId: String,
        lessonId: String,
    )

    /**
     * Emits lists of SearchHistoryItemEntity, not the CourseWithSections type that
     * observeCourseById uses.
     */
    fun observeCourses(): Flow<List<SearchHistoryItemEntity>>

    fun observeCourseById(
        courseId: String,
    ): Flow<CourseWithSections?>

    suspend fun saveLesson(
        courseId: String,
        lesson: LessonApiModel,
    )

    suspend fun saveArticles(
        articles: List<ArticleApiModel>,
    )

    /**
     * Takes a user id and a lesson id, unlike the settings methods, which are keyed by profile id.
     */
    suspend fun deleteCache(
        userId: String,
        lessonId: String,
    )

    fun observeLessons(
        groupType: LearnGroupType,
    ): Flow<List<LearnCompoundEntity>>

    /**
     * Works like the one-argument overload but is narrowed to one learn category id.
     */
    fun observeLessons(
        groupType: LearnGroupType,
        learnCategoryId: String,
    ): Flow<List<LearnCompoundEntity>>

    suspend fun saveLessonShort(
        courseId: String,
        lesson: LessonShortApiModel,
    )

    suspend fun saveLessonsShort(
        lessons: List<LessonShortApiModel>,
    )

    /**
     * The result is nullable, so callers must handle a lesson that yields no page state.
     */
    suspend fun getLesson(
        lessonId: String,
        courseId: String,
    ): LearnPageState?

    suspend fun fetchUserSettings(): List<LearnEvent>


    suspend fun saveArticle(
        article: ArticleApiModel,
    )

    suspend fun updateArticle(
        articleId: String,
        isFinished: Boolean,
    )

    fun observeTrendingItems(): Flow<List<TrendingItemCompoundEntity>>

    fun observeArticleById(
        articleId: String,
    ): Flow<ArticleWithRelations>

    suspend fun getCurrentChallenge(): CourseWithSections?

    suspend fun clearCurrentChallenge()

    suspend fun getCourse(courseId: String): CourseWithSections?

    suspend fun updateLessonCompletion(
        lessonId: String,
        courseId: String,
        isCompleted: Boolean,
    )

    suspend fun fetchSettingsById(
        eventId: Int,
    )

    /**
     * Both fetchPage and savePage take a page of discover items with a reset flag; savePage also
     * carries an optional category.
     */
    suspend fun fetchPage(
        type: ContentType,
        page: PageApiModel<DiscoverItemApiModel>,
        reset: Boolean,
    )

    suspend fun savePage(
        type: ContentType,
        page: PageApiModel<DiscoverItemApiModel>,
        reset: Boolean,
        category: String?,
    )

    fun observeCategories(): Flow<List<LearnCategoryEntity>>

    suspend fun saveSearchHistory(
        searchHistoryApiModel: SearchHistoryApiModel,
    )

    fun observeAvailabilityGroups(): Flow<List<TypeWithFlag>>

    /**
     * This save is suspend, while the matching getLastOpenedLessonId and removeLastOpenedLesson
     * are plain calls.
     */
    suspend fun saveLastOpenedLesson(
        courseId: String,
        lessonId: String,
        profileId: String,
    )

    fun observeSearchHistory(): Flow<List<SearchHistoryQueryEntity>>

    suspend fun saveTrendingContent(
        trendingContent: TrendingContentApiModel<DiscoverItemApiModel>,
    )

    /**
     * Not suspend, unlike most methods here, so implementations run on the caller's thread;
     * getLessonType always returns a LessonType, never null.
     */
    fun getLessonType(courseId: String, profileId: String): LessonType

    fun saveLessonType(courseId: String, profileId: String, lessonType: LessonType)

    /**
     * Returns a nullable value, unlike getLessonType, so callers must handle the case where
     * nothing is stored.
     */
    fun getLastSlideId(courseId: String, lessonId: String, profileId: String): String?

    fun saveLastSlideId(courseId: String, lessonId: String, profileId: String, slideId: String)

    /**
     * Removes are separate from saves, so clearing a slide, an audio position or a last opened
     * lesson each needs its own call.
     */
    fun removeLastSlideId(courseId: String, lessonId: String, profileId: String)

    fun getLastOpenedLessonId(courseId: String, profileId: String): String?

    fun removeLastOpenedLesson(courseId: String, profileId: String)

    /**
     * -1 when no position has been saved; save takes the position first.
     */
    fun getAudioPosition(courseId: String, lessonId: String, profileId: String): Long

    fun saveAudioPosition(position: Long, courseId: String, lessonId: String, profileId: String)

    fun removeAudioPosition(courseId: String, lessonId: String, profileId: String)

    suspend fun deleteOpenItemsFromSearchHistory(ids: List<String>)

    suspend fun deleteQueriesFromSearchHistory(queries: List<String>)

    /**
     * saveProgress stores a single LearnEvent, and fetchUserSettings returns a list of the same
     * type.
     */
    suspend fun saveProgress(event: LearnEvent)
    suspend fun saveSearchResults(mapResult: List<LearnGroupApiModel>)
}
