/*
 * Reads workouts with their equipment, properties and nested exercise sets, and writes single
 * workout rows. The detail reads run a main query, seed ArrayMaps with the returned ids and reset
 * the statement. The load...Into helpers then fill each map with one batched IN query per relation
 * before the main rows are read a second time. loadWorkoutSetsInto and loadSupersetSetsInto repeat
 * this pattern one level down for exercises, rests and superset members. Enum columns hold
 * constant names, and the string tables at the end throw on any text they do not know.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compound.ExerciseCompound
import app.compound.ExerciseCompoundBuilder
import app.compound.WorkoutCompound
import app.compound.WorkoutDetailCompound
import app.ids.ArticleCategoryIds
import app.ids.DayMealIndex
import app.ids.ExerciseSupersetIds
import app.ids.ExerciseWorkoutSetIds
import app.ids.ServingTrackerFoodIds
import app.ids.WorkoutEquipmentIds
import app.ids.WorkoutPropertyIds
import app.ids.WorkoutSetWorkoutIds
import app.journal.FilterType
import app.json.adapters.StringListUtils
import app.meal.ids.MealRestrictionRef
import exercise.Exercise
import exercise.Exercise.ExerciseType
import exercise.ExerciseSetApiModel
import exercise.ExerciseSetApiModel.RestType
import kotlinx.coroutines.flow.Flow
import nutrition.AmountType
import workout.RelationEntry
import workout.RelationEntry.SetKind
import workout.WorkoutCategory
import workout.WorkoutEntity
import workout.WorkoutGroup

/**
 * The abstract suspend members are left to a subclass. The PropertyQueryDao methods and the
 * relation loaders below are implemented here against database.
 */
abstract class WorkoutDao(private val database: RoomDatabase) : PropertyQueryDao {

    abstract suspend fun insertWorkoutRelation(ids: WorkoutEquipmentIds)

    abstract suspend fun insertWorkoutSet(ids: ServingTrackerFoodIds)

    abstract suspend fun insertWorkoutCompletion(ids: ArticleCategoryIds)

    abstract suspend fun deleteWorkout(id: String)

    abstract suspend fun deleteWorkoutSet(id: String)

    abstract suspend fun getWorkoutsByDay(id: String)

    abstract suspend fun updateWorkoutSet(ids: WorkoutSetWorkoutIds)

    abstract suspend fun upsertExercise(ref: MealRestrictionRef)

    abstract suspend fun getExerciseByName(id: String)

    abstract suspend fun insertExerciseToWorkoutSetRelation(ids: ExerciseWorkoutSetIds)

    abstract suspend fun getWorkoutsByDate(id: String)

    abstract suspend fun getSetsByWorkoutId(id: String)

    abstract suspend fun getWorkoutById(id: String)

    abstract suspend fun deleteExercise()

    abstract suspend fun updateWorkoutExercise(ids: ExerciseSupersetIds)

    abstract suspend fun deleteWorkoutsByDate(id: String)

    abstract suspend fun updateWorkoutCompletion(ids: WorkoutPropertyIds)

    abstract suspend fun insertWorkoutTemplate(ids: DayMealIndex)


  /**
   * Binds nine columns in the order of the INSERT column list. Because of OR IGNORE, a workout
   * whose id already exists is skipped without error.
   */
  private val insertAdapterOfWorkoutEntity: EntityInsertAdapter<WorkoutEntity> =
    object : EntityInsertAdapter<WorkoutEntity>() {
      override fun bind(statement: SQLiteStatement, entity: WorkoutEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        // A null image URL is bound as SQL NULL, not as text.
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        statement.bindLong(4, entity.duration.toLong())
        statement.bindLong(5, entity.shortRestDuration.toLong())
        statement.bindLong(6, entity.exercisesCount.toLong())
        // The Float calorie amount is widened to Double here; readWorkoutEntity narrows it back to
        // Float.
        statement.bindDouble(7, entity.caloriesAmount.toDouble())
        // Stored as the constant's exact name, which toCaloriesAmountType must be able to
        // read back.
        statement.bindText(8, __AmountType_enumToString(entity.caloriesAmountType))
        // perfectMatch is stored as 1 or 0, and readWorkoutEntity treats any non-zero value as
        // true.
        val _tmp: Int = if (entity.perfectMatch) 1 else 0
        statement.bindLong(9, _tmp.toLong())
      }

