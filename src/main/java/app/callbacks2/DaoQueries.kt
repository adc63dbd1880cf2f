package app.callbacks2

import app.layout.ScreenPoint

/**
 * Configuration and language queries; untyped results, so callers must know each method's actual
 * result type.
 */
interface DaoQueries {
    suspend fun upsert(screenPoint: ScreenPoint)

    suspend fun fetchArticle()

    suspend fun insertAll(dataWithVersion: ArrayList<Any?>)

    suspend fun fetchConfiguration(): Any?
}
