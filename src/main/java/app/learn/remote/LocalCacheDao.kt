/*
 * Declares suspend operations keyed by category ids, string keys, content types and instants.
 * Every method returns Unit, so callers get only side effects or thrown errors. Several names are
 * overloaded: loadPage takes a key alone, a key with a source id and an instant, or a content type
 * with paging and an optional category. loadItems likewise has a key form and a paged query form.
 */
package app.learn.remote

import app.explore.ContentType
import learn.LearnGroupKind
import java.time.Instant

interface LocalCacheDao {

    suspend fun deleteRecords(categoryId: String, key: String)

    suspend fun amountUnit()

    suspend fun loadRecords(categoryId: String)

    suspend fun diaryDay()

    suspend fun saveEntries(ids: List<String>)

    suspend fun loadPage(key: String, dataSourceId: String, period: Instant)

    suspend fun loadPage(key: String)

    suspend fun loadItems(key: String)

    suspend fun remove(key: String, subscriptionPlanCategory: String)

    suspend fun trackEvent(memberId: String, category: String, timestamp: Instant)

    suspend fun saveRecords(items: List<String>)

    suspend fun updateArticle(id: String, value: Boolean)

    suspend fun postData(id: String, type: String, position: Int, params: Map<String, Any?>, source: String?)

    suspend fun loadSearchHistory(type: ContentType)

    suspend fun loadContent(type: ContentType)

    suspend fun loadPage(type: ContentType, page: Int, size: Int, category: String?)

    suspend fun loadItems(type: ContentType, page: Int, size: Int, query: String?)

    suspend fun search(query: String, type: ContentType, page: Int, size: Int)

    suspend fun loadGroup(id: String, kind: LearnGroupKind)

}
