/*
 * Declares suspending bulk insert, delete-all and delete-by-id operations for implementers.
 */
package app.database.dao

import java.util.ArrayList

interface WorkoutSetRepository {
    suspend fun insertAll(entries: ArrayList<Any?>)
    suspend fun deleteAll()
    suspend fun deleteById(id: String): Any?
}
