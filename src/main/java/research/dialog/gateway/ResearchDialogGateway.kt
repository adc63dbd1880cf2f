package research.dialog.gateway

import android.app.Activity
import java.io.Serializable
import launcher.Launcher

interface ResearchDialogGateway {

    suspend fun loadDialogState()

    suspend fun getDialogState(researchName: String)

    /**
     * forcedArg may be null; dialogKey is always required.
     */
    suspend fun showDialog(
        activity: Activity,
        researchName: String,
        launchType: Launcher.Launch,
        forcedArg: String?,
        dialogKey: String
    )

    /**
     * Element type is unchecked; the result is a Serializable value.
     */
    suspend fun saveEvents(events: List<*>): Serializable

    suspend fun getEvents(): List<*>

    /**
     * Element type is unchecked, as in saveEvents; the result is a Serializable value.
     */
    suspend fun uploadEvents(events: List<*>): Serializable

    suspend fun fetchDialogData(researchName: String)
}
