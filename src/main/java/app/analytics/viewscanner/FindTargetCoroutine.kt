/*
 * Finds the view target under a touch point, making sure the hierarchy search runs on the thread
 * that owns the view's looper and switching to the main dispatcher otherwise.
 */
package app.analytics.viewscanner

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.amplitude.android.internal.ViewTarget
import com.amplitude.android.internal.locators.ViewTargetLocator
import com.amplitude.common.Logger
import kotlin.Pair

/** Точка входа корутины: проверяет поток и при необходимости переключается на главный диспатчер. */
internal suspend fun findTarget(
    view: View,
    touchPosition: Pair<Float, Float>,
    clickKind: ViewTarget.Type,
    matchers: List<ViewTargetLocator>,
    logger: Logger,
): ViewTarget? {
    // A detached view has no handler, so the main looper is used instead.
    val looper = view.handler?.looper ?: Looper.getMainLooper()
    if (looper == null) {
        logger.error("Unable to get main looper")
        return null
    }
    val isMainThread = looper.thread == Thread.currentThread()
    return if (isMainThread) {
        findTargetInHierarchy(view, touchPosition, clickKind, matchers, logger)
    } else {
        // Suspends the caller until the search finishes on the main thread, then returns its
        // result.
        withContext(Dispatchers.Main) {
            findTargetInHierarchy(view, touchPosition, clickKind, matchers, logger)
        }
    }
}
