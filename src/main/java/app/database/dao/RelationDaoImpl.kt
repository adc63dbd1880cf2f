/*
 * Writes link rows between pairs of records, such as meals and days or exercises and workout sets,
 * through Room. Nine nested adapters each hold one INSERT OR REPLACE for one relation table, and
 * each binds the fields of an id-pair type by position; the class keeps one instance of each as a
 * field. Every suspend method calls performSuspending on the shared RoomDatabase with isReadOnly
 * false and inTransaction true, so each call runs as one write transaction. Methods that take a
 * relation object pass this DAO and that object to their block. Methods that take a string pass
 * only the string and a case number.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.dao.ConnectionAction
import app.dao.QueryAction
import app.fasting.compose.ActionInvoker
import app.ids.ArticleCategoryIds
import app.ids.DayMealIndex
import app.ids.ExerciseSupersetIds
import app.ids.ExerciseWorkoutSetIds
import app.ids.ServingTrackerFoodIds
import app.ids.WorkoutEquipmentIds
import app.ids.WorkoutPropertyIds
import app.ids.WorkoutSetWorkoutIds
import app.meal.ids.MealRestrictionRef
import app.recipe.compose.RecipeActionLambda

/**
 * The database is passed on to WorkoutDao and also kept here for this class's own
 * performSuspending calls.
 */
class RelationDaoImpl(private val database: RoomDatabase) : WorkoutDao(database) {
    /**
     * The nested adapters hold no fields, only their SQL and binding, so a single instance of each
     * can be shared.
     */
    val mealToDayAdapter = MealToDayRelationInsertAdapter()
    val exerciseToWorkoutSetAdapter = ExerciseToWorkoutSetRelationInsertAdapter()
    val __insertAdapterOfArticleCategoryIds = ArticleToCategoryRelationInsertAdapter()
    val propertyToWorkoutAdapter = PropertyToWorkoutRelationInsertAdapter()
    val equipmentToWorkoutAdapter = EquipmentToWorkoutRelationInsertAdapter()
    val workoutSetWorkoutInsertAdapter = WorkoutSetToWorkoutRelationInsertAdapter()
    val exerciseSetToSupersetAdapter = ExerciseSetToSupersetRelationInsertAdapter()
    val servingToTrackerFoodAdapter = ServingToTrackerFoodRelationInsertAdapter()
    val nutritionRestrictionAdapter = NutritionRestrictionToSettingsRelationInsertAdapter()

    /**
     * DayMealIndex is the type MealToDayRelationInsertAdapter binds into meal_to_day_relation. It
     * goes to RelationInsertLambda with case 0.
     */
    override suspend fun insertWorkoutTemplate(relation: DayMealIndex) {
        performSuspending(
            database,
            false,
            true,
            RelationInsertLambda(0, this, relation)
        )
    }

    /**
     * Only the date string and case 0 reach DeleteByIdLambda, so the block gets no reference to
     * this DAO or its adapters.
     */
    override suspend fun getWorkoutsByDay(date: String) {
        performSuspending(
            database,
            false,
            true,
            DeleteByIdLambda(date, 0)
        )
    }

    /**
     * This has the same shape as the method above: the day id goes to UiActionLambda with case 0.
     */
    override suspend fun deleteWorkoutsByDate(dayId: String) {
        performSuspending(
            database,
            false,
            true,
            UiActionLambda(dayId, 0)
        )
    }

    /**
     * WorkoutEquipmentIds is the pair EquipmentToWorkoutRelationInsertAdapter writes, with
     * workout_id first and equipment_id second.
     */
    override suspend fun insertWorkoutRelation(relation: WorkoutEquipmentIds) {
        performSuspending(
            database,
            false,
            true,
            ConnectionLambda3(0, this, relation)
        )
    }

    /**
     * This is a string-only call: the id and case 0 go to ClickLambda.
     */
    override suspend fun getWorkoutsByDate(id: String) {
        performSuspending(
            database,
            false,
            true,
            ClickLambda(id, 0)
        )
    }

    /**
     * ServingTrackerFoodIds is the type ServingToTrackerFoodRelationInsertAdapter binds, with
     * serving_id first and tracker_food_id second.
     */
    override suspend fun insertWorkoutSet(relation: ServingTrackerFoodIds) {
        performSuspending(
            database,
            false,
            true,
            DaoDispatchLambda(0, this, relation)
        )
    }

