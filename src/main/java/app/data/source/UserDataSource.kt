package app.data.source

import app.content.model.ContentType
import app.di.providers.ArticlesGroupFlow
import app.di.providers.AvailableLearnGroupsFlow
import app.di.providers.CategorizedDiscoverGroupFlow
import app.di.providers.ChallengesGroupFlow
import app.di.providers.CourseInfoFlow
import app.di.providers.CoursesGroupFlow
import app.di.providers.DiscoverGroupFlow
import app.di.providers.LearnTrendingContentFlow
import app.di.providers.RecentSearchItemsFlow
import app.di.providers.RecentSearchQueriesFlow
import app.di.providers.SavedContentFlow
import app.learn2.ComposableContent
import app.search.ContentType as SearchContentType
import java.time.LocalDateTime

/**
 * Source for learn, discover, search and saved content, plus scoped key-value storage; get methods
 * return flows, suspend fetch methods fill them.
 */
interface UserDataSource {

    fun getChallengesGroupFlow(): ChallengesGroupFlow

    fun getArticlesGroupFlow(): ArticlesGroupFlow

    fun getDiscoverGroupFlow(): DiscoverGroupFlow

    fun getCategorizedDiscoverGroupFlow(categoryId: String): CategorizedDiscoverGroupFlow

    /**
     * A null cursor asks for the first page; forceRefresh is passed through to the underlying
     * fetch.
     */
    suspend fun fetchChallengesGroup(limit: Int, forceRefresh: Boolean, cursor: String?)

    fun getRecentSearchQueriesFlow(): RecentSearchQueriesFlow

    suspend fun saveRecentSearchItems(items: List<String>)

    suspend fun saveRecentSearchQueries(queries: List<String>)

    /**
     * Unlike the other group fetches, courses take both an offset and a cursor.
     */
    suspend fun fetchCoursesGroup(offset: Int, limit: Int, forceRefresh: Boolean, cursor: String?)

    suspend fun fetchArticlesGroup(limit: Int, forceRefresh: Boolean, cursor: String?)

    suspend fun fetchCourseInfo(courseId: String)

    suspend fun updateContentState(contentId: String, state: String)

    suspend fun markContentStarted(contentId: String, courseId: String, date: LocalDateTime)

    suspend fun fetchAvailableLearnGroups()

    suspend fun fetchCategorizedDiscoverGroup(categoryId: String)

    suspend fun fetchCourseLessons(courseId: String, offset: Int, limit: Int)

    suspend fun fetchDiscoverGroup(limit: Int, forceRefresh: Boolean, cursor: String?)

    suspend fun fetchLearnTrendingContent()

    suspend fun markContentCompleted(contentId: String, courseId: String, date: LocalDateTime)

    fun getCoursesGroupFlow(): CoursesGroupFlow

    suspend fun clearRecentSearchQueries()

    fun getAvailableLearnGroupsFlow(): AvailableLearnGroupsFlow

    suspend fun removeRecentSearchQuery(query: String)

    suspend fun addToSaved(content: ContentType)

    suspend fun removeFromSaved(content: ContentType)

    fun getRecentSearchItemsFlow(): RecentSearchItemsFlow

    suspend fun rateContent(contentId: String, rating: String)

    fun getCourseInfoFlow(courseId: String): CourseInfoFlow

    fun getLearnTrendingContentFlow(): LearnTrendingContentFlow

    /**
     * Returns nullable even though a default is supplied, so callers still have to handle null.
     */
    fun readValue(scope: String, key: String, defaultValue: String): String?

    fun writeContent(scope: String, key: String, content: ComposableContent)

    fun writeValue(scope: String, key: String, value: String)

    fun readContent(scope: String, key: String): ComposableContent

    /**
     * Results are not returned; callers observe them through a flow instead.
     */
    suspend fun search(
        query: String,
        language: String,
        limit: Int,
        filters: Map<String, String>,
        cursor: String?,
    )

    fun removeValue(scope: String, key: String)

    fun writeEntry(scope: String, key: String, field: String, value: String)

    fun readString(scope: String, key: String): String?

    fun writeString(scope: String, key: String, value: String)

    /**
     * Timestamps are stored as Long under a scope, key and field triple; write takes the timestamp
     * first.
     */
    fun readTimestamp(scope: String, key: String, field: String): Long

    fun writeTimestamp(timestamp: Long, scope: String, key: String, field: String)

    suspend fun addRecentSearchItem(itemId: String, title: String)

    suspend fun removeRecentSearchItem(itemId: String)

    suspend fun submitFeedback(contentId: String, reason: String, comment: String)

    fun getSavedContentFlow(): SavedContentFlow

    /**
     * Uses the search module's ContentType, imported under an alias to avoid clashing with the
     * content model type.
     */
    suspend fun addRecentSearchQuery(query: String, type: SearchContentType)

    suspend fun clearRecentSearchItems()
}
