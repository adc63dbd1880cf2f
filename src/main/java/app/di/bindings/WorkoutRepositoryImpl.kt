/*
 * Writes workouts, exercises, rests, equipment and properties from API models into a Room
 * database, and exposes flows and single lookups that read them back. Each public save method
 * wraps its work in database.withTransaction and then goes down through saveWorkout,
 * saveWorkoutExercises, saveExerciseSet, saveSuperSet, saveRest and saveExerciseDetails.
 * saveWorkout, saveExerciseSet, saveSuperSet, saveRest and saveExerciseDetails each fetch a stored
 * row by id, then insert a new entity when none comes back or update it otherwise. The calls that
 * take id pairs, such as WorkoutSetWorkoutIds or ExerciseSupersetIds, always run after the rows
 * they join have been written. The private helpers open no transaction of their own, so their
 * writes are atomic only because every public caller here runs them inside one.
 */
package app.di.bindings

import app.explore.entity.ExploreContentGroup
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.compound.WorkoutCompound
import app.database.dao.ContentDao
import app.database.dao.EquipmentDao
import app.database.dao.ContentItemRepository
import app.database.dao.PropertiesDao
import app.database.dao.PropertyQueryDao
import app.database.dao.ProgressDao
import app.database.dao.SwapGroupDao
import app.database.dao.TransactionRunner
import app.database.dao.WorkoutCompleteDao
import app.database.dao.WorkoutDao
import app.database.dao.WorkoutRestDao
import app.database.dao.WorkoutSetDaoContract
import app.database.dao.Workout2Dao
import app.ids.ExerciseSupersetIds
import app.ids.ExerciseWorkoutSetIds
import app.ids.WorkoutEquipmentIds
import app.ids.WorkoutPropertyIds
import app.ids.WorkoutSetWorkoutIds
import app.journal.FilterType
import app.mapper.Workout2ApiMapper
import app.mapper2.toExerciseUnit
import app.mapper2.toNullableAmountUnit
import app.mapper3.VoiceOverApiMapper
import app.workout.data.WorkoutRemoteApi
import app.workout.entities.ContentItem
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.veltelio.uniwell.data.api.models.workout.WorkoutItemApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.RestApiModel
import com.veltelio.uniwell.data.error.exceptions.UnknownWorkoutTypeException
import exercise.Exercise
import exercise.ExerciseSetApiModel as Rest
import java.time.LocalDate
import propertytype.PropertyType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import workout.RelationEntry
import workout.RelationEntry.SetKind
import workout.WorkoutCategory
import workout.WorkoutDate
import workout.WorkoutEntity
import workout.WorkoutGroup

