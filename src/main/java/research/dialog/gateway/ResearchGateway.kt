package research.dialog.gateway

import java.io.Serializable
import research.model.Research

interface ResearchGateway {

    /**
     * Nullable result; callers must handle a missing state.
     */
    suspend fun getResearchState(): Serializable?

    suspend fun saveResearch(
        name: String,
        startLabel: String,
        stopLabel: String,
        events: List<Research.AnalyticsEvent>
    )

    /**
     * Returns nothing; loaded data is not handed back to the caller.
     */
    suspend fun loadDialogData()
}
