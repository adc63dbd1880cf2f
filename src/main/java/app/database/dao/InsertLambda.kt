/*
 * Routes four DAO writes through one function object chosen by `kind`. `target` is cast to the
 * DAO, `extra` to the entity or list, and the argument to the SQLiteConnection the write runs on.
 * Kinds 0 and 3 insert through insert adapters, while kinds 1 and 2 go through an adapter's handle
 * call.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import app.callbacks6.TrackerFoodDaoImpl
import app.database.PreparationStepDao
import app.ingredients.model.QuariRixNote
import app.model.entity.LessonShortInfoEntity
import app.tracker.model.MacroAmounts
import learn.dao.LearnDaoImpl
import workout.RelationEntry

/**
 * The parameter order is kind, target, extra. A kind paired with the wrong DAO or entity fails at
 * the cast with ClassCastException.
 */
public class InsertLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val workoutSetDao = target as WorkoutSetDao2
                val entity = extra as RelationEntry
                workoutSetDao.insertAdapter.insert(_connection, entity)
                return Unit
            }

            1 -> {
                val _connection = p1 as SQLiteConnection
                val trackerFoodDao = target as TrackerFoodDaoImpl
                val entity = extra as MacroAmounts
                trackerFoodDao.servingUpdateAdapter.handle(_connection, entity)
                return Unit
            }

            2 -> {
                val _connection = p1 as SQLiteConnection
                val learnDao = target as LearnDaoImpl
                val entity = extra as LessonShortInfoEntity
                learnDao.__updateAdapterOfLessonShortInfoEntity.handle(_connection, entity)
                return Unit
            }

            3 -> {
                val _connection = p1 as SQLiteConnection
                val preparationStepDao = target as PreparationStepDao
                @Suppress("UNCHECKED_CAST")
                val entities = extra as ArrayList<QuariRixNote>
                // The whole list goes to the adapter in one call on the same connection.
                preparationStepDao.__insertAdapterOfPreparationStepEntity.insert(_connection, entities)
                return Unit
            }

            // Intercom's own lambda (VoiceInputLayoutKt.b: absent from the served 17.4.7), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Intercom lambda: the served SDK keeps it (VoiceInputLayoutKt.b, private)")
        }
    }
}
