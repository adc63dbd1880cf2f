/*
 * When invoked, asks the Room database for one registered type converter: kind 0 returns the
 * FoodTagsAdapter instance, and every other kind returns the AudioTimingsAdapter, typed as Any.
 */
package app.callbacks6

import androidx.room.RoomDatabase
import app.json.adapters.AudioTimingsAdapter
import app.json.adapters.FoodTagsAdapter

internal class DaoProvider(
    private val database: RoomDatabase,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val foodTagsAdapter = database.getTypeConverter(FoodTagsAdapter::class)
                foodTagsAdapter
            }
            else -> {
                val audioTimingsAdapter = database.getTypeConverter(AudioTimingsAdapter::class)
                audioTimingsAdapter
            }
        }
}