      override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `workouts` (`id`,`name`,`image_url`,`duration`,`short_rest_duration`,`exercise_count`,`calories_amount`,`calories_amount_type`,`perfect_match`) VALUES (?,?,?,?,?,?,?,?,?)"
      }
    }

  /**
   * Public because DaoDispatchLambda kind 1 calls its handle method. It takes ten parameters, with
   * the id used both as a new value and as the WHERE key.
   */
  val updateAdapter: EntityDeleteOrUpdateAdapter<WorkoutEntity> =
    object : EntityDeleteOrUpdateAdapter<WorkoutEntity>() {
      override fun bind(statement: SQLiteStatement, entity: WorkoutEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        statement.bindLong(4, entity.duration.toLong())
        statement.bindLong(5, entity.shortRestDuration.toLong())
        statement.bindLong(6, entity.exercisesCount.toLong())
        statement.bindDouble(7, entity.caloriesAmount.toDouble())
        statement.bindText(8, __AmountType_enumToString(entity.caloriesAmountType))
        val _tmp: Int = if (entity.perfectMatch) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // Binding the same id in the WHERE clause keeps the row's key unchanged. A workout with no
        // stored row updates nothing.
        statement.bindText(10, entity.id)
      }

      override fun createQuery(): String {
        return "UPDATE OR REPLACE `workouts` SET `id` = ?,`name` = ?,`image_url` = ?,`duration` = ?,`short_rest_duration` = ?,`exercise_count` = ?,`calories_amount` = ?,`calories_amount_type` = ?,`perfect_match` = ? WHERE `id` = ?"
      }
    }

  /**
   * Emits the full detail of one workout, or null when no row has that id. It emits again whenever
   * any listed table changes.
   */
  override fun getPropertyById(workoutId: String): Flow<WorkoutDetailCompound?> {
    val _sql: String = "SELECT * FROM workouts WHERE id = ?"
    // The list names every table the loaders below read, so a change to a rest, a set link or an
    // equipment row also refreshes the flow. The block runs in a transaction.
    return createFlow(
      database, true, arrayOf(
        "exercise_to_workout_set_relation", "exercises", "workout_rest",
        "exercise_set_to_superset_relation", "workout_set", "workout_set_to_workout_relation",
        "property_to_workout_relation", "workout_properties", "equipment_to_workout_relation",
        "workout_equipment", "workouts"
      )
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, workoutId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val equipmentMap: ArrayMap<String, MutableList<WorkoutGroup>> = ArrayMap()
        val propertiesMap: ArrayMap<String, MutableList<WorkoutCategory>> = ArrayMap()
        val workoutSetsMap: ArrayMap<String, MutableList<ExerciseCompound>> = ArrayMap()
        // First pass: each returned id gets an empty list in all three maps. A repeated id adds
        // nothing, thanks to the containsKey checks.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!equipmentMap.containsKey(_tmpKey)) {
            equipmentMap.put(_tmpKey, ArrayList())
          }
          if (!propertiesMap.containsKey(_tmpKey)) {
            propertiesMap.put(_tmpKey, ArrayList())
          }
          if (!workoutSetsMap.containsKey(_tmpKey)) {
            workoutSetsMap.put(_tmpKey, ArrayList())
          }
        }
        // Rewinds for the second pass; the bound id stays in place, because reset does not clear
        // bindings.
        _stmt.reset()
        // The loaders run while the main statement is still open on the same connection, and they
        // must finish before the workout is built.
        loadEquipmentInto(_connection, equipmentMap)
        loadPropertiesInto(_connection, propertiesMap)
        loadWorkoutSetsInto(_connection, workoutSetsMap)
        // Only the first row becomes a result; any further rows are ignored.
        if (_stmt.step()) {
          val _tmpWorkout: WorkoutEntity = readWorkoutEntity(_stmt)
          WorkoutDetailCompound().apply {
            workout = _tmpWorkout
            // getValue finds each id because the first pass seeded it. Equipment goes into notes,
            // properties go into sets, and workout sets go into exercises.
            notes = equipmentMap.getValue(_tmpWorkout.id)
            sets = propertiesMap.getValue(_tmpWorkout.id)
            exercises = workoutSetsMap.getValue(_tmpWorkout.id)
          }
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one exercise by id and emits again whenever the exercises table changes; LIMIT 1
   * stops after the first match.
   */
  override fun getPropertiesByType(exerciseId: String): Flow<Exercise?> {
    val _sql: String =
      "SELECT `id`,`name`,`image_url`,`description`,`is_dark`,`set_units`,`video_start_url`,`video_main_url`,`voice_over_name_url`,`voice_over_details_url`,`voice_over_duration_url` FROM `exercises` WHERE `id` = ? LIMIT 1"
    return createFlow(database, true, arrayOf("exercises")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, exerciseId)
        // Columns are read by position 0 to 10, following the explicit SELECT list. Reordering
        // that list means renumbering these reads.
        if (_stmt.step()) {
          Exercise(
            _stmt.getText(0),
            _stmt.getText(1),
            if (_stmt.isNull(2)) null else _stmt.getText(2),
            StringListUtils.splitToStringList(if (_stmt.isNull(3)) null else _stmt.getText(3)),
            _stmt.getLong(4).toInt() != 0,
            __ExerciseType_stringToEnum(_stmt.getText(5)),
            if (_stmt.isNull(6)) null else _stmt.getText(6),
            if (_stmt.isNull(7)) null else _stmt.getText(7),
            if (_stmt.isNull(8)) null else _stmt.getText(8),
            if (_stmt.isNull(9)) null else _stmt.getText(9),
            if (_stmt.isNull(10)) null else _stmt.getText(10)
          )
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits again whenever any of the four listed tables changes. The block's result is cast to a
   * list of WorkoutCompound.
   */
  override fun getAllProperties(): Flow<List<WorkoutCompound>> {
    // The explore workouts with their properties: MixedActionFunction kind 0 holds the query.
    @Suppress("UNCHECKED_CAST")
    return createFlow(
      database, true,
      arrayOf("property_to_workout_relation", "workout_properties", "workouts", "explore_content_group")
    ) { _connection -> MixedActionFunction(this, 0).invoke(_connection) as List<WorkoutCompound> }
  }

  /**
   * A one-shot form of getPropertyById that matches the argument against workouts.id. It runs in a
   * read-only transaction, so the main query and all the relation loaders read the same data.
   */
  override suspend fun getPropertyByName(id: String): WorkoutDetailCompound? {
    val _sql: String = "SELECT * FROM workouts WHERE id = ?"
    return performSuspending(database, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val equipmentMap: ArrayMap<String, MutableList<WorkoutGroup>> = ArrayMap()
        val propertiesMap: ArrayMap<String, MutableList<WorkoutCategory>> = ArrayMap()
        val workoutSetsMap: ArrayMap<String, MutableList<ExerciseCompound>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!equipmentMap.containsKey(_tmpKey)) {
            equipmentMap.put(_tmpKey, ArrayList())
          }
          if (!propertiesMap.containsKey(_tmpKey)) {
            propertiesMap.put(_tmpKey, ArrayList())
          }
          if (!workoutSetsMap.containsKey(_tmpKey)) {
            workoutSetsMap.put(_tmpKey, ArrayList())
          }
        }
        _stmt.reset()
        loadEquipmentInto(_connection, equipmentMap)
        loadPropertiesInto(_connection, propertiesMap)
        loadWorkoutSetsInto(_connection, workoutSetsMap)
        if (_stmt.step()) {
          val _tmpWorkout: WorkoutEntity = readWorkoutEntity(_stmt)
          WorkoutDetailCompound().apply {
            workout = _tmpWorkout
            notes = equipmentMap.getValue(_tmpWorkout.id)
            sets = propertiesMap.getValue(_tmpWorkout.id)
            exercises = workoutSetsMap.getValue(_tmpWorkout.id)
          }
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the workout with this id, or null, in a read-only call with no transaction. It issues a
   * SELECT and nothing else.
   */
  override suspend fun deleteProperty(id: String): WorkoutEntity? {
    val _sql: String = "SELECT * FROM workouts WHERE id = ? LIMIT 1"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        if (_stmt.step()) {
          readWorkoutEntity(_stmt)
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a writable transaction; a workout whose id already exists is left as it is.
   */
  override suspend fun insertProperty(item: WorkoutEntity) {
    performSuspending(database, false, true) { _connection ->
      insertAdapterOfWorkoutEntity.insert(_connection, item)
    }
  }

  /**
   * Runs in a writable transaction and updates the row matching item.id through updateAdapter.
   */
  override suspend fun updateProperty(item: WorkoutEntity) {
    performSuspending(database, false, true) { _connection ->
      updateAdapter.handle(_connection, item)
    }
  }

  /**
   * Finds every column by name, so it works with SELECT * in any column order. A missing column
   * throws from getColumnIndexOrThrow, and unknown calories_amount_type text throws
   * IllegalArgumentException.
   */
  private fun readWorkoutEntity(stmt: SQLiteStatement): WorkoutEntity {
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(stmt, "image_url")
    return WorkoutEntity(
      stmt.getText(getColumnIndexOrThrow(stmt, "id")),
      stmt.getText(getColumnIndexOrThrow(stmt, "name")),
      if (stmt.isNull(_columnIndexOfImageUrl)) null else stmt.getText(_columnIndexOfImageUrl),
      stmt.getLong(getColumnIndexOrThrow(stmt, "duration")).toInt(),
      stmt.getLong(getColumnIndexOrThrow(stmt, "short_rest_duration")).toInt(),
      stmt.getLong(getColumnIndexOrThrow(stmt, "exercise_count")).toInt(),
      stmt.getDouble(getColumnIndexOrThrow(stmt, "calories_amount")).toFloat(),
      toCaloriesAmountType(stmt.getText(getColumnIndexOrThrow(stmt, "calories_amount_type"))),
      stmt.getLong(getColumnIndexOrThrow(stmt, "perfect_match")).toInt() != 0
    )
  }

  /**
   * Keys are workout_set ids. Each value becomes the exercise linked to that set through
   * exercise_to_workout_set_relation. Keys with no link keep null, and when one set has several
   * linked exercises, the last row read wins.
   */
  fun loadExercisesInto(
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, Exercise?>
  ) {
    // No keys means no statement is prepared.
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if (_tmpMap.size > 999) {
      // Each batch re-enters this method with at most 999 keys, so 2,500 keys run as batches of
      // 999, 999 and 502. The false argument tells the helper that the values are single objects,
      // not lists.
      recursiveFetchArrayMap(_tmpMap, false) {
        loadExercisesInto(connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `exercises`.`id` AS `id`,`exercises`.`name` AS `name`,`exercises`.`image_url` AS `image_url`,`exercises`.`description` AS `description`,`exercises`.`is_dark` AS `is_dark`,`exercises`.`set_units` AS `set_units`,`exercises`.`video_start_url` AS `video_start_url`,`exercises`.`video_main_url` AS `video_main_url`,`exercises`.`voice_over_name_url` AS `voice_over_name_url`,`exercises`.`voice_over_details_url` AS `voice_over_details_url`,`exercises`.`voice_over_duration_url` AS `voice_over_duration_url`,_junction.`workout_set_id` FROM `exercise_to_workout_set_relation` AS _junction INNER JOIN `exercises` ON (_junction.`exercise_id` = `exercises`.`id`)")
    _stringBuilder.append(" WHERE _junction.`workout_set_id` IN (")
    val _inputSize: Int = _tmpMap.size
    // Adds one placeholder per key: 3 keys give IN (?,?,?), and the bind loop below fills indices
    // 1 to 3 in key order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    _tmpMap.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // _junction.workout_set_id
        val _tmpKey: String
        // Index 11 is the twelfth selected column, the junction's workout_set_id, which tells
        // which key the row belongs to.
        _tmpKey = _stmt.getText(11)
        // Skips rows for keys that are not in this map.
        if (!_tmpMap.containsKey(_tmpKey)) {
          continue
        }
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpName: String
        _tmpName = _stmt.getText(1)
        val _tmpImageUrl: String?
        if (_stmt.isNull(2)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(2)
        }
        val _tmpDescriptionContent: List<String>
        _tmpDescriptionContent =
          StringListUtils.splitToStringList(if (_stmt.isNull(3)) null else _stmt.getText(3))
        val _tmpIsDark: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(4).toInt()
        _tmpIsDark = _tmp != 0
        val _tmpSetUnits: ExerciseType
        // set_units text outside Repeats, Time and Unknown throws IllegalArgumentException.
        _tmpSetUnits = __ExerciseType_stringToEnum(_stmt.getText(5))
        val _tmpVideoStartUrl: String?
        if (_stmt.isNull(6)) {
          _tmpVideoStartUrl = null
        } else {
          _tmpVideoStartUrl = _stmt.getText(6)
        }
        val _tmpVideoUrl: String?
        if (_stmt.isNull(7)) {
          _tmpVideoUrl = null
        } else {
          _tmpVideoUrl = _stmt.getText(7)
        }
        val _tmpVoiceOverNameUrl: String?
        if (_stmt.isNull(8)) {
          _tmpVoiceOverNameUrl = null
        } else {
          _tmpVoiceOverNameUrl = _stmt.getText(8)
        }
        val _tmpVoiceOverDetailsUrl: String?
        if (_stmt.isNull(9)) {
          _tmpVoiceOverDetailsUrl = null
        } else {
          _tmpVoiceOverDetailsUrl = _stmt.getText(9)
        }
        val _tmpVoiceOverDurationUrl: String?
        if (_stmt.isNull(10)) {
          _tmpVoiceOverDurationUrl = null
        } else {
          _tmpVoiceOverDurationUrl = _stmt.getText(10)
        }
        // put replaces the null placeholder, or an exercise stored by an earlier row with the same
        // key.
        _tmpMap.put(
          _tmpKey, Exercise(
            _tmpId, _tmpName, _tmpImageUrl, _tmpDescriptionContent, _tmpIsDark, _tmpSetUnits,
            _tmpVideoStartUrl, _tmpVideoUrl, _tmpVoiceOverNameUrl, _tmpVoiceOverDetailsUrl,
            _tmpVoiceOverDurationUrl
          )
        )
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are workout_rest ids; each value becomes the rest with that id, or stays null if no such
   * rest exists. loadWorkoutSetsInto and loadSupersetSetsInto each call this once for first rests
   * and once for regular rests.
   */
  fun loadRestsInto(
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, ExerciseSetApiModel?>
  ) {
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if (_tmpMap.size > 999) {
      recursiveFetchArrayMap(_tmpMap, false) {
        loadRestsInto(connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(
      "SELECT `id`,`type`,`name`,`duration`,`voice_over_announcement_url` FROM `workout_rest` WHERE `id` IN ("
    )
    val _inputSize: Int = _tmpMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    _tmpMap.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex gives -1 when the result has no id column; the method then returns with the
      // map untouched, and finally still closes the statement. Here id is the first selected
      // column, index 0.
      val _stmtKey: Int = getColumnIndex(_stmt, "id")
      if (_stmtKey == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_stmtKey)
        if (!_tmpMap.containsKey(_tmpKey)) {
          continue
        }
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpRestType: RestType
        // type must be one of the four RestType names, or the conversion throws.
        _tmpRestType = __RestType_stringToEnum(_stmt.getText(1))
        val _tmpName: String
        _tmpName = _stmt.getText(2)
        val _tmpDuration: Int
        _tmpDuration = _stmt.getLong(3).toInt()
        val _tmpVoiceOverAnnouncementUrl: String?
        if (_stmt.isNull(4)) {
          _tmpVoiceOverAnnouncementUrl = null
        } else {
          _tmpVoiceOverAnnouncementUrl = _stmt.getText(4)
        }
        _tmpMap.put(
          _tmpKey, ExerciseSetApiModel(
            _tmpId, _tmpRestType, _tmpName, _tmpDuration, _tmpVoiceOverAnnouncementUrl
          )
        )
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are superset workout_set ids. For each key, one ExerciseCompoundBuilder per member set
   * linked through exercise_set_to_superset_relation is appended to that key's list. Each builder
   * gets the member's exercise and its two rests but no member sets of its own, so nesting stops
   * at this level.
   */
  fun loadSupersetSetsInto(
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<ExerciseCompoundBuilder>>
  ) {
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if (_tmpMap.size > 999) {
      // The true argument tells the helper that the values are lists.
      recursiveFetchArrayMap(_tmpMap, true) {
        loadSupersetSetsInto(connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(
      "SELECT `workout_set`.`id` AS `id`,`workout_set`.`type` AS `type`,`workout_set`.`reps` AS `reps`,`workout_set`.`sets` AS `sets`,`workout_set`.`duration` AS `duration`,`workout_set`.`position` AS `position`,`workout_set`.`first_rest_id` AS `first_rest_id`,`workout_set`.`regular_rest_id` AS `regular_rest_id`,_junction.`superset_id` FROM `exercise_set_to_superset_relation` AS _junction INNER JOIN `workout_set` ON (_junction.`exercise_set_id` = `workout_set`.`id`)"
    )
    _stringBuilder.append(" WHERE _junction.`superset_id` IN (")
    val _inputSize: Int = _tmpMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    _tmpMap.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The first pass collects the keys of the related rows, the second builds the items.
      val exercisesMap: ArrayMap<String, Exercise?> = ArrayMap()
      val firstRestsMap: ArrayMap<String, ExerciseSetApiModel?> = ArrayMap()
      val regularRestsMap: ArrayMap<String, ExerciseSetApiModel?> = ArrayMap()
      while (_stmt.step()) {
        // The exercise map is keyed by the member set's own id, which loadExercisesInto matches
        // against exercise_to_workout_set_relation.
        exercisesMap.put(_stmt.getText(0), null)
        val _tmpFirstRestKey: String?
        if (_stmt.isNull(6)) {
          _tmpFirstRestKey = null
        } else {
          _tmpFirstRestKey = _stmt.getText(6)
        }
        // NULL rest ids are not collected, so no rest lookup is made for them.
        if (_tmpFirstRestKey != null) {
          firstRestsMap.put(_tmpFirstRestKey, null)
        }
        val _tmpRegularRestKey: String?
        if (_stmt.isNull(7)) {
          _tmpRegularRestKey = null
        } else {
          _tmpRegularRestKey = _stmt.getText(7)
        }
        if (_tmpRegularRestKey != null) {
          regularRestsMap.put(_tmpRegularRestKey, null)
        }
      }
      // Rewinds for the second pass; the bound superset ids stay in place.
      _stmt.reset()
      // All three child maps are filled before any builder reads from them.
      loadExercisesInto(connection, exercisesMap)
      loadRestsInto(connection, firstRestsMap)
      loadRestsInto(connection, regularRestsMap)
      while (_stmt.step()) {
        // _junction.superset_id
        val _tmpKey: String
        _tmpKey = _stmt.getText(8)
        // Null only for superset ids that were not passed in.
        val _tmpEntity = _tmpMap[_tmpKey]
        if (_tmpEntity == null) {
          continue
        }
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpSetRelationType: SetKind
        _tmpSetRelationType = __SetKind_stringToEnum(_stmt.getText(1))
        val _tmpRepetitions: Int
        _tmpRepetitions = _stmt.getLong(2).toInt()
        val _tmpSets: Int
        _tmpSets = _stmt.getLong(3).toInt()
        val _tmpDuration: Int
        _tmpDuration = _stmt.getLong(4).toInt()
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(5).toInt()
        val _tmpFirstRestId: String?
        if (_stmt.isNull(6)) {
          _tmpFirstRestId = null
        } else {
          _tmpFirstRestId = _stmt.getText(6)
        }
        val _tmpRegularRestId: String?
        if (_stmt.isNull(7)) {
          _tmpRegularRestId = null
        } else {
          _tmpRegularRestId = _stmt.getText(7)
        }
        val _item_1: RelationEntry
        _item_1 =
          RelationEntry(
            _tmpId,
            _tmpSetRelationType,
            _tmpRepetitions,
            _tmpSets,
            _tmpDuration,
            _tmpPosition,
            _tmpFirstRestId,
            _tmpRegularRestId
          )
        val _tmpTargetKey: String
        _tmpTargetKey = _stmt.getText(0)
        // Null when the member set has no linked exercise.
        val _tmpTarget = exercisesMap[_tmpTargetKey]
        val _tmpPrimaryKey: String?
        _tmpPrimaryKey = if (_stmt.isNull(6)) null else _stmt.getText(6)
        // primary comes from first_rest_id and secondary from regular_rest_id. Each is null when
        // its id is NULL or when no rest row had that id.
        val _tmpPrimary = if (_tmpPrimaryKey != null) firstRestsMap[_tmpPrimaryKey] else null
        val _tmpSecondaryKey: String?
        _tmpSecondaryKey = if (_stmt.isNull(7)) null else _stmt.getText(7)
        val _tmpSecondary = if (_tmpSecondaryKey != null) regularRestsMap[_tmpSecondaryKey] else null
        val _item_2: ExerciseCompoundBuilder
        _item_2 = ExerciseCompoundBuilder()
        _item_2.exercise = _item_1
        _item_2.target = _tmpTarget
        _item_2.primary = _tmpPrimary
        _item_2.secondary = _tmpSecondary
        // Builders are appended in result order. position is copied into the entry but not used
        // for sorting.
        _tmpEntity.add(_item_2)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are workout ids. For each key, one ExerciseCompound per workout set linked through
   * workout_set_to_workout_relation is appended. Each compound carries the set row, its exercise,
   * its superset members and its two rests, so one call here makes four further loader calls, and
   * each of those may run in batches.
   */
  fun loadWorkoutSetsInto(
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<ExerciseCompound>>
  ) {
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if (_tmpMap.size > 999) {
      recursiveFetchArrayMap(_tmpMap, true) {
        loadWorkoutSetsInto(connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(
      "SELECT `workout_set`.`id` AS `id`,`workout_set`.`type` AS `type`,`workout_set`.`reps` AS `reps`,`workout_set`.`sets` AS `sets`,`workout_set`.`duration` AS `duration`,`workout_set`.`position` AS `position`,`workout_set`.`first_rest_id` AS `first_rest_id`,`workout_set`.`regular_rest_id` AS `regular_rest_id`,_junction.`workout_id` FROM `workout_set_to_workout_relation` AS _junction INNER JOIN `workout_set` ON (_junction.`workout_set_id` = `workout_set`.`id`)"
    )
    _stringBuilder.append(" WHERE _junction.`workout_id` IN (")
    val _inputSize: Int = _tmpMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    _tmpMap.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The first pass collects the keys of the related rows, the second builds the items.
      val exercisesMap: ArrayMap<String, Exercise?> = ArrayMap()
      val superSetsMap: ArrayMap<String, MutableList<ExerciseCompoundBuilder>> = ArrayMap()
      val firstRestsMap: ArrayMap<String, ExerciseSetApiModel?> = ArrayMap()
      val regularRestsMap: ArrayMap<String, ExerciseSetApiModel?> = ArrayMap()
      while (_stmt.step()) {
        // Each set id keys both the exercise map and the superset map; the superset map starts it
        // with an empty list.
        exercisesMap.put(_stmt.getText(0), null)
        val _tmpSetKey: String = _stmt.getText(0)
        if (!superSetsMap.containsKey(_tmpSetKey)) {
          superSetsMap.put(_tmpSetKey, ArrayList())
        }
        val _tmpFirstRestKey: String?
        if (_stmt.isNull(6)) {
          _tmpFirstRestKey = null
        } else {
          _tmpFirstRestKey = _stmt.getText(6)
        }
        if (_tmpFirstRestKey != null) {
          firstRestsMap.put(_tmpFirstRestKey, null)
        }
        val _tmpRegularRestKey: String?
        if (_stmt.isNull(7)) {
          _tmpRegularRestKey = null
        } else {
          _tmpRegularRestKey = _stmt.getText(7)
        }
        if (_tmpRegularRestKey != null) {
          regularRestsMap.put(_tmpRegularRestKey, null)
        }
      }
      _stmt.reset()
      loadExercisesInto(connection, exercisesMap)
      // Superset members for every collected set are loaded before the second pass starts.
      loadSupersetSetsInto(connection, superSetsMap)
      loadRestsInto(connection, firstRestsMap)
      loadRestsInto(connection, regularRestsMap)
      while (_stmt.step()) {
        // _junction.workout_id
        val _tmpKey: String
        _tmpKey = _stmt.getText(8)
        val _tmpEntity = _tmpMap[_tmpKey]
        if (_tmpEntity == null) {
          continue
        }
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpSetRelationType: SetKind
        _tmpSetRelationType = __SetKind_stringToEnum(_stmt.getText(1))
        val _tmpRepetitions: Int
        _tmpRepetitions = _stmt.getLong(2).toInt()
        val _tmpSets: Int
        _tmpSets = _stmt.getLong(3).toInt()
        val _tmpDuration: Int
        _tmpDuration = _stmt.getLong(4).toInt()
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(5).toInt()
        val _tmpFirstRestId: String?
        if (_stmt.isNull(6)) {
          _tmpFirstRestId = null
        } else {
          _tmpFirstRestId = _stmt.getText(6)
        }
        val _tmpRegularRestId: String?
        if (_stmt.isNull(7)) {
          _tmpRegularRestId = null
        } else {
          _tmpRegularRestId = _stmt.getText(7)
        }
        val _item_1: RelationEntry
        _item_1 =
          RelationEntry(
            _tmpId,
            _tmpSetRelationType,
            _tmpRepetitions,
            _tmpSets,
            _tmpDuration,
            _tmpPosition,
            _tmpFirstRestId,
            _tmpRegularRestId
          )
        val _tmpTargetKey: String
        _tmpTargetKey = _stmt.getText(0)
        val _tmpTarget = exercisesMap[_tmpTargetKey]
        val _tmpSetsKey: String
        _tmpSetsKey = _stmt.getText(0)
        // getValue finds the list seeded in the first pass. A set with no superset members keeps
        // an empty list.
        val _tmpSets_1 = superSetsMap.getValue(_tmpSetsKey)
        val _tmpPrimaryKey: String?
        _tmpPrimaryKey = if (_stmt.isNull(6)) null else _stmt.getText(6)
        val _tmpPrimary = if (_tmpPrimaryKey != null) firstRestsMap[_tmpPrimaryKey] else null
        val _tmpSecondaryKey: String?
        _tmpSecondaryKey = if (_stmt.isNull(7)) null else _stmt.getText(7)
        val _tmpSecondary = if (_tmpSecondaryKey != null) regularRestsMap[_tmpSecondaryKey] else null
        val _item_2: ExerciseCompound
        _item_2 = ExerciseCompound()
        _item_2.exercise = _item_1
        _item_2.target = _tmpTarget
        _item_2.sets = _tmpSets_1
        _item_2.primary = _tmpPrimary
        _item_2.secondary = _tmpSecondary
        // Compounds are appended in result order, not sorted by position.
        _tmpEntity.add(_item_2)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are workout ids. Each equipment row linked through equipment_to_workout_relation is
   * appended as a WorkoutGroup to that workout's list, in result order.
   */
  fun loadEquipmentInto(
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<WorkoutGroup>>
  ) {
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if (_tmpMap.size > 999) {
      recursiveFetchArrayMap(_tmpMap, true) {
        loadEquipmentInto(connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(
      "SELECT `workout_equipment`.`id` AS `id`,`workout_equipment`.`name` AS `name`,`workout_equipment`.`description_content` AS `description_content`,`workout_equipment`.`amount` AS `amount`,`workout_equipment`.`image_url` AS `image_url`,_junction.`workout_id` FROM `equipment_to_workout_relation` AS _junction INNER JOIN `workout_equipment` ON (_junction.`equipment_id` = `workout_equipment`.`id`)"
    )
    _stringBuilder.append(" WHERE _junction.`workout_id` IN (")
    val _inputSize: Int = _tmpMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    _tmpMap.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // _junction.workout_id
        val _tmpKey: String
        // Index 5 is the junction's workout_id.
        _tmpKey = _stmt.getText(5)
        val _tmpEntity = _tmpMap[_tmpKey]
        if (_tmpEntity == null) {
          continue
        }
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpName: String
        _tmpName = _stmt.getText(1)
        val _tmpDescription: List<String>
        // A NULL description_content reaches splitToStringList as null.
        _tmpDescription =
          StringListUtils.splitToStringList(if (_stmt.isNull(2)) null else _stmt.getText(2))
        val _tmpAmount: Int
        _tmpAmount = _stmt.getLong(3).toInt()
        val _tmpImageUrl: String?
        if (_stmt.isNull(4)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(4)
        }
        val _item_1: WorkoutGroup
        _item_1 =
          WorkoutGroup(_tmpId, _tmpName, _tmpImageUrl, _tmpAmount, _tmpDescription)
        _tmpEntity.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are workout ids; each property linked through property_to_workout_relation is appended as
   * a WorkoutCategory. These are the rows PropertiesDao_Impl writes, and its typeToString produces
   * the type names parsed here.
   */
  fun loadPropertiesInto(
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<WorkoutCategory>>
  ) {
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if (_tmpMap.size > 999) {
      recursiveFetchArrayMap(_tmpMap, true) {
        loadPropertiesInto(connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(
      "SELECT `workout_properties`.`id` AS `id`,`workout_properties`.`type` AS `type`,`workout_properties`.`name` AS `name`,`workout_properties`.`system_name` AS `system_name`,_junction.`workout_id` FROM `property_to_workout_relation` AS _junction INNER JOIN `workout_properties` ON (_junction.`property_id` = `workout_properties`.`id`)"
    )
    _stringBuilder.append(" WHERE _junction.`workout_id` IN (")
    val _inputSize: Int = _tmpMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    _tmpMap.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // _junction.workout_id
        val _tmpKey: String
        _tmpKey = _stmt.getText(4)
        val _tmpEntity = _tmpMap[_tmpKey]
        if (_tmpEntity == null) {
          continue
        }
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpType: FilterType
        // type text outside the nine FilterType names throws IllegalArgumentException.
        _tmpType = __FilterType_stringToEnum(_stmt.getText(1))
        val _tmpName: String
        _tmpName = _stmt.getText(2)
        val _tmpSystemName: String
        _tmpSystemName = _stmt.getText(3)
        val _item_1: WorkoutCategory
        _item_1 = WorkoutCategory(_tmpId, _tmpType, _tmpName, _tmpSystemName)
        _tmpEntity.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * An exhaustive when over the 14 AmountType constants, so adding a constant stops compilation
   * until it is named here.
   */
  private fun __AmountType_enumToString(_value: AmountType): String {
    return when (_value) {
      AmountType.Unknown -> "Unknown"
      AmountType.Weight -> "Weight"
      AmountType.Volume -> "Volume"
      AmountType.Energy -> "Energy"
      AmountType.Length -> "Length"
      AmountType.Duration -> "Duration"
      AmountType.Quantity -> "Quantity"
      AmountType.IntegerQuantity -> "IntegerQuantity"
      AmountType.Cup -> "Cup"
      AmountType.Slices -> "Slices"
      AmountType.Spoon -> "Spoon"
      AmountType.Bar -> "Bar"
      AmountType.TableSpoon -> "TableSpoon"
      AmountType.Portion -> "Portion"
    }
  }

  companion object {
    /**
     * Matching is exact and case-sensitive: Repeats converts, while repeats throws
     * IllegalArgumentException with the text in the message.
     */
    private fun __ExerciseType_stringToEnum(_value: String): ExerciseType {
      when (_value) {
        "Repeats" -> return ExerciseType.Repeats
        "Time" -> return ExerciseType.Time
        "Unknown" -> return ExerciseType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }

    /**
     * Accepts only the four RestType names listed.
     */
    private fun __RestType_stringToEnum(_value: String): RestType {
      when (_value) {
        "BetweenRound" -> return RestType.BetweenRound
        "Unknown" -> return RestType.Unknown
        "WaterTime" -> return RestType.WaterTime
        "GetReady" -> return RestType.GetReady
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }

    /**
     * Accepts only the three SetKind names listed.
     */
    private fun __SetKind_stringToEnum(_value: String): SetKind {
      when (_value) {
        "Exercise" -> return SetKind.Exercise
        "Unknown" -> return SetKind.Unknown
        "SuperSet" -> return SetKind.SuperSet
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }

    /**
     * Unlike the other conversions, this one is not private. It accepts the same 14 names that
     * __AmountType_enumToString writes.
     */
    fun toCaloriesAmountType(_value: String): AmountType {
      when (_value) {
        "Length" -> return AmountType.Length
        "Duration" -> return AmountType.Duration
        "Slices" -> return AmountType.Slices
        "Volume" -> return AmountType.Volume
        "Weight" -> return AmountType.Weight
        "Quantity" -> return AmountType.Quantity
        "IntegerQuantity" -> return AmountType.IntegerQuantity
        "Bar" -> return AmountType.Bar
        "Cup" -> return AmountType.Cup
        "Spoon" -> return AmountType.Spoon
        "TableSpoon" -> return AmountType.TableSpoon
        "Portion" -> return AmountType.Portion
        "Unknown" -> return AmountType.Unknown
        "Energy" -> return AmountType.Energy
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }

    /**
     * Accepts the nine names that PropertiesDao_Impl's typeToString writes, and nothing else.
     */
    private fun __FilterType_stringToEnum(_value: String): FilterType {
      when (_value) {
        "Length" -> return FilterType.Length
        "EquipmentType" -> return FilterType.EquipmentType
        "ProblemZones" -> return FilterType.ProblemZones
        "Difficulty" -> return FilterType.Difficulty
        "Goal" -> return FilterType.Goal
        "Place" -> return FilterType.Place
        "ImprovePosture" -> return FilterType.ImprovePosture
        "Unknown" -> return FilterType.Unknown
        "BodyPart" -> return FilterType.BodyPart
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }
  }
}