    /**
     * ExerciseSupersetIds is the type bound by the adapter for exercise_set_to_superset_relation.
     */
    override suspend fun updateWorkoutExercise(exerciseSetToSupersetRelation: ExerciseSupersetIds) {
        performSuspending(
            database,
            false,
            true,
            ConnectionLambda2(0, this, exerciseSetToSupersetRelation)
        )
    }

    /**
     * ArticleCategoryIds matches the article-to-category adapter. Unlike the other relation-object
     * methods, this one gives its block case 1 rather than 0.
     */
    override suspend fun insertWorkoutCompletion(completion: ArticleCategoryIds) {
        performSuspending(
            database,
            false,
            true,
            ConnectionAction(1, this, completion)
        )
    }


    /**
     * RecipeActionLambda receives only the set id, with case 1.
     */
    override suspend fun deleteWorkout(setId: String) {
        performSuspending(
            database,
            false,
            true,
            RecipeActionLambda(setId, 1)
        )
    }

    /**
     * QueryLambda receives only the set id, with case 0.
     */
    override suspend fun deleteWorkoutSet(setId: String) {
        performSuspending(
            database,
            false,
            true,
            QueryLambda(setId, 0)
        )
    }

    /**
     * WorkoutPropertyIds is the type PropertyToWorkoutRelationInsertAdapter binds, with workout_id
     * first and property_id second.
     */
    override suspend fun updateWorkoutCompletion(stepToExerciseSetRef: WorkoutPropertyIds) {
        performSuspending(
            database,
            false,
            true,
            DaoQueryLambda2(0, this, stepToExerciseSetRef)
        )
    }

    /**
     * MealRestrictionRef is the type bound by the adapter for
     * nutrition_restriction_to_mealplan_settings_relation.
     */
    override suspend fun upsertExercise(relation: MealRestrictionRef) {
        performSuspending(
            database,
            false,
            true,
            RoomTransactionFunction(0, this, relation)
        )
    }

    /**
     * This takes no argument, so DispatchFunction2 gets only case 0 and cannot depend on any value
     * from the caller.
     */
    override suspend fun deleteExercise() {
        performSuspending(
            database,
            false,
            true,
            DispatchFunction2(0)
        )
    }

    /**
     * QueryAction receives the workout id, with case 1.
     */
    override suspend fun getWorkoutById(workoutId: String) {
        performSuspending(
            database,
            false,
            true,
            QueryAction(workoutId, 1)
        )
    }

    /**
     * WorkoutSetWorkoutIds is the type bound by the adapter for workout_set_to_workout_relation.
     */
    override suspend fun updateWorkoutSet(setToWorkoutRelation: WorkoutSetWorkoutIds) {
        performSuspending(
            database,
            false,
            true,
            ActionFunction(0, this, setToWorkoutRelation)
        )
    }

    /**
     * WorkoutSetRelationLambda receives the workout id, with case 0.
     */
    override suspend fun getSetsByWorkoutId(workoutId: String) {
        performSuspending(
            database,
            false,
            true,
            WorkoutSetRelationLambda(workoutId, 0)
        )
    }

    /**
     * ActionInvoker receives the name, with case 1.
     */
    override suspend fun getExerciseByName(name: String) {
        performSuspending(
            database,
            false,
            true,
            ActionInvoker(name, 1)
        )
    }

    /**
     * ExerciseWorkoutSetIds is the type ExerciseToWorkoutSetRelationInsertAdapter binds.
     */
    override suspend fun insertExerciseToWorkoutSetRelation(relation: ExerciseWorkoutSetIds) {
        performSuspending(
            database,
            false,
            true,
            ReadWriteLambda(0, this, relation)
        )
    }

    //region MealToDayRelationInsertAdapter

