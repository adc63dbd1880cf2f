/*
 * Holds a research state decoded once, at construction, from a JSON string in settings, and writes
 * a shown flag back to the same settings.
 */
package app.research2

import app.logging.log
import app.settings2.SettingsHolder
import data.mapper.toRequest
import research.firebase.ResearchModel
import research.model.Research

class RemoteConfigRepository(
    private val settings: SettingsHolder,
) {
    private var cachedState: Research? = null

    init {
        loadResearchState()
    }

    fun setResearchShown(shown: Boolean) {
        settings.settings.putBoolean("RESEARCH_SHOWN_KEY", shown)
    }

    private fun loadResearchState() {
        val jsonString = settings.settings.getStringOrNull("RESEARCH_JSON_KEY")

        // A missing key leaves the cache null, and a parse or mapping failure is logged and also
        // leaves it null.
        cachedState = jsonString?.let {
            val result = runCatching {
                val model = researchJson.decodeFromString<ResearchModel>(it)
                model.toRequest()
            }
            result.exceptionOrNull()?.log { "parsing JSON failed: $it" }

            result.getOrNull()
        }
    }
}
