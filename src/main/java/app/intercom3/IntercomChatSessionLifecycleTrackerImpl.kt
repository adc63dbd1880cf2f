/*
 * Watches every activity in the application and acts only on those whose package matches the
 * SessionManager2 session id. For those activities it opens a chat session on resume, and on pause
 * it closes the last session and then runs a sync. On destroy it notifies the chat helper.
 * Callbacks arrive only after register has been called. Each action is launched on
 * applicationScope, so the lifecycle callback returns without waiting for it.
 */
package app.intercom3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.session.SessionManager2
import chat.session.usecase.CloseLastChatSessionUseCase
import chat.session.usecase.OpenChatSessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import usecase.SuspendAction

class IntercomChatSessionLifecycleTrackerImpl(
    private val application: Application,
    private val applicationScope: CoroutineScope,
    private val openChatSessionUseCase: OpenChatSessionUseCase,
    private val closeLastChatSessionUseCase: CloseLastChatSessionUseCase,
    private val chatSessionSyncManager: SuspendAction<Unit>,
    private val intercomManager: SessionManager2,
    private val intercomChatHelper: IntercomChatHelper,
) : ChatSessionLifecycleTracker {

    override fun register() {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Keeps at most the first three dot-separated segments, so "a.b.c.d" gives "a.b.c" and "a.b"
     * stays "a.b".
     */
    private fun String.packagePrefix() = split(".").take(3).joinToString(".")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do nothing here
    }

    /**
     * When the activity has no package and the session id is null, both sides are null and compare
     * equal, so the activity counts as matching.
     */
    fun isIntercomActivity(activity: Activity): Boolean {
        // Compares only the first three package segments
        return activity.javaClass.`package`?.name?.packagePrefix() ==
            intercomManager.getSessionId()?.packagePrefix()
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing here
    }

    override fun onActivityResumed(activity: Activity) {
        // Opens a chat session stamped with the current time
        if (isIntercomActivity(activity)) {
            // The timestamp is read when the coroutine runs, not at the moment the resume callback
            // fired.
            applicationScope.launch {
                openChatSessionUseCase.execute(OpenChatSessionUseCase.Params(System.currentTimeMillis()))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Closes the last chat session, then syncs the sessions
        if (isIntercomActivity(activity)) {
            applicationScope.launch {
                closeLastChatSessionUseCase.execute(
                    CloseLastChatSessionUseCase.Params(System.currentTimeMillis()),
                )
                // The sync runs in the same coroutine after execute returns, so it starts only
                // once the close has finished.
                chatSessionSyncManager.run()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing here
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing here
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Notifies the chat helper once the activity is gone
        if (isIntercomActivity(activity)) {
            applicationScope.launch {
                intercomChatHelper.onIntercomChatClosed()
            }
        }
    }
}