    class MealToDayRelationInsertAdapter : EntityInsertAdapter<DayMealIndex>() {
        /**
         * With OR REPLACE, a clash on a unique or primary key deletes the old row and writes the
         * new one, so the insert does not fail. The same holds for every adapter below.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `meal_to_day_relation` (`day_id`,`meal_id`,`position`) VALUES (?,?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: DayMealIndex) {
            statement.bindText(1, entity.dayId)
            statement.bindText(2, entity.mealId)
            // The entity's index is widened to Long and stored in the column named position.
            statement.bindLong(3, entity.index.toLong())
        }
    }
    //endregion

    //region ExerciseToWorkoutSetRelationInsertAdapter

    class ExerciseToWorkoutSetRelationInsertAdapter : EntityInsertAdapter<ExerciseWorkoutSetIds>() {
        override fun createQuery(): String {
            // exercise_id comes first in the column list, so bind puts exerciseId at 1 and
            // workoutSetId at 2.
            return "INSERT OR REPLACE INTO `exercise_to_workout_set_relation` (`exercise_id`,`workout_set_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: ExerciseWorkoutSetIds) {
            statement.bindText(1, entity.exerciseId)
            statement.bindText(2, entity.workoutSetId)
        }
    }
    //endregion

    //region ArticleToCategoryRelationInsertAdapter

    class ArticleToCategoryRelationInsertAdapter : EntityInsertAdapter<ArticleCategoryIds>() {
        override fun createQuery(): String {
            // The placeholders follow the listed columns, article_id then category_id.
            return "INSERT OR REPLACE INTO `article_to_category_relation` (`article_id`,`category_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: ArticleCategoryIds) {
            statement.bindText(1, entity.articleId)
            statement.bindText(2, entity.categoryId)
        }
    }
    //endregion

    //region PropertyToWorkoutRelationInsertAdapter

    class PropertyToWorkoutRelationInsertAdapter : EntityInsertAdapter<WorkoutPropertyIds>() {
        override fun createQuery(): String {
            // The column list starts with workout_id even though the table name puts property
            // first, so workoutId binds at 1.
            return "INSERT OR REPLACE INTO `property_to_workout_relation` (`workout_id`,`property_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: WorkoutPropertyIds) {
            statement.bindText(1, entity.workoutId)
            statement.bindText(2, entity.propertyId)
        }
    }
    //endregion

    //region EquipmentToWorkoutRelationInsertAdapter

    class EquipmentToWorkoutRelationInsertAdapter : EntityInsertAdapter<WorkoutEquipmentIds>() {
        override fun createQuery(): String {
            // As with properties, workout_id is listed before equipment_id, which is the reverse
            // of the table name.
            return "INSERT OR REPLACE INTO `equipment_to_workout_relation` (`workout_id`,`equipment_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: WorkoutEquipmentIds) {
            statement.bindText(1, entity.workoutId)
            statement.bindText(2, entity.equipmentId)
        }
    }
    //endregion

    //region WorkoutSetToWorkoutRelationInsertAdapter

    class WorkoutSetToWorkoutRelationInsertAdapter : EntityInsertAdapter<WorkoutSetWorkoutIds>() {
        override fun createQuery(): String {
            // Here the order matches the table name: workout_set_id first, then workout_id.
            return "INSERT OR REPLACE INTO `workout_set_to_workout_relation` (`workout_set_id`,`workout_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: WorkoutSetWorkoutIds) {
            statement.bindText(1, entity.workoutSetId)
            statement.bindText(2, entity.workoutId)
        }
    }
    //endregion

    //region ExerciseSetToSupersetRelationInsertAdapter

    class ExerciseSetToSupersetRelationInsertAdapter : EntityInsertAdapter<ExerciseSupersetIds>() {
        override fun createQuery(): String {
            // exercise_set_id is at position 1 and superset_id is at position 2, as bind expects.
            return "INSERT OR REPLACE INTO `exercise_set_to_superset_relation` (`exercise_set_id`,`superset_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: ExerciseSupersetIds) {
            statement.bindText(1, entity.exerciseSetId)
            statement.bindText(2, entity.supersetId)
        }
    }
    //endregion

    //region ServingToTrackerFoodRelationInsertAdapter

    class ServingToTrackerFoodRelationInsertAdapter : EntityInsertAdapter<ServingTrackerFoodIds>() {
        override fun createQuery(): String {
            // serving_id is at position 1 and tracker_food_id is at position 2.
            return "INSERT OR REPLACE INTO `serving_to_tracker_food_relation` (`serving_id`,`tracker_food_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: ServingTrackerFoodIds) {
            statement.bindText(1, entity.servingId)
            statement.bindText(2, entity.trackerFoodId)
        }
    }
    //endregion

    //region NutritionRestrictionToSettingsRelationInsertAdapter

    class NutritionRestrictionToSettingsRelationInsertAdapter : EntityInsertAdapter<MealRestrictionRef>() {
        override fun createQuery(): String {
            // settings_id is listed first although the table name begins with
            // nutrition_restriction, so settingsId binds at 1 and restrictionId at 2.
            return "INSERT OR REPLACE INTO `nutrition_restriction_to_mealplan_settings_relation` (`settings_id`,`restriction_id`) VALUES (?,?)"
        }


        override fun bind(statement: SQLiteStatement, entity: MealRestrictionRef) {
            statement.bindText(1, entity.settingsId)
            statement.bindText(2, entity.restrictionId)
        }
    }
    //endregion
}
