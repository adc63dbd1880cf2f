/*
 * Searches a view tree breadth-first for a view that one of the given locators matches at the
 * touch position. Each dequeued view queues its children before the locators run on it, so views
 * are visited level by level. Locators are tried in list order, and the first hit for a view wins.
 */
package app.analytics.viewscanner

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.amplitude.android.internal.ViewTarget
import com.amplitude.android.internal.locators.ViewTargetLocator
import com.amplitude.common.Logger
import kotlin.Pair
import java.util.NoSuchElementException

/**
 * Обходит иерархию view в ширину. Для [ViewTarget.Type.Clickable] запоминает последнюю
 * найденную (самую глубокую) цель, для остальных типов сразу возвращает первое совпадение.
 */
internal fun findTargetInHierarchy(
    view: View,
    touchPosition: Pair<Float, Float>,
    clickKind: ViewTarget.Type,
    matchers: List<ViewTargetLocator>,
    logger: Logger,
): ViewTarget? {
    var clickableTarget: ViewTarget? = null
    val queue = ArrayDeque<View>()
    queue.addLast(view)
    while (queue.isNotEmpty()) {
        val view = try {
            queue.removeFirst()
        } catch (e: NoSuchElementException) {
            logger.error("Unable to get view from queue")
            continue
        }

        if (view is ViewGroup) {
            queue.addAll(view.children)
        }

        try {
            matchers.any { matcher ->
                val matchedView = with(matcher) { view.locate(touchPosition, clickKind) }
                if (matchedView != null) {
                    if (clickKind == ViewTarget.Type.Clickable) {
                        // Later hits overwrite earlier ones, so if both a parent and its child
                        // match, the child is kept because it is visited later.
                        clickableTarget = matchedView
                        return@any true
                    } else {
                        // This non-local return exits the whole function, ending the scan.
                        return matchedView
                    }
                } else {
                    return@any false
                }
            }
        } catch (e: ClassCastException) {
            // Only this view is skipped; the loop goes on with the rest of the queue.
            logger.error("Error while locating target in view hierarchy: $e")
        }
    }
    return clickableTarget
}
