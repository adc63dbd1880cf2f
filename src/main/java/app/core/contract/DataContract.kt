package app.core.contract

import app.model5.Language
import app.remoteconfig.Config

interface DataContract {
    /**
     * The result may be null.
     */
    suspend fun fetch(): Any?
    fun getItems(): List<Language>
    /** The last loaded config; null until [fetch] has run once. */
    fun get(): Config?
}
