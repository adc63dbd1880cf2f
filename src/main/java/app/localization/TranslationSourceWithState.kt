/*
 * Adds a suspending load step and a key membership check to TranslationSource.
 */
package app.localization

interface TranslationSourceWithState :
    TranslationSource {
    suspend fun load()
    fun contains(key: String): Boolean
}
