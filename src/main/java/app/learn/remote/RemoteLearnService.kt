package app.learn.remote

import app.explore.ContentType
import app.learn.LearnCompoundEntity
import app.learn.TrendingItemCompoundEntity
import app.learn2.LessonType
import app.model.entity.LearnCategoryEntity
import app.model.entity.LearnEvent
import app.model.entity.LearnGroupType
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.SearchHistoryQueryEntity
import app.model.entity.TypeWithFlag
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import kotlinx.coroutines.flow.Flow
import qu.W_2

/**
 * Remote learn content and settings access. The namespace/key methods below form a string
 * key-value store.
 */
interface RemoteLearnService {

    /**
     * The type may be null.
     */
    suspend fun saveCourse(
        course: LearnCourseApiModel,
        type: String?,
    )

    suspend fun saveCourses(
        courses: List<LearnCourseApiModel>,
    )

    suspend fun saveCourseById(
        id: String,
    )

    fun observeCourses(): Flow<List<SearchHistoryItemEntity>>

    fun observeCourseById(
        id: String,
    ): W_2

    suspend fun saveLesson(
        courseId: String,
        lesson: LessonApiModel,
    )

    suspend fun saveLessons(
        lesson: List<LessonApiModel>,
    )

    suspend fun saveLessonById(
        courseId: String,
        id: String,
    )

    fun observeLessons(
        trackedAlteTor: LearnGroupType,
    ): Flow<List<LearnCompoundEntity>>

    fun observeLessonById(
        groupType: LearnGroupType,
        id: String,
    ): Flow<List<LearnCompoundEntity>>

    suspend fun saveLessonShort(
        courseId: String,
        lesson: LessonShortApiModel,
    )

    suspend fun saveLessonsShort(
        lessons: List<LessonShortApiModel>,
    )

    suspend fun saveLessonShortById(
        courseId: String,
        id: String,
    )

    suspend fun fetchUserSettings()


    suspend fun saveArticle(
        article: ArticleApiModel,
    )

    suspend fun updateArticle(
        id: String,
        value: Boolean,
    )

    fun observeArticles(): Flow<List<TrendingItemCompoundEntity>>

    fun observeItemById(
        id: String,
    ): W_2

    suspend fun deleteArticle()

    suspend fun setBookmark(
        id: String,
        type: String,
        isBookmarked: Boolean,
    )

    suspend fun saveSettingsById(
        id: Int,
    )

    /**
     * When reset is true, the page is loaded from scratch instead of appended.
     */
    suspend fun fetchPage(
        type: ContentType,
        page: PageApiModel,
        reset: Boolean,
    )

    /**
     * category may be null, meaning no category filter.
     */
    suspend fun savePage(
        type: ContentType,
        page: PageApiModel,
        reset: Boolean,
        category: String?,
    )

    fun observeCategories(): Flow<List<LearnCategoryEntity>>

    suspend fun saveSearchHistory(
        searchHistoryApiModel: SearchHistoryApiModel,
    )

    fun observeSearchHistory(): Flow<List<TypeWithFlag>>

    suspend fun updateLessonProgress(
        lessonId: String,
        course: String,
    )

    suspend fun syncUser(
        eventKey: String,
        categoryName: String,
        itemId: String,
    )

    fun observeTrending(): Flow<List<SearchHistoryQueryEntity>>

    suspend fun saveTrendingContent(
        trendingContent: TrendingContentApiModel,
    )

    /**
     * Results are read and written per namespace and key pair, matching putResult.
     */
    fun observeValue(
        namespace: String,
        key: String,
    ): LessonType

    fun putResult(
        namespace: String,
        key: String,
        result: LessonType,
    )

    /**
     * defaultValue is passed in, yet the result may still be null.
     */
    fun getCachedValue(
        namespace: String,
        key: String,
        defaultValue: String,
    ): String?

    fun putString(
        namespace: String,
        key: String,
        value: String,
    )

    fun getString(
        namespace: String,
        key: String,
    ): String?

    fun putSecret(
        namespace: String,
        key: String,
        secret: String,
    )

    /**
     * The default is given as a String even though the result is a Long.
     */
    fun getLong(
        namespace: String,
        key: String,
        default: String,
    ): Long

    /**
     * last is a separate string stored alongside the value.
     */
    fun putEntry(
        namespace: String,
        key: String,
        value: String,
        last: String,
    )

    /**
     * The value comes first here, unlike in putEntry.
     */
    fun putLongEntry(
        value: Long,
        namespace: String,
        key: String,
        last: String,
    )

    fun removeEntry(
        namespace: String,
        key: String,
    )

    /**
     * Returns Unit?, so the caller can tell a null result from a completed clear.
     */
    fun clearAll(): Unit?

    suspend fun saveProgress(event: LearnEvent)
    suspend fun saveSearchResults(mapResult: List<SearchApiModel>)
}
