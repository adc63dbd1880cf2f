package app.data

import app.survey.SurveyModel

/**
 * The survey store: surveys by type, and per type and survey id the shown flag and counters.
 */
interface DataSource {
    suspend fun fetchValue(itemType: String): SurveyModel?
    suspend fun store(itemType: String, id: String)
    suspend fun countItems(itemType: String, range: String): Int
    suspend fun isAvailable(itemType: String, id: String): Boolean
    suspend fun measureSize(itemType: String, range: String): Int
    suspend fun listKeys(itemType: String, range: String): Set<String>
    suspend fun loadState()
}
