/*
 * Declares suspending insert, update and find-by-id operations on Exercise records.
 */
package app.database.dao

import exercise.Exercise

abstract interface ContentDao {
    abstract suspend fun insert(exercise: Exercise): Unit

    abstract suspend fun update(exercise: Exercise): Unit

    abstract suspend fun findById(id: String): Exercise?
}
