/*
 * Declares one contract that mixes non-suspending getters returning provider types such as
 * ChallengesGroupFlow, suspending paged fetches returning a Page of DiscoverItemApiModel or
 * SearchItem, course and lesson calls, and synchronous reads and writes keyed by course, lesson
 * and profile ids. The default members at the bottom only forward to abstract members under other
 * names, so an implementer supplies just the abstract ones.
 */
package app.data.source

import app.di.providers.ArticlesGroupFlow
import app.di.providers.AvailableLearnGroupsFlow
import app.di.providers.CategorizedDiscoverGroupFlow
import app.di.providers.ChallengesGroupFlow
import app.di.providers.CourseInfoFlow
import app.di.providers.CoursesGroupFlow
import app.di.providers.DiscoverGroupFlow
import app.di.providers.LearnCategoriesFlow
import app.di.providers.LearnTrendingContentFlow
import app.di.providers.RecentSearchItemsFlow
import app.di.providers.RecentSearchQueriesFlow
import app.explore.ContentType as ExploreContentType
import app.learn2.LearnCourseInfo
import app.learn2.LessonDetails
import app.learn2.LessonEvent
import app.learn2.LessonType
import app.model3.Page
import app.model5.Result
import app.model5.UnitResult
import app.search.SearchItem
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import java.time.LocalDateTime

interface UserDataSource {

    fun getProfile(): ChallengesGroupFlow

    fun getSettings(): ArticlesGroupFlow

    fun getSubscription(): DiscoverGroupFlow

    fun fetchDetails(learnCategoryId: String): CategorizedDiscoverGroupFlow

    /**
     * A null query asks for the plain listing; refresh is passed through to the underlying
     * fetch.
     */
    suspend fun fetchPage(page: Int, refresh: Boolean, query: String?): Page<DiscoverItemApiModel>

    fun getRemoteStore(): RecentSearchQueriesFlow

    /**
     * Both list operations take a nullable list of Any, so an implementation must handle null and
     * elements of any type.
     */
    suspend fun saveItems(courses: List<Any>?)

    suspend fun deleteItems(courses: List<Any>?)

    /**
     * Unlike the other page fetches, this one takes the page size as well.
     */
    suspend fun fetchSummaries(page: Int, pageSize: Int, refresh: Boolean, query: String?): Page<DiscoverItemApiModel>

    /**
     * Takes the same page index, refresh flag and nullable filter as fetchFeed below and fetchPage
     * above, and all three return the same page type.
     */
    suspend fun fetchEntries(pageIndex: Int, refresh: Boolean, filter: String?): Page<DiscoverItemApiModel>

    suspend fun fetchFeed(pageIndex: Int, refresh: Boolean, filter: String?): Page<DiscoverItemApiModel>

    /**
     * The result is nullable, unlike loadCourse, so callers must handle a missing course info
     * here.
     */
    suspend fun fetchToken(courseId: String): LearnCourseInfo?

    suspend fun flushPending(): LearnCourseInfo?

    suspend fun loadCourse(courseId: String): LearnCourseInfo

    suspend fun fetchRecord(courseId: String): List<String>

    suspend fun fetchOne(courseId: String, lessonId: String): LessonDetails?

    suspend fun fetchPaged(query: String, page: Int, pageSize: Int): Page<SearchItem>

    suspend fun sendValue(id: String, value: String)

    /**
     * Takes the values already as a string map; queryRecords below builds one from a map of
     * Boolean choices.
     */
    suspend fun sendResults(id: String, key: String, position: Int, values: Map<String, String>, extra: String?)

    suspend fun storeValue(id: String, key: String, value: String)

    suspend fun updateSchedule(courseId: String, lessonId: String, scheduledAt: LocalDateTime)

    /**
     * Takes the same three arguments as updateSchedule but returns a Result wrapping the
     * LessonEvent instead of nothing.
     */
    suspend fun scheduleEntry(courseId: String, lessonId: String, scheduledAt: LocalDateTime): Result<LessonEvent>

    /**
     * Takes lessonId before courseId, the reverse of the other course and lesson members, so
     * positional calls must keep this order.
     */
    suspend fun removeEntry(lessonId: String, courseId: String): UnitResult

    suspend fun fetchAll(courseId: String)

    suspend fun syncTrending()

    suspend fun syncAll()

    fun getLocalStore(): CoursesGroupFlow

    fun getMetadataStore(): AvailableLearnGroupsFlow

    suspend fun storeItem(contentType: ExploreContentType)

    suspend fun removeItem(contentType: ExploreContentType)

    fun getCache(): RecentSearchItemsFlow

    fun getStore(courseId: String): CourseInfoFlow

    fun getCacheStore(): LearnTrendingContentFlow

    fun getPreferenceStore(): LearnCategoriesFlow

    /**
     * Uses app.search.ContentType, a different type from the ExploreContentType taken by storeItem
     * and removeItem.
     */
    suspend fun subscribe(id: String, contentType: app.search.ContentType)

    /**
     * Returns nullable, so callers still have to handle a missing value.
     */
    fun getValue(courseId: String, lessonId: String, profileId: String): String?

    fun putValue(courseId: String, profileId: String, lessonType: LessonType)

    /**
     * Returns a non-null LessonType for the same course and profile pair that putValue takes, so
     * an implementation needs a value even when none was stored.
     */
    fun getCursor(courseId: String, profileId: String): LessonType

    fun removeValue(courseId: String, lessonId: String, profileId: String)

    fun updateRecord(courseId: String, lessonId: String, profileId: String, slideId: String)

    fun deleteRecord(courseId: String, profileId: String)

    fun getString(courseId: String, profileId: String): String?

    fun putString(courseId: String, lessonId: String, profileId: String)

    /**
     * Values are stored as Long under a course, lesson and profile triple; put takes the value
     * first.
     */
    fun getLong(courseId: String, lessonId: String, profileId: String): Long

    fun putLong(slideResult: Long, courseId: String, lessonId: String, profileId: String)

    /** Re-sends the stored lesson events. */
    suspend fun clearAll()

    // The use cases' names for the members above.

    suspend fun fetchRemote(slideId: String, answer: String) = sendValue(slideId, answer)

    /**
     * Forwards the id to loadCourse and returns its non-null course info.
     */
    suspend fun deleteById(courseId: String): LearnCourseInfo = loadCourse(courseId)

    suspend fun fetchTrendingContent() = syncTrending()

    /**
     * Passes courseId, lessonId and profileId on as storeValue's id, key and value, in that order.
     */
    suspend fun insertRecord(courseId: String, lessonId: String, profileId: String) =
        storeValue(courseId, lessonId, profileId)

    /**
     * The rating becomes sendResults' position, and each choice key and Boolean value is turned
     * into text with toString; for example, a choices map of 2 to true reaches sendResults as "2"
     * to "true", and comment passes through as extra.
     */
    suspend fun queryRecords(courseId: String, lessonId: String, rating: Int, choices: Map<*, Boolean>, comment: String?) =
        sendResults(courseId, lessonId, rating, choices.mapKeys { it.key.toString() }.mapValues { it.value.toString() }, comment)
}