class WorkoutRepositoryImpl(
    // Injecting database instance
    private val database: RoomDatabase,
    // Injecting WorkoutDao for performing database operations
    private val workoutDao: PropertyQueryDao,
    private val workoutDao2: Workout2Dao,

    private val workoutDayDao: TransactionRunner,


    private val relationsDao: WorkoutDao,
    private val exercisesDao: ContentDao,
    private val voiceOverDao: SwapGroupDao,
    private val propertiesDao: PropertiesDao,
    private val equipmentDao: EquipmentDao,
    private val workoutSetDao: WorkoutSetDaoContract,
    private val exploreContentGroupDao: ProgressDao,
    private val workoutRestDao: WorkoutRestDao,
    private val voiceOverEntityMapper: VoiceOverApiMapper,
    private val workoutCompleteDao: WorkoutCompleteDao,
    private val workout2ApiMapper: Workout2ApiMapper,
    private val playingItemsDao: ContentItemRepository,
) : WorkoutRemoteApi {

    // Function to observe all workouts
    override fun observeExercises(): Flow<List<WorkoutCompound>> = workoutDao.getAllProperties()


    override suspend fun getWorkoutDays() = workoutDayDao.run()

    // Function to observe a specific workout
    override fun observeExercise(workoutId: String) =
        workoutDao.getPropertyById(workoutId).filterNotNull()

    /**
     * Records the workout against the date, written in ISO-8601 text by LocalDate.toString, with a
     * single insert on workoutCompleteDao; nothing is read back.
     */
    override suspend fun fetchWorkoutsForDate(date: LocalDate, workoutId: String) {
        val dateStrompt = date.toString()
        val workoutDate = WorkoutDate(dateStrompt, workoutId, 0, true)
        workoutCompleteDao.insertWorkoutComplete(workoutDate)
    }


    // Function to observe workout details
    override fun observeWorkoutDetails(exerciseId: String) =
        workoutDao.getPropertiesByType(exerciseId).filterNotNull()

    override suspend fun updateExercise(id: String) = workoutDao.getPropertyByName(id)

    // Function to save exercises
    override suspend fun saveExercises(
        list: List<ExerciseApiModel>,
        favorite: Boolean
    ) {
        // One transaction covers the whole list, so an exception on any exercise rolls back those
        // saved before it. The favorite argument goes to every exercise in place of its own dark
        // value, and since it is never null it always overrides the stored flag, a false included.
        database.withTransaction {
            list.forEach { exercise ->
                saveExerciseDetails(
                    exerciseId = exercise.id,
                    exerciseName = exercise.name,
                    exerciseImage = exercise.assets["image"]?.url,
                    exerciseSets = exercise.description,
                    exerciseVideo = exercise.assets["videoStart"]?.url,
                    exerciseVoice = exercise.assets["videoMain"]?.url,
                    exerciseDescription = exercise.assets["voiceOverName"]?.url,
                    exerciseVideoStart = exercise.assets["voiceOverDetails"]?.url,
                    exerciseVoiceDuration = exercise.assets["voiceOverDuration"]?.url,
                    exerciseFavorite = favorite,
                    exerciseType = exercise.setUnits
                )
            }
        }
    }

    // Function to post an exercise
    override suspend fun postExercise(model: ExerciseApiModel) {
        // Unlike saveExercises, isDark comes from the model's own dark field, so if that is null
        // the stored flag is kept.
        database.withTransaction {
            saveExerciseDetails(
                exerciseId = model.id,
                exerciseName = model.name,
                exerciseImage = model.assets["image"]?.url,
                exerciseSets = model.description,
                exerciseVideo = model.assets["videoStart"]?.url,
                exerciseVoice = model.assets["videoMain"]?.url,
                exerciseDescription = model.assets["voiceOverName"]?.url,
                exerciseVideoStart = model.assets["voiceOverDetails"]?.url,
                exerciseVoiceDuration = model.assets["voiceOverDuration"]?.url,
                exerciseFavorite = model.dark,
                exerciseType = model.setUnits
            )
        }
    }

    override suspend fun fetchPlans() = voiceOverDao.getAll()

    // Function to post a workout
    override suspend fun postWorkout(model: WorkoutApiModel) {
        // Saving the workout and its exercises in one transaction
        database.withTransaction {
            // The workout row, its properties and equipment are written first, so the set links
            // made by saveWorkoutExercises point at a workout already stored in this transaction.
            saveWorkout(model)
            saveWorkoutExercises(model)
        }
    }

    /**
     * A page of the explore list: each workout is saved and listed in the explore group, after the
     * group is emptied when the list is loaded anew.
     */
    override suspend fun saveExploreWorkouts(list: List<WorkoutApiModel>, forceReload: Boolean) {
        database.withTransaction {
            // Clearing runs inside the same transaction, so a failure later in the list also rolls
            // the clearing back and the previous explore group stays in place.
            if (forceReload) exploreContentGroupDao.deleteAll()
            list.forEach { model ->
                saveWorkout(model)
                saveWorkoutExercises(model)
                // Group entries are added in list order, each only after its workout and exercises
                // have been saved.
                exploreContentGroupDao.insert(ExploreContentGroup(workoutId = model.id))
            }
        }
    }

    /**
     * Passed straight to playingItemsDao.mergeItem with no transaction, unlike the other writes in
     * this class.
     */
    override suspend fun putExercise(item: ContentItem) {
        playingItemsDao.mergeItem(item)
    }

    override suspend fun deleteWorkouts(list: List<ExerciseApiModel>) {
        // Each exercise goes through the same insert-or-update path as saveExercises, in one
        // transaction, with isDark taken from its own dark field; nothing in this method calls a
        // delete.
        database.withTransaction {
            list.forEach { exercise ->
                saveExerciseDetails(
                    exerciseId = exercise.id,
                    exerciseName = exercise.name,
                    exerciseImage = exercise.assets["image"]?.url,
                    exerciseSets = exercise.description,
                    exerciseVideo = exercise.assets["videoStart"]?.url,
                    exerciseVoice = exercise.assets["videoMain"]?.url,
                    exerciseDescription = exercise.assets["voiceOverName"]?.url,
                    exerciseVideoStart = exercise.assets["voiceOverDetails"]?.url,
                    exerciseVoiceDuration = exercise.assets["voiceOverDuration"]?.url,
                    exerciseFavorite = exercise.dark,
                    exerciseType = exercise.setUnits
                )
            }
        }
    }

    // Function to save a workout
    private suspend fun saveWorkout(model: WorkoutApiModel): WorkoutApiModel {
        // Checking if the workout exists
        val workout = workoutDao.deleteProperty(model.id)

        // Constructing the WorkoutEntity
        if (workout == null) {
            // A null result means no stored row, so a fresh entity is built with defaults: a
            // missing shortRestDuration or exercisesCount becomes 0 and a missing perfectMatch
            // becomes false.
            val workoutEntity = WorkoutEntity(
                id = model.id,
                name = model.name,
                imageUrl = model.media["image"],
                duration = model.duration,
                caloriesAmount = model.calories.value,
                caloriesAmountType = model.calories.type.toNullableAmountUnit(),
                shortRestDuration = model.shortRestDuration ?: 0,
                exercisesCount = model.exercisesCount ?: 0,
                perfectMatch = model.perfectMatch ?: false
            )
            // Inserting a new workout
            workoutDao.insertProperty(
                workout = workoutEntity
            )
        } else {
            // An update keeps the stored id and falls back to the stored exercisesCount and
            // perfectMatch, but not to the stored shortRestDuration. Example: stored
            // exercisesCount 8 and shortRestDuration 15, model with both null, gives a saved row
            // with exercisesCount 8 and shortRestDuration 0.
            val workoutEntity = WorkoutEntity(
                id = workout.id,
                name = model.name,
                imageUrl = model.media["image"],
                duration = model.duration,
                caloriesAmount = model.calories.value,
                caloriesAmountType = model.calories.type.toNullableAmountUnit(),
                shortRestDuration = model.shortRestDuration ?: 0,
                exercisesCount = model.exercisesCount ?: workout.exercisesCount,
                perfectMatch = model.perfectMatch ?: workout.perfectMatch
            )
            // Updating an existing workout
            workoutDao.updateProperty(
                workout = workoutEntity
            )
        }

        // Saving properties of the workout
        saveProperties(model)

        // Saving equipment
        saveEquipment(
            workout = model
        )

        // Returns the model it was given; postWorkout and saveExploreWorkouts ignore the result.
        return model
    }

    // Function to save workout exercises
    private suspend fun saveWorkoutExercises(model: WorkoutApiModel) {
        // A null exercise list returns before anything is touched, so the stored set links stay as
        // they are; an empty list still reaches the call below.
        val exercises = model.exercises ?: return

        // Runs once per workout, keyed by the workout id, before any entry is processed.
        relationsDao.deleteWorkoutSet(model.id)

        exercises.forEach { entry ->
            when (entry) {
                is WorkoutItemApiModel.ExerciseSet -> {
                    // Inserting exercise set to bd and putting relation to workout
                    relationsDao.getSetsByWorkoutId(entry.calculationId)

                    // The set row, its rests and its exercise are all saved before the workout
                    // link below, so that link joins rows already written.
                    saveExerciseSet(
                        set = entry
                    )

                    // The link uses calculationId, the same id that keys the set row when the set
                    // is new.
                    relationsDao.updateWorkoutSet(
                        ids = WorkoutSetWorkoutIds(
                            workoutSetId = entry.calculationId,
                            workoutId = model.id
                        )
                    )
                }

                is WorkoutItemApiModel.SuperSet -> {
                    // Inserting superset to bd and putting relation to workout
                    relationsDao.getSetsByWorkoutId(entry.calculationId)

                    // saveSuperSet writes only the superset's own row; its nested exercise sets
                    // are saved one by one in the loop below.
                    saveSuperSet(
                        set = entry
                    )

                    relationsDao.updateWorkoutSet(
                        ids = WorkoutSetWorkoutIds(
                            workoutSetId = entry.calculationId,
                            workoutId = model.id
                        )
                    )

                    // Called with the superset id before any nested set is linked, so the links
                    // written in the loop come after it.
                    relationsDao.deleteWorkout(entry.calculationId)

                    // And then process nested items
                    entry.items.forEach {
                        // Don't put superset to workout as it is nested
                        saveExerciseSet(
                            set = it
                        )

                        // Nested sets get only an ExerciseSupersetIds link to the superset and no
                        // WorkoutSetWorkoutIds link, so the workout reaches them through the
                        // superset.
                        relationsDao.updateWorkoutExercise(
                            ids = ExerciseSupersetIds(
                                exerciseSetId = it.calculationId,
                                supersetId = entry.calculationId
                            )
                        )
                    }
                }

                // An entry of unknown type is logged rather than thrown, so the remaining entries
                // are still saved and the transaction still commits.
                WorkoutItemApiModel.EmptyItem -> {
                    val exception = UnknownWorkoutTypeException(
                        message = "saveWorkoutExercises: received unknown type in workout: ${model.id})"
                    )

                    Timber.e(exception)
                }
            }
        }
    }

    /**
     * The when has no else branch, so a new RestApiModel.RestType constant stops this from
     * compiling until it is mapped; each constant maps to the one of the same name.
     */
    private fun mapRestType(type: RestApiModel.RestType): Rest.RestType {
        return when(type) {
            RestApiModel.RestType.Unknown -> Rest.RestType.Unknown
            RestApiModel.RestType.GetReady -> Rest.RestType.GetReady
            RestApiModel.RestType.BetweenRound -> Rest.RestType.BetweenRound
            RestApiModel.RestType.WaterTime -> Rest.RestType.WaterTime
        }
    }

    private suspend fun saveExerciseDetails(
        exerciseId: String,
        exerciseName: String,
        exerciseImage: String?,
        exerciseSets: List<String>,
        exerciseVideo: String?,
        exerciseVoice: String?,
        exerciseDescription: String?,
        exerciseVideoStart: String?,
        exerciseVoiceDuration: String?,
        exerciseFavorite: Boolean?,
        exerciseType: SetUnits?
    ) {
        // The stored row, if any, decides between insert and update and supplies the fallback
        // isDark value.
        val exercise = exercisesDao.findById(
            id = exerciseId
        )

        // The parameter names do not match the fields, but each argument lands in exactly one; for
        // example, the voiceOverDetails asset arrives as exerciseVideoStart and is stored as
        // voiceOverDetailsUrl. isDark takes the argument, else the stored flag, else false: a null
        // argument with stored true gives true, and with nothing stored gives false. A null set
        // unit becomes Unknown; the stored unit is not kept.
        val entity = Exercise(
            id = exercise?.id ?: exerciseId,
            name = exerciseName,
            imageUrl = exerciseImage,
            description = exerciseSets,
            isDark = exerciseFavorite ?: exercise?.isDark ?: false,
            setUnits = exerciseType?.toExerciseUnit() ?: Exercise.ExerciseType.Unknown,
            videoStartUrl = exerciseVideo,
            videoMainUrl = exerciseVoice,
            voiceOverNameUrl = exerciseDescription,
            voiceOverDetailsUrl = exerciseVideoStart,
            voiceOverDurationUrl = exerciseVoiceDuration
        )

        if (exercise == null) {
            exercisesDao.insert(
                exercise = entity
            )
        } else {
            exercisesDao.update(
                exercise = entity
            )
        }
    }

    private suspend fun saveExerciseSet(set: WorkoutItemApiModel.ExerciseSet) {
        val exerciseEntity = workoutSetDao.getById(
            id = set.calculationId
        )

        // The rest map is read by the keys first and regular. A missing key leaves that rest id
        // null and skips saving that rest; a map holding only regular gives firstRestId null and
        // saves one rest.
        val first = set.rest["first"]
        val regular = set.rest["regular"]

        val relationEntry = RelationEntry(
            id = exerciseEntity?.id ?: set.calculationId,
            type = SetKind.Exercise,
            reps = set.reps,
            sets = set.sets,
            duration = set.duration,
            position = set.position,
            firstRestId = first?.id,
            regularRestId = regular?.id
        )

        // Unlike saveSuperSet, an update here replaces the rest ids with the model's, so a set
        // that no longer has a first rest in the model gets a null firstRestId.
        if (exerciseEntity == null) {
            workoutSetDao.insert(
                workoutSet = relationEntry
            )
        } else {
            workoutSetDao.update(
                workoutSet = relationEntry
            )
        }

        // The set row already holds these rest ids before the rest rows are written; both writes
        // share the caller's transaction.
        first?.let { saveRest(it) }
        regular?.let { saveRest(it) }

        // The nested exercise takes the same path as standalone exercises, so saving a workout
        // also refreshes that exercise's name, assets, set unit and dark flag.
        saveExerciseDetails(
            exerciseId = set.exercise.id,
            exerciseName = set.exercise.name,
            exerciseImage = set.exercise.assets["image"]?.url,
            exerciseSets = set.exercise.description,
            exerciseVideo = set.exercise.assets["videoStart"]?.url,
            exerciseVoice = set.exercise.assets["videoMain"]?.url,
            exerciseDescription = set.exercise.assets["voiceOverName"]?.url,
            exerciseVideoStart = set.exercise.assets["voiceOverDetails"]?.url,
            exerciseVoiceDuration = set.exercise.assets["voiceOverDuration"]?.url,
            exerciseFavorite = set.exercise.dark,
            exerciseType = set.exercise.setUnits
        )

        // Linking the exercise to its set
        relationsDao.insertExerciseToWorkoutSetRelation(
            ExerciseWorkoutSetIds(
                exerciseId = set.exercise.id,
                workoutSetId = set.calculationId
            )
        )
    }

    /**
     * Rest rows are keyed by the API rest id, so sets that name the same rest share one row, and
     * each save overwrites it with that model's values.
     */
    private suspend fun saveRest(rest: RestApiModel) {
        val restEntity = workoutRestDao.getById(
            id = rest.id
        )

        // A missing voiceOverAnnouncement key in media gives a null announcement URL.
        val entity = Rest(
            id = restEntity?.id ?: rest.id,
            type = mapRestType(
                type = rest.type
            ),
            name = rest.name,
            duration = rest.duration,
            voiceOverAnnouncementUrl = rest.media["voiceOverAnnouncement"]
        )

        if (restEntity == null) {
            workoutRestDao.insert(
                entity = entity
            )
        } else {
            workoutRestDao.update(
                entity = entity
            )
        }
    }

    /**
     * Reps is fixed at 0 for supersets. On an update the rest ids come from the stored row, while
     * a new superset starts with both null because nothing here sets them.
     */
    private suspend fun saveSuperSet(set: WorkoutItemApiModel.SuperSet) {
        val supersetEntity = workoutSetDao.getById(
            id = set.calculationId
        )

        val relationEntry = RelationEntry(
            id = supersetEntity?.id ?: set.calculationId,
            type = SetKind.SuperSet,
            reps = 0,
            sets = set.sets,
            duration = set.duration,
            position = set.position,
            // An existing superset keeps its rest references
            firstRestId = supersetEntity?.firstRestId,
            regularRestId = supersetEntity?.regularRestId
        )

        if (supersetEntity == null) {
            workoutSetDao.insert(
                workoutSet = relationEntry
            )
        } else {
            workoutSetDao.update(
                workoutSet = relationEntry
            )
        }
    }

    // Function to save equipment
    private suspend fun saveEquipment(
        workout: WorkoutApiModel
    ) {
        // Checking if equipment exists
        val equipment = workout.equipment
            ?: return

        // A null equipment list has already returned above, leaving the stored equipment links
        // untouched. For each item below, the equipment upsert comes before its workout link, and
        // position takes amount.count, or 0 when amount is absent.
        relationsDao.getWorkoutById(workout.id)

        // Saving equipment
        equipment.forEach { equipmentApiModel ->
            // Inserting equipment
            equipmentDao.upsertEquipment(
                workout = WorkoutGroup(
                    id = equipmentApiModel.id,
                    name = equipmentApiModel.name,
                    subtitle = equipmentApiModel.media?.get("image"),
                    position = equipmentApiModel.amount?.count ?: 0,
                    items = equipmentApiModel.description?.content
                )
            )

            // Inserting relation
            relationsDao.insertWorkoutRelation(
                ids = WorkoutEquipmentIds(
                    workoutId = workout.id,
                    equipmentId = equipmentApiModel.id
                )
            )
        }
    }

    // Function to save properties
    private suspend fun saveProperties(workout: WorkoutApiModel) {
        // Deleting existing relation
        relationsDao.deleteWorkoutsByDate(
            id = workout.id
        )

        // Saving properties
        workout.properties.forEach { propertyApiModel ->
            // Constructing PropertyEntity
            val entity = WorkoutCategory(
                id = propertyApiModel.id,
                type = when (propertyApiModel.type) {
                    // Each PropertyType maps to the FilterType of the same name, and a null type
                    // becomes Unknown as well.
                    PropertyType.Unknown -> FilterType.Unknown
                    PropertyType.Goal -> FilterType.Goal
                    PropertyType.BodyPart -> FilterType.BodyPart
                    PropertyType.Length -> FilterType.Length
                    PropertyType.Difficulty -> FilterType.Difficulty
                    PropertyType.EquipmentType -> FilterType.EquipmentType
                    PropertyType.ImprovePosture -> FilterType.ImprovePosture
                    PropertyType.ProblemZones -> FilterType.ProblemZones
                    PropertyType.Place -> FilterType.Place
                    // Listing null makes the when exhaustive over the nullable type without an
                    // else, so a new PropertyType constant stops this from compiling until it is
                    // mapped.
                    null -> FilterType.Unknown
                },
                name = propertyApiModel.name,
                systemName = propertyApiModel.systemName ?: ""
            )

            // Inserting the property
            propertiesDao.insertProperty(
                entity = entity
            )

            // Inserting relation
            relationsDao.updateWorkoutCompletion(
                ids = WorkoutPropertyIds(
                    workoutId = workout.id,
                    propertyId = propertyApiModel.id
                )
            )
        }
    }
}
