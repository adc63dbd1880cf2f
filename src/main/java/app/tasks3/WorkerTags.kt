package app.tasks3

import x5.k_2

internal object WorkerTags {
    /**
     * Tag string built once, when the object is first used.
     */
    val TAG: String = k_2.f("ConstraintTrkngWrkr")
}
