/*
 * Holds a WorkManager logging tag, built with Logger's prefix helper.
 */
package app.tasks3

import androidx.work.Logger

internal object WorkerTags {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
