/*
 * Describes one fixed SQLite schema to Room and keeps a database file in step with it.
 * createAllTables builds the tables and indexes and records an identity string in
 * room_master_table. dropAllTables removes the same tables in the same order. validateSchema
 * rebuilds the expected layout of a run of those tables in memory and compares each with what
 * TableInfo.read finds on the connection. onOpen turns on foreign key enforcement, which the
 * CASCADE clauses written by createAllTables depend on. The Kotlin entries in validateSchema and
 * the SQL in createAllTables describe the same tables twice, so a change to one needs the matching
 * change to the other.
 */
package app.database2

import androidx.room.RoomOpenDelegate
import com.veltelio.uniwell.app.AppDatabase_Impl
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers

/**
 * Holds the generated database instance and passes a fixed integer and two fixed strings to RoomOpenDelegate.
 * Every check in validateSchema below is hard-coded, so it does not read these values.
 */
class AppDatabaseDelegate(
  @JvmField val db: AppDatabase_Impl,
) : RoomOpenDelegate(215, "a972d5adbd900748ec193d3a1b821d02", "c5146bdba5db89dc7ab5810465cb573a") {
  /**
   * Holds validateSchema as a JVM static function, so the checks can run against any connection
   * without touching the db field. onValidateSchema below only forwards to it.
   */
  companion object {
    // Compares each table below with the layout its entity expects; the first mismatch is
    // returned with both layouts in the message.
    @JvmStatic
    fun validateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // Each table block repeats the same five steps. First it builds the expected columns as a
      // LinkedHashMap keyed by column name, then the expected foreign keys and indexes as
      // LinkedHashSets. It wraps them in a TableInfo with the table name, reads the live layout,
      // and compares the two. The linked collections keep insertion order, so the Expected text in
      // a failure message lists entries as written here. Map and set equality does not depend on
      // that order, so reordering the put or add calls leaves the outcome unchanged.
      val _columnsRoundSetCalculationRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // TableInfo.Column takes the column name, the declared type, whether the column is NOT NULL,
      // and its position in the primary key, where 0 means not part of the key. round_id is
      // position 1 here and `index` is position 2. Together they describe the composite key
      // written as PRIMARY KEY(`round_id`, `index`) in createAllTables. Every Column in this
      // method ends with the same trailing 1.
      _columnsRoundSetCalculationRelation.put("round_id", TableInfo.Column("round_id", "TEXT", true, 1, null,
          1))
      // playing_item_id has key position 0, so it is an ordinary NOT NULL column. It is tied to a
      // parent row through the foreign key below, not through the key.
      _columnsRoundSetCalculationRelation.put("playing_item_id", TableInfo.Column("playing_item_id", "TEXT", true,
          0, null, 1))
      // `index` is an SQL keyword, which is why createAllTables wraps it in backticks. Here it is
      // only a name string, so no quoting is needed. It is NOT NULL and is the second part of the
      // key, so a round can hold one row per index value.
      _columnsRoundSetCalculationRelation.put("index", TableInfo.Column("index", "INTEGER", true, 2, null,
          1))
      _columnsRoundSetCalculationRelation.put("duration_sec", TableInfo.Column("duration_sec", "INTEGER", true,
          0, null, 1))
      _columnsRoundSetCalculationRelation.put("reps", TableInfo.Column("reps", "INTEGER", true, 0, null,
          1))
      // Starts empty and gets one entry per FOREIGN KEY clause that the matching CREATE TABLE
      // statement declares.
      val _foreignKeysRoundSetCalculationRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // TableInfo.ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
      // action, the local columns and the referenced columns, in that order. Every foreign key
      // checked in this method uses CASCADE on delete and NO ACTION on update. That mirrors the
      // clauses in createAllTables, so writing the two actions the other way round would fail the
      // comparison.
      _foreignKeysRoundSetCalculationRelation.add(TableInfo.ForeignKey("workout2_super_set_round", "CASCADE",
          "NO ACTION", listOf("round_id"), listOf("id")))
      // Deleting a row of workout2_playing_item_entity deletes every row here that points at it.
      // This only happens on a connection where onOpen has switched foreign_keys on.
      _foreignKeysRoundSetCalculationRelation.add(TableInfo.ForeignKey("workout2_playing_item_entity", "CASCADE",
          "NO ACTION", listOf("playing_item_id"), listOf("id")))
      // Collects the indexes the table is expected to carry; each must match a CREATE INDEX
      // statement in createAllTables.
      val _indicesRoundSetCalculationRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      // TableInfo.Index takes the index name, whether it is unique, its columns and one sort order
      // per column. The name has to equal the CREATE INDEX name in createAllTables, because a
      // renamed index counts as a different index in the comparison.
      _indicesRoundSetCalculationRelation.add(TableInfo.Index("index_workout2_round_content_relation_round_id",
          false, listOf("round_id"), listOf("ASC")))
      _indicesRoundSetCalculationRelation.add(TableInfo.Index("index_workout2_round_content_relation_playing_item_id",
          false, listOf("playing_item_id"), listOf("ASC")))
      // This index covers `index` on its own. The composite primary key starts with round_id, so
      // it serves lookups by round_id first, not by `index` alone.
      _indicesRoundSetCalculationRelation.add(TableInfo.Index("index_workout2_round_content_relation_index",
          false, listOf("index"), listOf("ASC")))
      // The expected layout joins the table name with the three collections built above. None of
      // it is read from the database, so it only changes when this code changes.
      val _infoRoundSetCalculationRelation: TableInfo =
          TableInfo("workout2_round_content_relation",
          _columnsRoundSetCalculationRelation, _foreignKeysRoundSetCalculationRelation,
          _indicesRoundSetCalculationRelation)
      // Reads the layout the file holds right now for the same table name, through the caller's
      // connection. The result therefore reflects any migration already applied on that
      // connection.
      val _existingRoundSetCalculationRelation: TableInfo =
          TableInfo.read(connection, "workout2_round_content_relation")
      // On the first table whose expected and found layouts differ, the method returns at once and
      // tables further down are not read at all. A file with mismatches in two tables reports only
      // the one that comes earlier in this sequence.
      if (!_infoRoundSetCalculationRelation.equals(_existingRoundSetCalculationRelation)) {
        // The message joins the table name, the entity class name in parentheses, and the string
        // forms of both TableInfo values under Expected and Found. This lets a log reader compare
        // the two layouts line by line.
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_round_content_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.RoundContentRelationEntity).\n Expected:\n" +
            _infoRoundSetCalculationRelation + "\n Found:\n" + _existingRoundSetCalculationRelation)
      }
      // Same shape as the round relation above, but the owning column is set_calculation_id. Its
      // foreign key points at workout2_set_entity.calculation_id, not at an id column.
      val _columnsSetContentRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // set_calculation_id is key position 1, so the table's key begins with the set it belongs
      // to.
      _columnsSetContentRelation.put("set_calculation_id", TableInfo.Column("set_calculation_id", "TEXT", true,
          1, null, 1))
      _columnsSetContentRelation.put("playing_item_id", TableInfo.Column("playing_item_id", "TEXT", true, 0,
          null, 1))
      // `index` is key position 2, after set_calculation_id. One set can therefore hold one row
      // per index value; a second row with the same pair is rejected by the primary key made in
      // createAllTables.
      _columnsSetContentRelation.put("index", TableInfo.Column("index", "INTEGER", true, 2, null, 1))
      _columnsSetContentRelation.put("duration_sec", TableInfo.Column("duration_sec", "INTEGER", true, 0,
          null, 1))
      _columnsSetContentRelation.put("reps", TableInfo.Column("reps", "INTEGER", true, 0, null, 1))
      val _foreignKeysSetContentRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // The referenced column is calculation_id, the primary key of workout2_set_entity. Pointing
      // the second list at any other column would no longer match the SQL clause, and the check
      // would fail.
      _foreignKeysSetContentRelation.add(TableInfo.ForeignKey("workout2_set_entity",
          "CASCADE", "NO ACTION", listOf("set_calculation_id"), listOf("calculation_id")))
      _foreignKeysSetContentRelation.add(TableInfo.ForeignKey("workout2_playing_item_entity", "CASCADE",
          "NO ACTION", listOf("playing_item_id"), listOf("id")))
      // Three non-unique ascending indexes, one on each of set_calculation_id, playing_item_id and
      // `index`, with names that follow the table name.
      val _indicesSetContentRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesSetContentRelation.add(TableInfo.Index("index_workout2_set_content_relation_set_calculation_id",
          false, listOf("set_calculation_id"), listOf("ASC")))
      _indicesSetContentRelation.add(TableInfo.Index("index_workout2_set_content_relation_playing_item_id",
          false, listOf("playing_item_id"), listOf("ASC")))
      _indicesSetContentRelation.add(TableInfo.Index("index_workout2_set_content_relation_index", false,
          listOf("index"), listOf("ASC")))
      val _infoSetContentRelation: TableInfo =
          TableInfo("workout2_set_content_relation", _columnsSetContentRelation,
          _foreignKeysSetContentRelation, _indicesSetContentRelation)
      val _existingSetContentRelation: TableInfo =
          TableInfo.read(connection, "workout2_set_content_relation")
      // Reached only when workout2_round_content_relation matched; a mismatch here is the first
      // one found.
      if (!_infoSetContentRelation.equals(_existingSetContentRelation)) {
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_set_content_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutSetContentRelationEntity).\n Expected:\n" +
            _infoSetContentRelation + "\n Found:\n" + _existingSetContentRelation)
      }
      // A pure link table: its only two columns are both key columns. workout_id is position 1 and
      // equipment_id is position 2, so each workout and equipment pair can appear once.
      val _columnsWorkoutEquipmentToWorkoutRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsWorkoutEquipmentToWorkoutRelation.put("workout_id", TableInfo.Column("workout_id", "TEXT", true,
          1, null, 1))
      _columnsWorkoutEquipmentToWorkoutRelation.put("equipment_id", TableInfo.Column("equipment_id", "TEXT", true,
          2, null, 1))
      val _foreignKeysWorkoutEquipmentToWorkoutRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // This link refers to workout2, whereas equipment_to_workout_relation in createAllTables
      // refers to workouts. The two link tables share column names but not their workout parent
      // table.
      _foreignKeysWorkoutEquipmentToWorkoutRelation.add(TableInfo.ForeignKey("workout2",
          "CASCADE", "NO ACTION", listOf("workout_id"), listOf("id")))
      _foreignKeysWorkoutEquipmentToWorkoutRelation.add(TableInfo.ForeignKey("workout_equipment",
          "CASCADE", "NO ACTION", listOf("equipment_id"), listOf("id")))
      val _indicesWorkoutEquipmentToWorkoutRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      // One ascending index per key column, checked by name like every other index in this method.
      _indicesWorkoutEquipmentToWorkoutRelation.add(TableInfo.Index("index_workout2_workout_to_equipment_relation_workout_id",
          false, listOf("workout_id"), listOf("ASC")))
      _indicesWorkoutEquipmentToWorkoutRelation.add(TableInfo.Index("index_workout2_workout_to_equipment_relation_equipment_id",
          false, listOf("equipment_id"), listOf("ASC")))
      val _infoWorkoutEquipmentToWorkoutRelation: TableInfo =
          TableInfo("workout2_workout_to_equipment_relation",
          _columnsWorkoutEquipmentToWorkoutRelation, _foreignKeysWorkoutEquipmentToWorkoutRelation,
          _indicesWorkoutEquipmentToWorkoutRelation)
      val _existingWorkoutEquipmentToWorkoutRelation: TableInfo =
          TableInfo.read(connection,
          "workout2_workout_to_equipment_relation")
      if (!_infoWorkoutEquipmentToWorkoutRelation.equals(_existingWorkoutEquipmentToWorkoutRelation))
          {
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_workout_to_equipment_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutToEquipmentRelationEntity).\n Expected:\n" +
            _infoWorkoutEquipmentToWorkoutRelation + "\n Found:\n" +
            _existingWorkoutEquipmentToWorkoutRelation)
      }
      // Links workout2 rows to workout_properties rows. workout_properties is also the parent of
      // property_to_workout_relation, which links it to the workouts table.
      val _columnsWorkoutToPropertyRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsWorkoutToPropertyRelation.put("workout_id", TableInfo.Column("workout_id", "TEXT", true, 1,
          null, 1))
      _columnsWorkoutToPropertyRelation.put("property_id", TableInfo.Column("property_id", "TEXT", true, 2,
          null, 1))
      val _foreignKeysWorkoutToPropertyRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // Removing a workout2 row removes its property links here and leaves the workout_properties
      // rows as they are, because the cascade only runs from parent to child.
      _foreignKeysWorkoutToPropertyRelation.add(TableInfo.ForeignKey("workout2", "CASCADE",
          "NO ACTION", listOf("workout_id"), listOf("id")))
      _foreignKeysWorkoutToPropertyRelation.add(TableInfo.ForeignKey("workout_properties", "CASCADE",
          "NO ACTION", listOf("property_id"), listOf("id")))
      val _indicesWorkoutToPropertyRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesWorkoutToPropertyRelation.add(TableInfo.Index("index_workout2_workout_to_property_relation_workout_id",
          false, listOf("workout_id"), listOf("ASC")))
      _indicesWorkoutToPropertyRelation.add(TableInfo.Index("index_workout2_workout_to_property_relation_property_id",
          false, listOf("property_id"), listOf("ASC")))
      val _infoWorkoutToPropertyRelation: TableInfo =
          TableInfo("workout2_workout_to_property_relation",
          _columnsWorkoutToPropertyRelation, _foreignKeysWorkoutToPropertyRelation,
          _indicesWorkoutToPropertyRelation)
      val _existingWorkoutToPropertyRelation: TableInfo =
          TableInfo.read(connection, "workout2_workout_to_property_relation")
      if (!_infoWorkoutToPropertyRelation.equals(_existingWorkoutToPropertyRelation)) {
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_workout_to_property_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutToPropertyRelationEntity).\n Expected:\n" +
            _infoWorkoutToPropertyRelation + "\n Found:\n" + _existingWorkoutToPropertyRelation)
      }
      // A table with no foreign keys and no indexes. Its check compares the five columns only; all
      // are NOT NULL and id is the sole key column.
      val _columnsNutritionRestrictionEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsNutritionRestrictionEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsNutritionRestrictionEntity.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
          1))
      _columnsNutritionRestrictionEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsNutritionRestrictionEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      _columnsNutritionRestrictionEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
      // The empty sets still take part in the comparison. An extra foreign key or index that
      // TableInfo.read reports for this table would make equals fail.
      val _foreignKeysNutritionRestrictionEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesNutritionRestrictionEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoNutritionRestrictionEntity: TableInfo =
          TableInfo("nutrition_restrictions", _columnsNutritionRestrictionEntity,
          _foreignKeysNutritionRestrictionEntity, _indicesNutritionRestrictionEntity)
      val _existingNutritionRestrictionEntity: TableInfo =
          TableInfo.read(connection, "nutrition_restrictions")
      if (!_infoNutritionRestrictionEntity.equals(_existingNutritionRestrictionEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "nutrition_restrictions(com.veltelio.uniwell.data.db.entity.mealplan.NutritionRestrictionEntity).\n Expected:\n" +
            _infoNutritionRestrictionEntity + "\n Found:\n" + _existingNutritionRestrictionEntity)
      }
      // meal_plan_settings holds eating_group_id as plain NOT NULL text with no foreign key, so
      // the database does not tie its value to any parent row.
      val _columnsMealPlanSettingsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealPlanSettingsEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      // eating_group_id has key position 0, so several settings rows can name the same group.
      _columnsMealPlanSettingsEntity.put("eating_group_id", TableInfo.Column("eating_group_id", "TEXT", true,
          0, null, 1))
      val _foreignKeysMealPlanSettingsEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesMealPlanSettingsEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoMealPlanSettingsEntity: TableInfo =
          TableInfo("meal_plan_settings", _columnsMealPlanSettingsEntity,
          _foreignKeysMealPlanSettingsEntity, _indicesMealPlanSettingsEntity)
      val _existingMealPlanSettingsEntity: TableInfo =
          TableInfo.read(connection, "meal_plan_settings")
      if (!_infoMealPlanSettingsEntity.equals(_existingMealPlanSettingsEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "meal_plan_settings(com.veltelio.uniwell.data.db.entity.mealplan.MealPlanSettingsEntity).\n Expected:\n" +
            _infoMealPlanSettingsEntity + "\n Found:\n" + _existingMealPlanSettingsEntity)
      }
      // Links meal_plan_settings rows to nutrition_restrictions rows. settings_id is position 1
      // and restriction_id is position 2 of the key.
      val _columnsNutritionRestrictionToMealPlanSettingsRelation: MutableMap<String, TableInfo.Column> =
          LinkedHashMap()
      _columnsNutritionRestrictionToMealPlanSettingsRelation.put("settings_id",
          TableInfo.Column("settings_id", "TEXT", true, 1, null, 1))
      _columnsNutritionRestrictionToMealPlanSettingsRelation.put("restriction_id",
          TableInfo.Column("restriction_id", "TEXT", true, 2, null, 1))
      val _foreignKeysNutritionRestrictionToMealPlanSettingsRelation: MutableSet<TableInfo.ForeignKey> =
          LinkedHashSet()
      // Both key columns carry a cascading foreign key, so deleting either a settings row or a
      // restriction row clears the links that name it.
      _foreignKeysNutritionRestrictionToMealPlanSettingsRelation.add(TableInfo.ForeignKey("meal_plan_settings",
          "CASCADE", "NO ACTION", listOf("settings_id"), listOf("id")))
      _foreignKeysNutritionRestrictionToMealPlanSettingsRelation.add(TableInfo.ForeignKey("nutrition_restrictions",
          "CASCADE", "NO ACTION", listOf("restriction_id"), listOf("id")))
      val _indicesNutritionRestrictionToMealPlanSettingsRelation: MutableSet<TableInfo.Index> =
          LinkedHashSet()
      _indicesNutritionRestrictionToMealPlanSettingsRelation.add(TableInfo.Index("index_nutrition_restriction_to_mealplan_settings_relation_settings_id",
          false, listOf("settings_id"), listOf("ASC")))
      _indicesNutritionRestrictionToMealPlanSettingsRelation.add(TableInfo.Index("index_nutrition_restriction_to_mealplan_settings_relation_restriction_id",
          false, listOf("restriction_id"), listOf("ASC")))
      val _infoNutritionRestrictionToMealPlanSettingsRelation: TableInfo =
          TableInfo("nutrition_restriction_to_mealplan_settings_relation",
          _columnsNutritionRestrictionToMealPlanSettingsRelation,
          _foreignKeysNutritionRestrictionToMealPlanSettingsRelation,
          _indicesNutritionRestrictionToMealPlanSettingsRelation)
      val _existingNutritionRestrictionToMealPlanSettingsRelation: TableInfo =
          TableInfo.read(connection,
          "nutrition_restriction_to_mealplan_settings_relation")
      if (!_infoNutritionRestrictionToMealPlanSettingsRelation.equals(_existingNutritionRestrictionToMealPlanSettingsRelation))
          {
        return RoomOpenDelegate.ValidationResult(false,
            "nutrition_restriction_to_mealplan_settings_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.NutritionRestrictionToMealPlanSettingsRelation).\n Expected:\n" +
            _infoNutritionRestrictionToMealPlanSettingsRelation + "\n Found:\n" +
            _existingNutritionRestrictionToMealPlanSettingsRelation)
      }
      // Only eating_group_id has a foreign key here, to eating_groups. meal_id is part of the key
      // and is indexed, but the database does not check it against another table.
      val _columnsMealToEatingGroupRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealToEatingGroupRelation.put("meal_id", TableInfo.Column("meal_id", "TEXT", true, 1, null,
          1))
      _columnsMealToEatingGroupRelation.put("eating_group_id", TableInfo.Column("eating_group_id", "TEXT", true,
          2, null, 1))
      val _foreignKeysMealToEatingGroupRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // This eating_group_id points at eating_groups. The custom recipe link tables further down
      // point their eating_group_id at meals instead, so the same column name does not mean the
      // same parent.
      _foreignKeysMealToEatingGroupRelation.add(TableInfo.ForeignKey("eating_groups", "CASCADE",
          "NO ACTION", listOf("eating_group_id"), listOf("id")))
      val _indicesMealToEatingGroupRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      // Both key columns get their own index, even though only one of them has a foreign key.
      _indicesMealToEatingGroupRelation.add(TableInfo.Index("index_meal_to_eating_group_relation_meal_id",
          false, listOf("meal_id"), listOf("ASC")))
      _indicesMealToEatingGroupRelation.add(TableInfo.Index("index_meal_to_eating_group_relation_eating_group_id",
          false, listOf("eating_group_id"), listOf("ASC")))
      val _infoMealToEatingGroupRelation: TableInfo =
          TableInfo("meal_to_eating_group_relation",
          _columnsMealToEatingGroupRelation, _foreignKeysMealToEatingGroupRelation,
          _indicesMealToEatingGroupRelation)
      val _existingMealToEatingGroupRelation: TableInfo =
          TableInfo.read(connection, "meal_to_eating_group_relation")
      if (!_infoMealToEatingGroupRelation.equals(_existingMealToEatingGroupRelation)) {
        return RoomOpenDelegate.ValidationResult(false,
            "meal_to_eating_group_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.MealToEatingGroupRelationEntity).\n Expected:\n" +
            _infoMealToEatingGroupRelation + "\n Found:\n" + _existingMealToEatingGroupRelation)
      }
      // A two-column table keyed by id. title is NOT NULL, so a row without a title cannot be
      // stored.
      val _columnsNutritionRestrictionSetEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsNutritionRestrictionSetEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsNutritionRestrictionSetEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
          1))
      val _foreignKeysNutritionRestrictionSetEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesNutritionRestrictionSetEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoNutritionRestrictionSetEntity: TableInfo =
          TableInfo("nutrition_restriction_set",
          _columnsNutritionRestrictionSetEntity, _foreignKeysNutritionRestrictionSetEntity,
          _indicesNutritionRestrictionSetEntity)
      val _existingNutritionRestrictionSetEntity: TableInfo =
          TableInfo.read(connection, "nutrition_restriction_set")
      if (!_infoNutritionRestrictionSetEntity.equals(_existingNutritionRestrictionSetEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "nutrition_restriction_set(com.veltelio.uniwell.data.db.entity.mealplan.NutritionRestrictionSetEntity).\n Expected:\n" +
            _infoNutritionRestrictionSetEntity + "\n Found:\n" + _existingNutritionRestrictionSetEntity)
      }
      // course_id is NOT NULL text without a foreign key. position is an INTEGER outside the key,
      // so as far as the schema goes, two steps of one course may share a position.
      val _columnsPreparationStepEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsPreparationStepEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsPreparationStepEntity.put("course_id", TableInfo.Column("course_id", "TEXT", true, 0, null,
          1))
      _columnsPreparationStepEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
          1))
      _columnsPreparationStepEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
          1))
      // image_url is the only nullable column here. That shows as false in the third argument and
      // as the missing NOT NULL in the CREATE statement.
      _columnsPreparationStepEntity.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null,
          1))
      val _foreignKeysPreparationStepEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesPreparationStepEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoPreparationStepEntity: TableInfo =
          TableInfo("preparation_steps", _columnsPreparationStepEntity,
          _foreignKeysPreparationStepEntity, _indicesPreparationStepEntity)
      val _existingPreparationStepEntity: TableInfo =
          TableInfo.read(connection, "preparation_steps")
      if (!_infoPreparationStepEntity.equals(_existingPreparationStepEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "preparation_steps(com.veltelio.uniwell.data.db.entity.mealplan.PreparationStepEntity).\n Expected:\n" +
            _infoPreparationStepEntity + "\n Found:\n" + _existingPreparationStepEntity)
      }
      // The key is the TEXT column named type, so the table keeps one row per type value.
      val _columnsLearnGroupAvailabilityEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // available is INTEGER NOT NULL, so every stored type has a value for it.
      _columnsLearnGroupAvailabilityEntity.put("type", TableInfo.Column("type", "TEXT", true, 1, null, 1))
      _columnsLearnGroupAvailabilityEntity.put("available", TableInfo.Column("available", "INTEGER", true, 0,
          null, 1))
      val _foreignKeysLearnGroupAvailabilityEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesLearnGroupAvailabilityEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoLearnGroupAvailabilityEntity: TableInfo =
          TableInfo("learn_group_availability",
          _columnsLearnGroupAvailabilityEntity, _foreignKeysLearnGroupAvailabilityEntity,
          _indicesLearnGroupAvailabilityEntity)
      val _existingLearnGroupAvailabilityEntity: TableInfo =
          TableInfo.read(connection, "learn_group_availability")
      if (!_infoLearnGroupAvailabilityEntity.equals(_existingLearnGroupAvailabilityEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "learn_group_availability(com.veltelio.uniwell.data.db.entity.learn.LearnGroupAvailabilityEntity).\n Expected:\n" +
            _infoLearnGroupAvailabilityEntity + "\n Found:\n" + _existingLearnGroupAvailabilityEntity)
      }
      // purchases is created with `id` INTEGER PRIMARY KEY AUTOINCREMENT. The Column entry has no
      // AUTOINCREMENT flag; it records the INTEGER type, NOT NULL and key position 1.
      val _columnsPurchaseEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // Of the columns listed here, only id is INTEGER; the rest are NOT NULL TEXT.
      _columnsPurchaseEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsPurchaseEntity.put("product_id", TableInfo.Column("product_id", "TEXT", true, 0, null, 1))
      _columnsPurchaseEntity.put("purchase_token", TableInfo.Column("purchase_token", "TEXT", true, 0, null,
          1))
      _columnsPurchaseEntity.put("order_id", TableInfo.Column("order_id", "TEXT", true, 0, null, 1))
      _columnsPurchaseEntity.put("module", TableInfo.Column("module", "TEXT", true, 0, null, 1))
      val _foreignKeysPurchaseEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesPurchaseEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoPurchaseEntity: TableInfo =
          TableInfo("purchases", _columnsPurchaseEntity,
          _foreignKeysPurchaseEntity, _indicesPurchaseEntity)
      val _existingPurchaseEntity: TableInfo =
          TableInfo.read(connection, "purchases")
      if (!_infoPurchaseEntity.equals(_existingPurchaseEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "purchases(com.veltelio.uniwell.core.feature.billing.db.model.PurchaseEntity).\n Expected:\n" +
            _infoPurchaseEntity + "\n Found:\n" + _existingPurchaseEntity)
      }
      // The column names here are camelCase (lessonId, courseId), unlike the snake_case of most
      // tables. Names are compared exactly as written, so renaming either side alone would fail
      // the check.
      val _columnsLessonShortInfoEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLessonShortInfoEntity.put("lessonId", TableInfo.Column("lessonId", "TEXT", true, 1, null, 1))
      _columnsLessonShortInfoEntity.put("courseId", TableInfo.Column("courseId", "TEXT", true, 0, null, 1))
      val _foreignKeysLessonShortInfoEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesLessonShortInfoEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoLessonShortInfoEntity: TableInfo =
          TableInfo("lessons_short_info", _columnsLessonShortInfoEntity,
          _foreignKeysLessonShortInfoEntity, _indicesLessonShortInfoEntity)
      val _existingLessonShortInfoEntity: TableInfo =
          TableInfo.read(connection, "lessons_short_info")
      if (!_infoLessonShortInfoEntity.equals(_existingLessonShortInfoEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "lessons_short_info(com.veltelio.uniwell.data.db.entity.learn.LessonShortInfoEntity).\n Expected:\n" +
            _infoLessonShortInfoEntity + "\n Found:\n" + _existingLessonShortInfoEntity)
      }
      // audio_timing stores timings as one NOT NULL TEXT value per id.
      val _columnsAudioTimingsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsAudioTimingsEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsAudioTimingsEntity.put("timings", TableInfo.Column("timings", "TEXT", true, 0, null, 1))
      val _foreignKeysAudioTimingsEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesAudioTimingsEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoAudioTimingsEntity: TableInfo =
          TableInfo("audio_timing", _columnsAudioTimingsEntity,
          _foreignKeysAudioTimingsEntity, _indicesAudioTimingsEntity)
      val _existingAudioTimingsEntity: TableInfo =
          TableInfo.read(connection, "audio_timing")
      if (!_infoAudioTimingsEntity.equals(_existingAudioTimingsEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "audio_timing(com.veltelio.uniwell.data.db.entity.learn.AudioTimingsEntity).\n Expected:\n" +
            _infoAudioTimingsEntity + "\n Found:\n" + _existingAudioTimingsEntity)
      }
      // Both URL columns are nullable, so a row may hold only its id.
      val _columnsGaldaRaEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsGaldaRaEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsGaldaRaEntity.put("audio_url", TableInfo.Column("audio_url", "TEXT", false, 0, null, 1))
      _columnsGaldaRaEntity.put("cover_url", TableInfo.Column("cover_url", "TEXT", false, 0, null, 1))
      val _foreignKeysGaldaRaEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesGaldaRaEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoGaldaRaEntity: TableInfo =
          TableInfo("audio_lessons", _columnsGaldaRaEntity,
          _foreignKeysGaldaRaEntity, _indicesGaldaRaEntity)
      val _existingGaldaRaEntity: TableInfo =
          TableInfo.read(connection, "audio_lessons")
      if (!_infoGaldaRaEntity.equals(_existingGaldaRaEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "audio_lessons(com.veltelio.uniwell.data.db.entity.learn.GaldaRaEntity).\n Expected:\n" +
            _infoGaldaRaEntity + "\n Found:\n" + _existingGaldaRaEntity)
      }
      // lessons_short is the parent that lessons_changing_data and lessons_extended_data refer to
      // in createAllTables, with ON UPDATE CASCADE on their lesson_id.
      val _columnsLessonShortEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLessonShortEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsLessonShortEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      _columnsLessonShortEntity.put("icon_url", TableInfo.Column("icon_url", "TEXT", false, 0, null, 1))
      // duration_seconds is INTEGER NOT NULL, while icon_url just above may be null.
      _columnsLessonShortEntity.put("duration_seconds", TableInfo.Column("duration_seconds", "INTEGER", true,
          0, null, 1))
      val _foreignKeysLessonShortEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesLessonShortEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoLessonShortEntity: TableInfo =
          TableInfo("lessons_short", _columnsLessonShortEntity,
          _foreignKeysLessonShortEntity, _indicesLessonShortEntity)
      val _existingLessonShortEntity: TableInfo =
          TableInfo.read(connection, "lessons_short")
      if (!_infoLessonShortEntity.equals(_existingLessonShortEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "lessons_short(com.veltelio.uniwell.data.db.entity.learn.LessonShortEntity).\n Expected:\n" +
            _infoLessonShortEntity + "\n Found:\n" + _existingLessonShortEntity)
      }
      // meal_label is keyed by label_id, not id. The two label link tables below refer to that
      // column by name.
      val _columnsMealLabelEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealLabelEntity.put("label_id", TableInfo.Column("label_id", "TEXT", true, 1, null, 1))
      _columnsMealLabelEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      val _foreignKeysMealLabelEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesMealLabelEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoMealLabelEntity: TableInfo =
          TableInfo("meal_label", _columnsMealLabelEntity,
          _foreignKeysMealLabelEntity, _indicesMealLabelEntity)
      val _existingMealLabelEntity: TableInfo =
          TableInfo.read(connection, "meal_label")
      if (!_infoMealLabelEntity.equals(_existingMealLabelEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "meal_label(com.veltelio.uniwell.data.db.entity.swap.MealLabelEntity).\n Expected:\n" +
            _infoMealLabelEntity + "\n Found:\n" + _existingMealLabelEntity)
      }
      // The column named id holds the swap course and is key position 1; label_id is position 2.
      // Each course and label pair can therefore appear once.
      val _columnsSwapCourseToMealLabel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSwapCourseToMealLabel.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsSwapCourseToMealLabel.put("label_id", TableInfo.Column("label_id", "TEXT", true, 2, null, 1))
      val _foreignKeysSwapCourseToMealLabel: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // id refers to swap_meal_courses(id), so removing a swap course removes its label links.
      _foreignKeysSwapCourseToMealLabel.add(TableInfo.ForeignKey("swap_meal_courses", "CASCADE",
          "NO ACTION", listOf("id"), listOf("id")))
      // Here the referenced column is label_id in meal_label, not a column named id.
      _foreignKeysSwapCourseToMealLabel.add(TableInfo.ForeignKey("meal_label", "CASCADE",
          "NO ACTION", listOf("label_id"), listOf("label_id")))
      val _indicesSwapCourseToMealLabel: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesSwapCourseToMealLabel.add(TableInfo.Index("index_swap_course_to_meal_label_id", false,
          listOf("id"), listOf("ASC")))
      _indicesSwapCourseToMealLabel.add(TableInfo.Index("index_swap_course_to_meal_label_label_id", false,
          listOf("label_id"), listOf("ASC")))
      val _infoSwapCourseToMealLabel: TableInfo =
          TableInfo("swap_course_to_meal_label", _columnsSwapCourseToMealLabel,
          _foreignKeysSwapCourseToMealLabel, _indicesSwapCourseToMealLabel)
      val _existingSwapCourseToMealLabel: TableInfo =
          TableInfo.read(connection, "swap_course_to_meal_label")
      if (!_infoSwapCourseToMealLabel.equals(_existingSwapCourseToMealLabel)) {
        return RoomOpenDelegate.ValidationResult(false,
            "swap_course_to_meal_label(com.veltelio.uniwell.data.db.entity.relations.SwapCourseToMealLabelRelation).\n Expected:\n" +
            _infoSwapCourseToMealLabel + "\n Found:\n" + _existingSwapCourseToMealLabel)
      }
      // learn_categories has an id key, a NOT NULL title and a nullable image_url.
      val _columnsLearnCategoryEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLearnCategoryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsLearnCategoryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      _columnsLearnCategoryEntity.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null,
          1))
      val _foreignKeysLearnCategoryEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesLearnCategoryEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoLearnCategoryEntity: TableInfo =
          TableInfo("learn_categories", _columnsLearnCategoryEntity,
          _foreignKeysLearnCategoryEntity, _indicesLearnCategoryEntity)
      val _existingLearnCategoryEntity: TableInfo =
          TableInfo.read(connection, "learn_categories")
      if (!_infoLearnCategoryEntity.equals(_existingLearnCategoryEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "learn_categories(com.veltelio.uniwell.data.db.entity.learn.LearnCategoryEntity).\n Expected:\n" +
            _infoLearnCategoryEntity + "\n Found:\n" + _existingLearnCategoryEntity)
      }
      // id is an INTEGER key that createAllTables declares with AUTOINCREMENT.
      val _columnsLearnCategorizedContentEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLearnCategorizedContentEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsLearnCategorizedContentEntity.put("group_type", TableInfo.Column("group_type", "TEXT", true, 0,
          null, 1))
      _columnsLearnCategorizedContentEntity.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null,
          1))
      _columnsLearnCategorizedContentEntity.put("item_type", TableInfo.Column("item_type", "TEXT", true, 0,
          null, 1))
      // learn_category is the one nullable column, so a content row can be stored with no
      // category.
      _columnsLearnCategorizedContentEntity.put("learn_category", TableInfo.Column("learn_category", "TEXT", false,
          0, null, 1))
      val _foreignKeysLearnCategorizedContentEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesLearnCategorizedContentEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoLearnCategorizedContentEntity: TableInfo =
          TableInfo("learn_categorized_content",
          _columnsLearnCategorizedContentEntity, _foreignKeysLearnCategorizedContentEntity,
          _indicesLearnCategorizedContentEntity)
      val _existingLearnCategorizedContentEntity: TableInfo =
          TableInfo.read(connection, "learn_categorized_content")
      if (!_infoLearnCategorizedContentEntity.equals(_existingLearnCategorizedContentEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "learn_categorized_content(com.veltelio.uniwell.data.db.entity.learn.LearnCategorizedContent).\n Expected:\n" +
            _infoLearnCategorizedContentEntity + "\n Found:\n" + _existingLearnCategorizedContentEntity)
      }
      // learnId is camelCase and NOT NULL, while image_url is nullable.
      val _columnsSearchHistoryItemEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSearchHistoryItemEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsSearchHistoryItemEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
      _columnsSearchHistoryItemEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      _columnsSearchHistoryItemEntity.put("learnId", TableInfo.Column("learnId", "TEXT", true, 0, null, 1))
      _columnsSearchHistoryItemEntity.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null,
          1))
      val _foreignKeysSearchHistoryItemEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesSearchHistoryItemEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoSearchHistoryItemEntity: TableInfo =
          TableInfo("learn_search_history_items",
          _columnsSearchHistoryItemEntity, _foreignKeysSearchHistoryItemEntity,
          _indicesSearchHistoryItemEntity)
      val _existingSearchHistoryItemEntity: TableInfo =
          TableInfo.read(connection, "learn_search_history_items")
      if (!_infoSearchHistoryItemEntity.equals(_existingSearchHistoryItemEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "learn_search_history_items(com.veltelio.uniwell.data.db.entity.learn.SearchHistoryItemEntity).\n Expected:\n" +
            _infoSearchHistoryItemEntity + "\n Found:\n" + _existingSearchHistoryItemEntity)
      }
      // query is a plain NOT NULL TEXT column. It is an SQL keyword, which is why createAllTables
      // wraps it in backticks.
      val _columnsSearchHistoryQueryEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSearchHistoryQueryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsSearchHistoryQueryEntity.put("query", TableInfo.Column("query", "TEXT", true, 0, null, 1))
      val _foreignKeysSearchHistoryQueryEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesSearchHistoryQueryEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoSearchHistoryQueryEntity: TableInfo =
          TableInfo("learn_search_history_queries",
          _columnsSearchHistoryQueryEntity, _foreignKeysSearchHistoryQueryEntity,
          _indicesSearchHistoryQueryEntity)
      val _existingSearchHistoryQueryEntity: TableInfo =
          TableInfo.read(connection, "learn_search_history_queries")
      if (!_infoSearchHistoryQueryEntity.equals(_existingSearchHistoryQueryEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "learn_search_history_queries(com.veltelio.uniwell.data.db.entity.learn.SearchHistoryQueryEntity).\n Expected:\n" +
            _infoSearchHistoryQueryEntity + "\n Found:\n" + _existingSearchHistoryQueryEntity)
      }
      // meal_group is keyed by group_id, the column that both relation tables below point their
      // group_id at.
      val _columnsMealGroupEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealGroupEntity.put("group_id", TableInfo.Column("group_id", "TEXT", true, 1, null, 1))
      _columnsMealGroupEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      val _foreignKeysMealGroupEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesMealGroupEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoMealGroupEntity: TableInfo =
          TableInfo("meal_group", _columnsMealGroupEntity,
          _foreignKeysMealGroupEntity, _indicesMealGroupEntity)
      val _existingMealGroupEntity: TableInfo =
          TableInfo.read(connection, "meal_group")
      if (!_infoMealGroupEntity.equals(_existingMealGroupEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "meal_group(com.veltelio.uniwell.data.db.entity.swap.MealGroupEntity).\n Expected:\n" +
            _infoMealGroupEntity + "\n Found:\n" + _existingMealGroupEntity)
      }
      // The key positions are not in column order: id is listed first but is position 2, while
      // group_id is position 1.
      val _columnsMealGroupToQuariRixRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // With id at 2 and group_id at 1, this matches PRIMARY KEY(`group_id`, `id`) in
      // createAllTables. Swapping the numbers would describe PRIMARY KEY(`id`, `group_id`), and
      // the check would fail.
      _columnsMealGroupToQuariRixRelation.put("id", TableInfo.Column("id", "TEXT", true, 2, null, 1))
      _columnsMealGroupToQuariRixRelation.put("group_id", TableInfo.Column("group_id", "TEXT", true, 1,
          null, 1))
      val _foreignKeysMealGroupToQuariRixRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // Here id refers to meal_courses(id), while in swap_course_to_meal_label a column of the
      // same name refers to swap_meal_courses(id).
      _foreignKeysMealGroupToQuariRixRelation.add(TableInfo.ForeignKey("meal_courses", "CASCADE",
          "NO ACTION", listOf("id"), listOf("id")))
      _foreignKeysMealGroupToQuariRixRelation.add(TableInfo.ForeignKey("meal_group", "CASCADE",
          "NO ACTION", listOf("group_id"), listOf("group_id")))
      val _indicesMealGroupToQuariRixRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesMealGroupToQuariRixRelation.add(TableInfo.Index("index_meal_group_to_meal_course_relation_group_id",
          false, listOf("group_id"), listOf("ASC")))
      _indicesMealGroupToQuariRixRelation.add(TableInfo.Index("index_meal_group_to_meal_course_relation_id",
          false, listOf("id"), listOf("ASC")))
      val _infoMealGroupToQuariRixRelation: TableInfo =
          TableInfo("meal_group_to_meal_course_relation",
          _columnsMealGroupToQuariRixRelation, _foreignKeysMealGroupToQuariRixRelation,
          _indicesMealGroupToQuariRixRelation)
      val _existingMealGroupToQuariRixRelation: TableInfo =
          TableInfo.read(connection,
          "meal_group_to_meal_course_relation")
      if (!_infoMealGroupToQuariRixRelation.equals(_existingMealGroupToQuariRixRelation)) {
        return RoomOpenDelegate.ValidationResult(false,
            "meal_group_to_meal_course_relation(com.veltelio.uniwell.data.db.entity.relations.SwapMealGroupToQuariRixRelation).\n Expected:\n" +
            _infoMealGroupToQuariRixRelation + "\n Found:\n" + _existingMealGroupToQuariRixRelation)
      }
      // Three key columns are inserted in the order meal_id, id, group_id. Their positions say id
      // 1, group_id 2, meal_id 3, which matches PRIMARY KEY(`id`, `group_id`, `meal_id`); the
      // positions decide the key order, not the insertion order.
      val _columnsSwapCourseToMealGroupRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // meal_id is key position 3, so the same swap course and group pair can appear once per meal
      // course.
      _columnsSwapCourseToMealGroupRelation.put("meal_id", TableInfo.Column("meal_id", "TEXT", true, 3, null,
          1))
      _columnsSwapCourseToMealGroupRelation.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsSwapCourseToMealGroupRelation.put("group_id", TableInfo.Column("group_id", "TEXT", true, 2,
          null, 1))
      val _foreignKeysSwapCourseToMealGroupRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      _foreignKeysSwapCourseToMealGroupRelation.add(TableInfo.ForeignKey("swap_meal_courses", "CASCADE",
          "NO ACTION", listOf("id"), listOf("id")))
      _foreignKeysSwapCourseToMealGroupRelation.add(TableInfo.ForeignKey("meal_group", "CASCADE",
          "NO ACTION", listOf("group_id"), listOf("group_id")))
      // Three cascading parents. Removing a swap course, a meal group or a meal course removes
      // every row here that names it.
      _foreignKeysSwapCourseToMealGroupRelation.add(TableInfo.ForeignKey("meal_courses", "CASCADE",
          "NO ACTION", listOf("meal_id"), listOf("id")))
      val _indicesSwapCourseToMealGroupRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesSwapCourseToMealGroupRelation.add(TableInfo.Index("index_swap_course_to_meal_group_id", false,
          listOf("id"), listOf("ASC")))
      _indicesSwapCourseToMealGroupRelation.add(TableInfo.Index("index_swap_course_to_meal_group_group_id",
          false, listOf("group_id"), listOf("ASC")))
      _indicesSwapCourseToMealGroupRelation.add(TableInfo.Index("index_swap_course_to_meal_group_meal_id",
          false, listOf("meal_id"), listOf("ASC")))
      val _infoSwapCourseToMealGroupRelation: TableInfo =
          TableInfo("swap_course_to_meal_group",
          _columnsSwapCourseToMealGroupRelation, _foreignKeysSwapCourseToMealGroupRelation,
          _indicesSwapCourseToMealGroupRelation)
      val _existingSwapCourseToMealGroupRelation: TableInfo =
          TableInfo.read(connection, "swap_course_to_meal_group")
      if (!_infoSwapCourseToMealGroupRelation.equals(_existingSwapCourseToMealGroupRelation)) {
        return RoomOpenDelegate.ValidationResult(false,
            "swap_course_to_meal_group(com.veltelio.uniwell.data.db.entity.relations.SwapCourseToMealGroupRelation).\n Expected:\n" +
            _infoSwapCourseToMealGroupRelation + "\n Found:\n" + _existingSwapCourseToMealGroupRelation)
      }
      // learn_trending_entity has an INTEGER AUTOINCREMENT key and two NOT NULL item columns. No
      // index makes item_id unique, so the same item may appear in several rows.
      val _columnsTrendingItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsTrendingItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsTrendingItem.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null, 1))
      _columnsTrendingItem.put("item_type", TableInfo.Column("item_type", "TEXT", true, 0, null, 1))
      val _foreignKeysTrendingItem: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesTrendingItem: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoTrendingItem: TableInfo =
          TableInfo("learn_trending_entity", _columnsTrendingItem,
          _foreignKeysTrendingItem, _indicesTrendingItem)
      val _existingTrendingItem: TableInfo =
          TableInfo.read(connection, "learn_trending_entity")
      if (!_infoTrendingItem.equals(_existingTrendingItem)) {
        return RoomOpenDelegate.ValidationResult(false,
            "learn_trending_entity(com.veltelio.uniwell.data.db.entity.learn.LearnTrendingEntity).\n Expected:\n" +
            _infoTrendingItem + "\n Found:\n" + _existingTrendingItem)
      }
      // map_scores is keyed by type and holds a camelCase isEnabled flag as INTEGER NOT NULL.
      val _columnsMapScoreEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMapScoreEntity.put("type", TableInfo.Column("type", "TEXT", true, 1, null, 1))
      _columnsMapScoreEntity.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1))
      val _foreignKeysMapScoreEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesMapScoreEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoMapScoreEntity: TableInfo =
          TableInfo("map_scores", _columnsMapScoreEntity,
          _foreignKeysMapScoreEntity, _indicesMapScoreEntity)
      val _existingMapScoreEntity: TableInfo =
          TableInfo.read(connection, "map_scores")
      if (!_infoMapScoreEntity.equals(_existingMapScoreEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "map_scores(com.veltelio.uniwell.feature.map.score.db.entity.MapScoreEntity).\n Expected:\n" +
            _infoMapScoreEntity + "\n Found:\n" + _existingMapScoreEntity)
      }
      // A one-column table; its id is the parent that
      // custom_recipe_eating_group_to_custom_recipe_group_relation refers to.
      val _columnsCustomRecipeContentGroupEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsCustomRecipeContentGroupEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      val _foreignKeysCustomRecipeContentGroupEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesCustomRecipeContentGroupEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoCustomRecipeContentGroupEntity: TableInfo =
          TableInfo("custom_recipe_content_group",
          _columnsCustomRecipeContentGroupEntity, _foreignKeysCustomRecipeContentGroupEntity,
          _indicesCustomRecipeContentGroupEntity)
      val _existingCustomRecipeContentGroupEntity: TableInfo =
          TableInfo.read(connection, "custom_recipe_content_group")
      if (!_infoCustomRecipeContentGroupEntity.equals(_existingCustomRecipeContentGroupEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "custom_recipe_content_group(com.veltelio.uniwell.data.db.entity.mealplan.CustomRecipeGroupEntity).\n Expected:\n" +
            _infoCustomRecipeContentGroupEntity + "\n Found:\n" + _existingCustomRecipeContentGroupEntity)
      }
      // custom_recipe repeats the nutrient and preparation columns of favorite_meal_course, but
      // under its own key column.
      val _columnsCustomRecipeEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // The key is custom_recipe_id at position 1, and the link table further down refers to it by
      // that name.
      _columnsCustomRecipeEntity.put("custom_recipe_id", TableInfo.Column("custom_recipe_id", "TEXT", true, 1,
          null, 1))
      // id is a nullable TEXT column at position 0, so a custom recipe can exist without one.
      _columnsCustomRecipeEntity.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
      _columnsCustomRecipeEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsCustomRecipeEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
      // Each nutrient amount is REAL with its own NOT NULL TEXT amount type column. The pairing
      // repeats for calories, proteins, carbs and fats.
      _columnsCustomRecipeEntity.put("calories_amount", TableInfo.Column("calories_amount", "REAL", true, 0,
          null, 1))
      _columnsCustomRecipeEntity.put("calories_amount_type", TableInfo.Column("calories_amount_type", "TEXT", true,
          0, null, 1))
      _columnsCustomRecipeEntity.put("cooking_time", TableInfo.Column("cooking_time", "INTEGER", true, 0,
          null, 1))
      _columnsCustomRecipeEntity.put("proteins_amount", TableInfo.Column("proteins_amount", "REAL", true, 0,
          null, 1))
      _columnsCustomRecipeEntity.put("proteins_amount_type", TableInfo.Column("proteins_amount_type", "TEXT", true,
          0, null, 1))
      _columnsCustomRecipeEntity.put("carbs_amount", TableInfo.Column("carbs_amount", "REAL", true, 0, null,
          1))
      _columnsCustomRecipeEntity.put("carbs_amount_type", TableInfo.Column("carbs_amount_type", "TEXT", true,
          0, null, 1))
      _columnsCustomRecipeEntity.put("fats_amount", TableInfo.Column("fats_amount", "REAL", true, 0, null,
          1))
      _columnsCustomRecipeEntity.put("fats_amount_type", TableInfo.Column("fats_amount_type", "TEXT", true, 0,
          null, 1))
      _columnsCustomRecipeEntity.put("preparation_steps", TableInfo.Column("preparation_steps", "TEXT", true,
          0, null, 1))
      _columnsCustomRecipeEntity.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
      _columnsCustomRecipeEntity.put("eating_time", TableInfo.Column("eating_time", "TEXT", false, 0, null,
          1))
      _columnsCustomRecipeEntity.put("user_rating", TableInfo.Column("user_rating", "INTEGER", false, 0, null,
          1))
      val _foreignKeysCustomRecipeEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesCustomRecipeEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoCustomRecipeEntity: TableInfo =
          TableInfo("custom_recipe", _columnsCustomRecipeEntity,
          _foreignKeysCustomRecipeEntity, _indicesCustomRecipeEntity)
      val _existingCustomRecipeEntity: TableInfo =
          TableInfo.read(connection, "custom_recipe")
      if (!_infoCustomRecipeEntity.equals(_existingCustomRecipeEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "custom_recipe(com.veltelio.uniwell.data.db.entity.mealplan.CustomRecipeEntity).\n Expected:\n" +
            _infoCustomRecipeEntity + "\n Found:\n" + _existingCustomRecipeEntity)
      }
      // Links meals rows to custom_recipe_content_group rows. eating_group_id is key position 1
      // and custom_recipe_group_id is position 2.
      val _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation: MutableMap<String, TableInfo.Column> =
          LinkedHashMap()
      _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation.put("eating_group_id",
          TableInfo.Column("eating_group_id", "TEXT", true, 1, null, 1))
      _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation.put("custom_recipe_group_id",
          TableInfo.Column("custom_recipe_group_id", "TEXT", true, 2, null, 1))
      val _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation: MutableSet<TableInfo.ForeignKey> =
          LinkedHashSet()
      _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(TableInfo.ForeignKey("custom_recipe_content_group",
          "CASCADE", "NO ACTION", listOf("custom_recipe_group_id"), listOf("id")))
      // The foreign key is declared against meals(id), although the column is called
      // eating_group_id.
      _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(TableInfo.ForeignKey("meals",
          "CASCADE", "NO ACTION", listOf("eating_group_id"), listOf("id")))
      val _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation: MutableSet<TableInfo.Index> =
          LinkedHashSet()
      _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(TableInfo.Index("index_custom_recipe_eating_group_to_custom_recipe_group_relation_eating_group_id",
          false, listOf("eating_group_id"), listOf("ASC")))
      _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(TableInfo.Index("index_custom_recipe_eating_group_to_custom_recipe_group_relation_custom_recipe_group_id",
          false, listOf("custom_recipe_group_id"), listOf("ASC")))
      val _infoCustomRecipeEatingGroupToCustomRecipeGroupRelation: TableInfo =
          TableInfo("custom_recipe_eating_group_to_custom_recipe_group_relation",
          _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation,
          _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation,
          _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation)
      val _existingCustomRecipeEatingGroupToCustomRecipeGroupRelation: TableInfo =
          TableInfo.read(connection,
          "custom_recipe_eating_group_to_custom_recipe_group_relation")
      if (!_infoCustomRecipeEatingGroupToCustomRecipeGroupRelation.equals(_existingCustomRecipeEatingGroupToCustomRecipeGroupRelation))
          {
        return RoomOpenDelegate.ValidationResult(false,
            "custom_recipe_eating_group_to_custom_recipe_group_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.CustomRecipeEatingGroupToCustomGroupRelation).\n Expected:\n" +
            _infoCustomRecipeEatingGroupToCustomRecipeGroupRelation + "\n Found:\n" +
            _existingCustomRecipeEatingGroupToCustomRecipeGroupRelation)
      }
      // Links a custom recipe to a meals row. Its key pairs custom_recipe_id (position 1) with
      // eating_group_id (position 2).
      val _columnsCustomRecipeQuariRixToEatingGroupRelation: MutableMap<String, TableInfo.Column> =
          LinkedHashMap()
      _columnsCustomRecipeQuariRixToEatingGroupRelation.put("custom_recipe_id",
          TableInfo.Column("custom_recipe_id", "TEXT", true, 1, null, 1))
      _columnsCustomRecipeQuariRixToEatingGroupRelation.put("eating_group_id",
          TableInfo.Column("eating_group_id", "TEXT", true, 2, null, 1))
      val _foreignKeysCustomRecipeQuariRixToEatingGroupRelation: MutableSet<TableInfo.ForeignKey> =
          LinkedHashSet()
      // This foreign key targets custom_recipe(custom_recipe_id), the key column of custom_recipe.
      // Deleting a custom recipe therefore removes its rows here.
      _foreignKeysCustomRecipeQuariRixToEatingGroupRelation.add(TableInfo.ForeignKey("custom_recipe",
          "CASCADE", "NO ACTION", listOf("custom_recipe_id"), listOf("custom_recipe_id")))
      _foreignKeysCustomRecipeQuariRixToEatingGroupRelation.add(TableInfo.ForeignKey("meals",
          "CASCADE", "NO ACTION", listOf("eating_group_id"), listOf("id")))
      val _indicesCustomRecipeQuariRixToEatingGroupRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesCustomRecipeQuariRixToEatingGroupRelation.add(TableInfo.Index("index_custom_recipe_meal_course_to_eating_group_relation_custom_recipe_id",
          false, listOf("custom_recipe_id"), listOf("ASC")))
      _indicesCustomRecipeQuariRixToEatingGroupRelation.add(TableInfo.Index("index_custom_recipe_meal_course_to_eating_group_relation_eating_group_id",
          false, listOf("eating_group_id"), listOf("ASC")))
      val _infoCustomRecipeQuariRixToEatingGroupRelation: TableInfo =
          TableInfo("custom_recipe_meal_course_to_eating_group_relation",
          _columnsCustomRecipeQuariRixToEatingGroupRelation,
          _foreignKeysCustomRecipeQuariRixToEatingGroupRelation,
          _indicesCustomRecipeQuariRixToEatingGroupRelation)
      val _existingCustomRecipeQuariRixToEatingGroupRelation: TableInfo =
          TableInfo.read(connection,
          "custom_recipe_meal_course_to_eating_group_relation")
      if (!_infoCustomRecipeQuariRixToEatingGroupRelation.equals(_existingCustomRecipeQuariRixToEatingGroupRelation))
          {
        return RoomOpenDelegate.ValidationResult(false,
            "custom_recipe_meal_course_to_eating_group_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.CustomRecipeQuariRixToEatingGroupRelation).\n Expected:\n" +
            _infoCustomRecipeQuariRixToEatingGroupRelation + "\n Found:\n" +
            _existingCustomRecipeQuariRixToEatingGroupRelation)
      }
      // The five columns carry onboarding progress; only id and onboard_step_id are NOT NULL.
      val _columnsFastingOnboardInfoEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // id is an INTEGER key at position 1. createAllTables declares it without AUTOINCREMENT,
      // unlike purchases.
      _columnsFastingOnboardInfoEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsFastingOnboardInfoEntity.put("onboard_step_id", TableInfo.Column("onboard_step_id", "TEXT", true,
          0, null, 1))
      _columnsFastingOnboardInfoEntity.put("onboard_selected_fasting_plan_id",
          TableInfo.Column("onboard_selected_fasting_plan_id", "TEXT", false, 0, null, 1))
      _columnsFastingOnboardInfoEntity.put("onboard_primary_selected_fasting_plan_id",
          TableInfo.Column("onboard_primary_selected_fasting_plan_id", "TEXT", false, 0, null, 1))
      _columnsFastingOnboardInfoEntity.put("onboard_is_plan_opened_in_depth",
          TableInfo.Column("onboard_is_plan_opened_in_depth", "INTEGER", false, 0, null, 1))
      val _foreignKeysFastingOnboardInfoEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesFastingOnboardInfoEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoFastingOnboardInfoEntity: TableInfo =
          TableInfo("fasting_onboard_table", _columnsFastingOnboardInfoEntity,
          _foreignKeysFastingOnboardInfoEntity, _indicesFastingOnboardInfoEntity)
      val _existingFastingOnboardInfoEntity: TableInfo =
          TableInfo.read(connection, "fasting_onboard_table")
      if (!_infoFastingOnboardInfoEntity.equals(_existingFastingOnboardInfoEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "fasting_onboard_table(com.veltelio.uniwell.feature.fasting.onboard.db.entity.FastingOnboardStateEntity).\n Expected:\n" +
            _infoFastingOnboardInfoEntity + "\n Found:\n" + _existingFastingOnboardInfoEntity)
      }
      // user_subscription has an INTEGER AUTOINCREMENT key; expired_at is the only nullable
      // column.
      val _columnsUserSubscription: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsUserSubscription.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsUserSubscription.put("profile_id", TableInfo.Column("profile_id", "TEXT", true, 0, null, 1))
      _columnsUserSubscription.put("payment_provider", TableInfo.Column("payment_provider", "TEXT", true, 0,
          null, 1))
      _columnsUserSubscription.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
      _columnsUserSubscription.put("expired_at", TableInfo.Column("expired_at", "TEXT", false, 0, null, 1))
      _columnsUserSubscription.put("product_id", TableInfo.Column("product_id", "TEXT", true, 0, null, 1))
      val _foreignKeysUserSubscription: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesUserSubscription: MutableSet<TableInfo.Index> = LinkedHashSet()
      // The second argument true marks this index unique, matching CREATE UNIQUE INDEX in
      // createAllTables. Two rows with the same product_id cannot both be stored; how such an
      // insert resolves depends on the statement that performs it.
      _indicesUserSubscription.add(TableInfo.Index("index_user_subscription_product_id", true,
          listOf("product_id"), listOf("ASC")))
      val _infoUserSubscription: TableInfo =
          TableInfo("user_subscription", _columnsUserSubscription,
          _foreignKeysUserSubscription, _indicesUserSubscription)
      val _existingUserSubscription: TableInfo =
          TableInfo.read(connection, "user_subscription")
      if (!_infoUserSubscription.equals(_existingUserSubscription)) {
        return RoomOpenDelegate.ValidationResult(false,
            "user_subscription(com.veltelio.uniwell.data.db.entity.subscription.SubscriptionEntity).\n Expected:\n" +
            _infoUserSubscription + "\n Found:\n" + _existingUserSubscription)
      }
      // user_achievements has an INTEGER AUTOINCREMENT key and its own achievement_id, which is
      // INTEGER NOT NULL.
      val _columnsUserAchievementEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsUserAchievementEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsUserAchievementEntity.put("achievement_id", TableInfo.Column("achievement_id", "INTEGER", true,
          0, null, 1))
      _columnsUserAchievementEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsUserAchievementEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
          1))
      _columnsUserAchievementEntity.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
      _columnsUserAchievementEntity.put("animation", TableInfo.Column("animation", "TEXT", false, 0, null,
          1))
      _columnsUserAchievementEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
      // entityId is a nullable INTEGER. Among the text columns, animation, button_title and
      // button_url may be null, while name, description, image, status and type may not.
      _columnsUserAchievementEntity.put("entityId", TableInfo.Column("entityId", "INTEGER", false, 0, null,
          1))
      _columnsUserAchievementEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
      _columnsUserAchievementEntity.put("progress_total_steps", TableInfo.Column("progress_total_steps", "INTEGER",
          false, 0, null, 1))
      _columnsUserAchievementEntity.put("progress_completed_steps", TableInfo.Column("progress_completed_steps", "INTEGER",
          false, 0, null, 1))
      _columnsUserAchievementEntity.put("button_title", TableInfo.Column("button_title", "TEXT", false, 0,
          null, 1))
      _columnsUserAchievementEntity.put("button_url", TableInfo.Column("button_url", "TEXT", false, 0, null,
          1))
      val _foreignKeysUserAchievementEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesUserAchievementEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoUserAchievementEntity: TableInfo =
          TableInfo("user_achievements", _columnsUserAchievementEntity,
          _foreignKeysUserAchievementEntity, _indicesUserAchievementEntity)
      val _existingUserAchievementEntity: TableInfo =
          TableInfo.read(connection, "user_achievements")
      if (!_infoUserAchievementEntity.equals(_existingUserAchievementEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "user_achievements(com.veltelio.uniwell.feature.achievements.db.entity.UserAchievementEntity).\n Expected:\n" +
            _infoUserAchievementEntity + "\n Found:\n" + _existingUserAchievementEntity)
      }
      // recent_achievements is keyed by type. title and description are nullable and status is NOT
      // NULL.
      val _columnsRecentAchievementsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsRecentAchievementsEntity.put("type", TableInfo.Column("type", "TEXT", true, 1, null, 1))
      _columnsRecentAchievementsEntity.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
      _columnsRecentAchievementsEntity.put("description", TableInfo.Column("description", "TEXT", false, 0,
          null, 1))
      _columnsRecentAchievementsEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
      val _foreignKeysRecentAchievementsEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesRecentAchievementsEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoRecentAchievementsEntity: TableInfo =
          TableInfo("recent_achievements", _columnsRecentAchievementsEntity,
          _foreignKeysRecentAchievementsEntity, _indicesRecentAchievementsEntity)
      val _existingRecentAchievementsEntity: TableInfo =
          TableInfo.read(connection, "recent_achievements")
      if (!_infoRecentAchievementsEntity.equals(_existingRecentAchievementsEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "recent_achievements(com.veltelio.uniwell.feature.achievements.db.entity.RecentAchievementsEntity).\n Expected:\n" +
            _infoRecentAchievementsEntity + "\n Found:\n" + _existingRecentAchievementsEntity)
      }
      // survey keeps one row per type. enabled, surveyId, day and count are NOT NULL, while
      // titleKey, bodyKey, buttonTextKey, locale and goal may be null.
      val _columnsSurveyEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSurveyEntity.put("type", TableInfo.Column("type", "TEXT", true, 1, null, 1))
      _columnsSurveyEntity.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, 1))
      _columnsSurveyEntity.put("titleKey", TableInfo.Column("titleKey", "TEXT", false, 0, null, 1))
      _columnsSurveyEntity.put("bodyKey", TableInfo.Column("bodyKey", "TEXT", false, 0, null, 1))
      _columnsSurveyEntity.put("buttonTextKey", TableInfo.Column("buttonTextKey", "TEXT", false, 0, null,
          1))
      _columnsSurveyEntity.put("surveyId", TableInfo.Column("surveyId", "TEXT", true, 0, null, 1))
      _columnsSurveyEntity.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null, 1))
      _columnsSurveyEntity.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, 1))
      _columnsSurveyEntity.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
      _columnsSurveyEntity.put("goal", TableInfo.Column("goal", "TEXT", false, 0, null, 1))
      val _foreignKeysSurveyEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesSurveyEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoSurveyEntity: TableInfo =
          TableInfo("survey", _columnsSurveyEntity, _foreignKeysSurveyEntity,
          _indicesSurveyEntity)
      val _existingSurveyEntity: TableInfo =
          TableInfo.read(connection, "survey")
      if (!_infoSurveyEntity.equals(_existingSurveyEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "survey(com.veltelio.uniwell.feature.survey.db.entity.SurveyEntity).\n Expected:\n" +
            _infoSurveyEntity + "\n Found:\n" + _existingSurveyEntity)
      }
      // Keyed by calculation_id, with a single NOT NULL checked column held as INTEGER.
      val _columnsIngredientCheckedEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsIngredientCheckedEntity.put("calculation_id", TableInfo.Column("calculation_id", "TEXT", true,
          1, null, 1))
      _columnsIngredientCheckedEntity.put("checked", TableInfo.Column("checked", "INTEGER", true, 0, null,
          1))
      val _foreignKeysIngredientCheckedEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesIngredientCheckedEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoIngredientCheckedEntity: TableInfo =
          TableInfo("ingredients_checked", _columnsIngredientCheckedEntity,
          _foreignKeysIngredientCheckedEntity, _indicesIngredientCheckedEntity)
      val _existingIngredientCheckedEntity: TableInfo =
          TableInfo.read(connection, "ingredients_checked")
      if (!_infoIngredientCheckedEntity.equals(_existingIngredientCheckedEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "ingredients_checked(com.veltelio.uniwell.data.db.entity.mealplan.IngredientCheckedEntity).\n Expected:\n" +
            _infoIngredientCheckedEntity + "\n Found:\n" + _existingIngredientCheckedEntity)
      }
      // These columns are those of ingredients in createAllTables, less the NOT NULL type column.
      // extra_amount, extra_amount_type and brand_name are the nullable ones.
      val _columnsShoppingListIngredientEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsShoppingListIngredientEntity.put("calculation_id", TableInfo.Column("calculation_id", "TEXT", true,
          1, null, 1))
      _columnsShoppingListIngredientEntity.put("ingredient_id", TableInfo.Column("ingredient_id", "TEXT", true,
          0, null, 1))
      _columnsShoppingListIngredientEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsShoppingListIngredientEntity.put("calories", TableInfo.Column("calories", "INTEGER", true, 0,
          null, 1))
      _columnsShoppingListIngredientEntity.put("amount", TableInfo.Column("amount", "REAL", true, 0, null,
          1))
      _columnsShoppingListIngredientEntity.put("amount_type", TableInfo.Column("amount_type", "TEXT", true, 0,
          null, 1))
      _columnsShoppingListIngredientEntity.put("extra_amount", TableInfo.Column("extra_amount", "REAL", false,
          0, null, 1))
      _columnsShoppingListIngredientEntity.put("extra_amount_type",
          TableInfo.Column("extra_amount_type", "TEXT", false, 0, null, 1))
      _columnsShoppingListIngredientEntity.put("brand_name", TableInfo.Column("brand_name", "TEXT", false, 0,
          null, 1))
      _columnsShoppingListIngredientEntity.put("is_ready_to_eat", TableInfo.Column("is_ready_to_eat", "INTEGER", true,
          0, null, 1))
      _columnsShoppingListIngredientEntity.put("courseId", TableInfo.Column("courseId", "TEXT", true, 0, null,
          1))
      _columnsShoppingListIngredientEntity.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0,
          null, 1))
      val _foreignKeysShoppingListIngredientEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesShoppingListIngredientEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoShoppingListIngredientEntity: TableInfo =
          TableInfo("shopping_list_ingredients",
          _columnsShoppingListIngredientEntity, _foreignKeysShoppingListIngredientEntity,
          _indicesShoppingListIngredientEntity)
      val _existingShoppingListIngredientEntity: TableInfo =
          TableInfo.read(connection, "shopping_list_ingredients")
      if (!_infoShoppingListIngredientEntity.equals(_existingShoppingListIngredientEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "shopping_list_ingredients(com.veltelio.uniwell.data.db.entity.mealplan.ShoppingListIngredientEntity).\n Expected:\n" +
            _infoShoppingListIngredientEntity + "\n Found:\n" + _existingShoppingListIngredientEntity)
      }
      // The favorite counterpart of swap_course_to_meal_label: id refers to
      // favorite_meal_course(id) and label_id to meal_label(label_id), and both cascade.
      val _columnsFavoriteQuariRix: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsFavoriteQuariRix.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsFavoriteQuariRix.put("label_id", TableInfo.Column("label_id", "TEXT", true, 2, null, 1))
      val _foreignKeysFavoriteQuariRix: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      _foreignKeysFavoriteQuariRix.add(TableInfo.ForeignKey("favorite_meal_course", "CASCADE",
          "NO ACTION", listOf("id"), listOf("id")))
      _foreignKeysFavoriteQuariRix.add(TableInfo.ForeignKey("meal_label", "CASCADE",
          "NO ACTION", listOf("label_id"), listOf("label_id")))
      val _indicesFavoriteQuariRix: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesFavoriteQuariRix.add(TableInfo.Index("index_favorite_to_meal_label_id", false,
          listOf("id"), listOf("ASC")))
      _indicesFavoriteQuariRix.add(TableInfo.Index("index_favorite_to_meal_label_label_id", false,
          listOf("label_id"), listOf("ASC")))
      val _infoFavoriteQuariRix: TableInfo =
          TableInfo("favorite_to_meal_label", _columnsFavoriteQuariRix,
          _foreignKeysFavoriteQuariRix, _indicesFavoriteQuariRix)
      val _existingFavoriteQuariRix: TableInfo =
          TableInfo.read(connection, "favorite_to_meal_label")
      if (!_infoFavoriteQuariRix.equals(_existingFavoriteQuariRix)) {
        return RoomOpenDelegate.ValidationResult(false,
            "favorite_to_meal_label(com.veltelio.uniwell.data.db.entity.relations.FavoriteToMealLabelRelation).\n Expected:\n" +
            _infoFavoriteQuariRix + "\n Found:\n" + _existingFavoriteQuariRix)
      }
      // Only two columns, and both are in the key, so a row states nothing beyond the pair it
      // names.
      val _columnsTodayMealCategoryEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      // eating_type is key position 2 and date is position 1, matching PRIMARY KEY(`date`,
      // `eating_type`). A given date can hold one row per eating type.
      _columnsTodayMealCategoryEntity.put("eating_type", TableInfo.Column("eating_type", "TEXT", true, 2,
          null, 1))
      _columnsTodayMealCategoryEntity.put("date", TableInfo.Column("date", "TEXT", true, 1, null, 1))
      val _foreignKeysTodayMealCategoryEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesTodayMealCategoryEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoTodayMealCategoryEntity: TableInfo =
          TableInfo("today_meal_category", _columnsTodayMealCategoryEntity,
          _foreignKeysTodayMealCategoryEntity, _indicesTodayMealCategoryEntity)
      val _existingTodayMealCategoryEntity: TableInfo =
          TableInfo.read(connection, "today_meal_category")
      if (!_infoTodayMealCategoryEntity.equals(_existingTodayMealCategoryEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "today_meal_category(com.veltelio.uniwell.feature.diary.data.datasource.local.db.entities.TodayMealCategoryEntity).\n Expected:\n" +
            _infoTodayMealCategoryEntity + "\n Found:\n" + _existingTodayMealCategoryEntity)
      }
      // product_access has an INTEGER AUTOINCREMENT key. expiresAt, source and entityId are
      // nullable.
      val _columnsProductAccessEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsProductAccessEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsProductAccessEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
      _columnsProductAccessEntity.put("expiresAt", TableInfo.Column("expiresAt", "TEXT", false, 0, null,
          1))
      _columnsProductAccessEntity.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
      _columnsProductAccessEntity.put("entityId", TableInfo.Column("entityId", "INTEGER", false, 0, null,
          1))
      val _foreignKeysProductAccessEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesProductAccessEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoProductAccessEntity: TableInfo =
          TableInfo("product_access", _columnsProductAccessEntity,
          _foreignKeysProductAccessEntity, _indicesProductAccessEntity)
      val _existingProductAccessEntity: TableInfo =
          TableInfo.read(connection, "product_access")
      if (!_infoProductAccessEntity.equals(_existingProductAccessEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "product_access(com.veltelio.uniwell.feature.productAccess.data.datasource.local.db.entity.ProductAccessEntity).\n Expected:\n" +
            _infoProductAccessEntity + "\n Found:\n" + _existingProductAccessEntity)
      }
      // workout2_extended shares its id column name with workout2, but declares no foreign key to
      // it.
      val _columnsWorkout2Extended: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsWorkout2Extended.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsWorkout2Extended.put("analytics_name", TableInfo.Column("analytics_name", "TEXT", true, 0,
          null, 1))
      _columnsWorkout2Extended.put("program_type_analytics_name",
          TableInfo.Column("program_type_analytics_name", "TEXT", false, 0, null, 1))
      val _foreignKeysWorkout2Extended: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesWorkout2Extended: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoWorkout2Extended: TableInfo =
          TableInfo("workout2_extended", _columnsWorkout2Extended,
          _foreignKeysWorkout2Extended, _indicesWorkout2Extended)
      val _existingWorkout2Extended: TableInfo =
          TableInfo.read(connection, "workout2_extended")
      if (!_infoWorkout2Extended.equals(_existingWorkout2Extended)) {
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_extended(com.veltelio.uniwell.data.db.entity.workout.workout2.Workout2ExtendedEntity).\n Expected:\n" +
            _infoWorkout2Extended + "\n Found:\n" + _existingWorkout2Extended)
      }
      // um_conversation holds only its TEXT id key.
      val _columnsConversationEntityModel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsConversationEntityModel.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      val _foreignKeysConversationEntityModel: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesConversationEntityModel: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoConversationEntityModel: TableInfo =
          TableInfo("um_conversation", _columnsConversationEntityModel,
          _foreignKeysConversationEntityModel, _indicesConversationEntityModel)
      val _existingConversationEntityModel: TableInfo =
          TableInfo.read(connection, "um_conversation")
      if (!_infoConversationEntityModel.equals(_existingConversationEntityModel)) {
        return RoomOpenDelegate.ValidationResult(false,
            "um_conversation(com.veltelio.uniwell.feature.consultation.conversation.um.data.db.entities.ConversationEntityModel).\n Expected:\n" +
            _infoConversationEntityModel + "\n Found:\n" + _existingConversationEntityModel)
      }
      // id is an INTEGER key that createAllTables declares without AUTOINCREMENT;
      // has_consultations_fasting_tips is NOT NULL.
      val _columnsUmInfoEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsUmInfoEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsUmInfoEntity.put("has_consultations_fasting_tips",
          TableInfo.Column("has_consultations_fasting_tips", "INTEGER", true, 0, null, 1))
      val _foreignKeysUmInfoEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesUmInfoEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoUmInfoEntity: TableInfo =
          TableInfo("features_availability_um_info", _columnsUmInfoEntity,
          _foreignKeysUmInfoEntity, _indicesUmInfoEntity)
      val _existingUmInfoEntity: TableInfo =
          TableInfo.read(connection, "features_availability_um_info")
      if (!_infoUmInfoEntity.equals(_existingUmInfoEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "features_availability_um_info(com.veltelio.uniwell.feature.availability.um.api.db.entity.FeaturesAvailabilityInfoEntity).\n Expected:\n" +
            _infoUmInfoEntity + "\n Found:\n" + _existingUmInfoEntity)
      }
      // session_id is the INTEGER AUTOINCREMENT key. open_time is NOT NULL, while close_time below
      // may be null.
      val _columnsChatSessionEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsChatSessionEntity.put("session_id", TableInfo.Column("session_id", "INTEGER", true, 1, null,
          1))
      _columnsChatSessionEntity.put("open_time", TableInfo.Column("open_time", "INTEGER", true, 0, null,
          1))
      _columnsChatSessionEntity.put("close_time", TableInfo.Column("close_time", "INTEGER", false, 0, null,
          1))
      val _foreignKeysChatSessionEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesChatSessionEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoChatSessionEntity: TableInfo =
          TableInfo("consultation_chat_session", _columnsChatSessionEntity,
          _foreignKeysChatSessionEntity, _indicesChatSessionEntity)
      val _existingChatSessionEntity: TableInfo =
          TableInfo.read(connection, "consultation_chat_session")
      if (!_infoChatSessionEntity.equals(_existingChatSessionEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "consultation_chat_session(com.veltelio.uniwell.feature.chat.session.data.db.entities.ChatSessionEntity).\n Expected:\n" +
            _infoChatSessionEntity + "\n Found:\n" + _existingChatSessionEntity)
      }
      // Reached only when every table read above matched its expected layout. The null second
      // argument means there is no error text to report.
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  /**
   * Room calls this hook on the delegate. It only forwards to the companion function, so the
   * checks live in one place and never use db.
   */
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
      validateSchema(connection)

    // Creates every table and index of the schema and stores the schema identity hash in room_master_table.
    override fun createAllTables(connection: SQLiteConnection) {
        // CREATE TABLE IF NOT EXISTS skips any table that already exists, even one with a
        // different layout, and leaves it as it is. For the tables it covers, such a mismatch only
        // comes to light through validateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `weight_amount` REAL NOT NULL, `weight_amount_type` TEXT NOT NULL, `height_amount` REAL NOT NULL, `height_amount_type` TEXT NOT NULL, `starting_weight_amount` REAL NOT NULL, `starting_weight_amount_type` TEXT NOT NULL, `target_weight_amount` REAL NOT NULL, `target_weight_amount_type` TEXT NOT NULL, `water_amount` REAL NOT NULL, `water_amount_type` TEXT NOT NULL, `email` TEXT NOT NULL, `bmi` REAL NOT NULL, `bmi_label` TEXT NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `locale` TEXT NOT NULL, `region` TEXT NOT NULL, `registration_date` TEXT NOT NULL, `measurement_unit` TEXT NOT NULL, `workouts_total_duration` INTEGER NOT NULL, `workouts_total_count` INTEGER NOT NULL, `workouts_latest_streak` INTEGER NOT NULL, `meal_plan_paid` INTEGER NOT NULL, `workout_paid` INTEGER NOT NULL, `workout_duration_days` INTEGER NOT NULL, `animal_food_preference` TEXT NOT NULL, `essential_weight_amount` REAL NOT NULL, `essential_weight_amount_type` TEXT NOT NULL, `timezone` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // meal_plan allows null start_date and updated_date_time. profile_id is NOT NULL text with
        // no foreign key to profiles.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan` (`id` TEXT NOT NULL, `start_date` TEXT, `updated_date_time` TEXT, `duration_days` INTEGER NOT NULL, `profile_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_days` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The unique index on date lets meal_plan_days hold at most one row per date. An insert
        // that repeats a date fails unless that statement picks a conflict action.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meal_plan_days_date` ON `meal_plan_days` (`date`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meals` (`id` TEXT NOT NULL, `position` INTEGER, `name` TEXT NOT NULL, `tracker_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // meal_id, day_id and sub_name have DEFAULT '', so an insert that leaves them out stores
        // an empty string instead of breaking their NOT NULL rule.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_courses` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `customRecipeId` TEXT, `meal_id` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL, `image_url` TEXT, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `day_id` TEXT NOT NULL DEFAULT '', `tracked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `eating_time` TEXT, `user_rating` INTEGER, `has_swaps` INTEGER NOT NULL, `sub_name` TEXT NOT NULL DEFAULT '', `portion` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The first table with foreign keys. Deleting a meal_plan_days or meals row removes the
        // links that point at it, but only on a connection where onOpen has enabled foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_to_day_relation` (`day_id` TEXT NOT NULL, `meal_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`day_id`, `meal_id`), FOREIGN KEY(`day_id`) REFERENCES `meal_plan_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each index is created right after its table, since CREATE INDEX needs the table to exist
        // already.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_to_day_relation_day_id` ON `meal_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_to_day_relation_meal_id` ON `meal_to_day_relation` (`meal_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_to_day_relation` (`day_id` TEXT NOT NULL, `ingredient_calculation_id` TEXT NOT NULL, PRIMARY KEY(`day_id`, `ingredient_calculation_id`), FOREIGN KEY(`day_id`) REFERENCES `meal_plan_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_day_relation_day_id` ON `ingredient_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_day_relation_ingredient_calculation_id` ON `ingredient_to_day_relation` (`ingredient_calculation_id`)")
        // ingredients is keyed by calculation_id, which
        // ingredient_to_favorite_meal_course_relation uses as the parent of its ingredient_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`calculation_id` TEXT NOT NULL, `ingredient_id` TEXT NOT NULL, `name` TEXT NOT NULL, `calories` INTEGER NOT NULL, `amount` REAL NOT NULL, `amount_type` TEXT NOT NULL, `extra_amount` REAL, `extra_amount_type` TEXT, `brand_name` TEXT, `is_ready_to_eat` INTEGER NOT NULL, `type` TEXT NOT NULL, `courseId` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_to_category_relation` (`category_id` TEXT NOT NULL, `ingredient_calculation_id` TEXT NOT NULL, PRIMARY KEY(`category_id`, `ingredient_calculation_id`), FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_category_relation_category_id` ON `ingredient_to_category_relation` (`category_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_category_relation_ingredient_calculation_id` ON `ingredient_to_category_relation` (`ingredient_calculation_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `duration` INTEGER NOT NULL, `short_rest_duration` INTEGER NOT NULL, `exercise_count` INTEGER NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `perfect_match` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_days` (`id` TEXT NOT NULL, `day_number` INTEGER NOT NULL, `completed_workout` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_to_day_relation` (`day_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, PRIMARY KEY(`day_id`, `workout_id`), FOREIGN KEY(`day_id`) REFERENCES `workout_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_to_day_relation_day_id` ON `workout_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_to_day_relation_workout_id` ON `workout_to_day_relation` (`workout_id`)")
        // exercises and workout_set are referenced here but created further down. SQLite accepts a
        // foreign key to a table that does not exist yet and only checks it when rows change, so
        // this order does not fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_to_workout_set_relation` (`exercise_id` TEXT NOT NULL, `workout_set_id` TEXT NOT NULL, PRIMARY KEY(`exercise_id`, `workout_set_id`), FOREIGN KEY(`exercise_id`) REFERENCES `exercises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_set_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_workout_set_relation_exercise_id` ON `exercise_to_workout_set_relation` (`exercise_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_workout_set_relation_workout_set_id` ON `exercise_to_workout_set_relation` (`workout_set_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_to_category_relation` (`exercise_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`exercise_id`, `category_id`), FOREIGN KEY(`exercise_id`) REFERENCES `exercises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `exercise_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_category_relation_exercise_id` ON `exercise_to_category_relation` (`exercise_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_category_relation_category_id` ON `exercise_to_category_relation` (`category_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_category_to_day_relation` (`day_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`day_id`, `category_id`), FOREIGN KEY(`day_id`) REFERENCES `workout_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `exercise_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_category_to_day_relation_day_id` ON `exercise_category_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_category_to_day_relation_category_id` ON `exercise_category_to_day_relation` (`category_id`)")
        // This is the exercises table that the two exercise relation tables above already refer
        // to.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `description` TEXT NOT NULL, `is_dark` INTEGER NOT NULL, `set_units` TEXT NOT NULL, `video_start_url` TEXT, `video_main_url` TEXT, `voice_over_name_url` TEXT, `voice_over_details_url` TEXT, `voice_over_duration_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voice_over` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `asset_url` TEXT, `type` TEXT NOT NULL, `extra_index` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weight_history` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `weight_amount` REAL NOT NULL, `weight_amount_type` TEXT NOT NULL, `essential` INTEGER NOT NULL, `is_starting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_to_category_relation` (`article_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`article_id`, `category_id`), FOREIGN KEY(`article_id`) REFERENCES `articles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `article_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_category_relation_article_id` ON `article_to_category_relation` (`article_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_category_relation_category_id` ON `article_to_category_relation` (`category_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_content` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `time` TEXT, `days` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders_content` (`id` TEXT NOT NULL, `reminder_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `deep_link` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`reminder_id`) REFERENCES `reminders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_content_reminder_id` ON `reminders_content` (`reminder_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swap_meal_courses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `is_favorite` INTEGER NOT NULL, `cookingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swap_meal_course_to_meal_course_relation` (`course_id` TEXT NOT NULL, `swap_course_id` TEXT NOT NULL, PRIMARY KEY(`course_id`, `swap_course_id`), FOREIGN KEY(`swap_course_id`) REFERENCES `swap_meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`course_id`) REFERENCES `meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_meal_course_to_meal_course_relation_course_id` ON `swap_meal_course_to_meal_course_relation` (`course_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_meal_course_to_meal_course_relation_swap_course_id` ON `swap_meal_course_to_meal_course_relation` (`swap_course_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id` TEXT NOT NULL, `size` INTEGER NOT NULL, `hash` TEXT NOT NULL, `local_hash` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `eating_groups` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `active` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_property_groups` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_properties` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `system_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `property_to_group_relation` (`group_id` TEXT NOT NULL, `property_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `property_id`), FOREIGN KEY(`group_id`) REFERENCES `workout_property_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`property_id`) REFERENCES `workout_properties`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_property_to_group_relation_group_id` ON `property_to_group_relation` (`group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_property_to_group_relation_property_id` ON `property_to_group_relation` (`property_id`)")
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite hand out row_id values that are not
        // reused after a deletion; it tracks them in sqlite_sequence.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `explore_content_group` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `property_to_workout_relation` (`workout_id` TEXT NOT NULL, `property_id` TEXT NOT NULL, PRIMARY KEY(`workout_id`, `property_id`), FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`property_id`) REFERENCES `workout_properties`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_property_to_workout_relation_workout_id` ON `property_to_workout_relation` (`workout_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_property_to_workout_relation_property_id` ON `property_to_workout_relation` (`property_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_equipment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description_content` TEXT, `amount` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_to_workout_relation` (`workout_id` TEXT NOT NULL, `equipment_id` TEXT NOT NULL, PRIMARY KEY(`workout_id`, `equipment_id`), FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`equipment_id`) REFERENCES `workout_equipment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_equipment_to_workout_relation_workout_id` ON `equipment_to_workout_relation` (`workout_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_equipment_to_workout_relation_equipment_id` ON `equipment_to_workout_relation` (`equipment_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `configuration` (`id` TEXT NOT NULL, `bmi_min` REAL NOT NULL, `bmi_max` REAL NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_rest` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `voice_over_announcement_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_set` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `reps` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `position` INTEGER NOT NULL, `first_rest_id` TEXT, `regular_rest_id` TEXT, PRIMARY KEY(`id`))")
        // Both foreign keys point at workout_set(id), so a workout_set row can be the exercise set
        // in some links and the superset in others. Deleting it removes links on either side.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_set_to_superset_relation` (`exercise_set_id` TEXT NOT NULL, `superset_id` TEXT NOT NULL, PRIMARY KEY(`exercise_set_id`, `superset_id`), FOREIGN KEY(`exercise_set_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`superset_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_set_to_superset_relation_exercise_set_id` ON `exercise_set_to_superset_relation` (`exercise_set_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_set_to_superset_relation_superset_id` ON `exercise_set_to_superset_relation` (`superset_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_set_to_workout_relation` (`workout_set_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, PRIMARY KEY(`workout_set_id`, `workout_id`), FOREIGN KEY(`workout_set_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_to_workout_relation_workout_set_id` ON `workout_set_to_workout_relation` (`workout_set_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_to_workout_relation_workout_id` ON `workout_set_to_workout_relation` (`workout_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `achievements` (`id` TEXT NOT NULL, `weight_goal_id` INTEGER, `name` TEXT NOT NULL, `image_url` TEXT, `icon_url` TEXT, `icon_title` TEXT NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `target` INTEGER NOT NULL, `index` INTEGER NOT NULL, `profile_id` TEXT NOT NULL, `target_relative` INTEGER NOT NULL, `share_link` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`iso_code` TEXT NOT NULL, `configuration_id` TEXT NOT NULL, PRIMARY KEY(`iso_code`))")
        // diary is keyed by its TEXT date column, which article_to_diary_relation uses as the
        // parent of diary_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`workout_id` TEXT, `achievement_id` TEXT, `tracked_weight_amount` REAL, `tracked_weight_amount_type` TEXT, `nutrition_recommended_calories` REAL NOT NULL, `nutrition_recommended_calories_type` TEXT NOT NULL, `nutrition_recommended_carbs_min` REAL NOT NULL, `nutrition_recommended_carbs_max` REAL NOT NULL, `nutrition_recommended_carbs_type` TEXT NOT NULL, `nutrition_recommended_fats_min` REAL NOT NULL, `nutrition_recommended_fats_max` REAL NOT NULL, `nutrition_recommended_fats_type` TEXT NOT NULL, `nutrition_recommended_proteins_min` REAL NOT NULL, `nutrition_recommended_proteins_max` REAL NOT NULL, `nutrition_recommended_proteins_type` TEXT NOT NULL, `nutrition_tracked_calories` REAL NOT NULL, `nutrition_tracked_calories_type` TEXT NOT NULL, `nutrition_tracked_carbs_min` REAL NOT NULL, `nutrition_tracked_carbs_max` REAL NOT NULL, `nutrition_tracked_carbs_type` TEXT NOT NULL, `nutrition_tracked_fats_min` REAL NOT NULL, `nutrition_tracked_fats_max` REAL NOT NULL, `nutrition_tracked_fats_type` TEXT NOT NULL, `nutrition_tracked_proteins_min` REAL NOT NULL, `nutrition_tracked_proteins_max` REAL NOT NULL, `nutrition_tracked_proteins_type` TEXT NOT NULL, `water_tracker_total` REAL NOT NULL, `water_tracker_total_type` TEXT NOT NULL, `water_tracker_tracked` REAL NOT NULL, `water_tracker_tracked_type` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracker_food` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `serving_label` TEXT NOT NULL, `tags` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracked_food_record` (`id` TEXT NOT NULL, `food_id` TEXT NOT NULL, `tracked_serving_id` TEXT NOT NULL, `tracked_serving_amount` REAL NOT NULL, `diary_id` TEXT NOT NULL, `diary_eating_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `articles_feed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `servings` (`id` TEXT NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `serving_to_tracker_food_relation` (`serving_id` TEXT NOT NULL, `tracker_food_id` TEXT NOT NULL, PRIMARY KEY(`serving_id`, `tracker_food_id`), FOREIGN KEY(`serving_id`) REFERENCES `servings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tracker_food_id`) REFERENCES `tracker_food`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_serving_to_tracker_food_relation_serving_id` ON `serving_to_tracker_food_relation` (`serving_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_serving_to_tracker_food_relation_tracker_food_id` ON `serving_to_tracker_food_relation` (`tracker_food_id`)")
        // workout_complete has its own AUTOINCREMENT id alongside workout_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_complete` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `completed_workout` INTEGER NOT NULL)")
        // The unique index on workout_id keeps workout_complete to one row per workout, even
        // though the row key is the separate id.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_complete_workout_id` ON `workout_complete` (`workout_id`)")
        // The second foreign key targets diary(date), the diary key, rather than a column named
        // id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_to_diary_relation` (`article_id` TEXT NOT NULL, `diary_id` TEXT NOT NULL, PRIMARY KEY(`article_id`, `diary_id`), FOREIGN KEY(`article_id`) REFERENCES `articles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`diary_id`) REFERENCES `diary`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_diary_relation_article_id` ON `article_to_diary_relation` (`article_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_diary_relation_diary_id` ON `article_to_diary_relation` (`diary_id`)")
        // splits stores key and value pairs as NOT NULL text under an autoincrement splitsId;
        // nothing makes splitKey unique.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `splits` (`splitsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `splitKey` TEXT NOT NULL, `splitValue` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_courses` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `share_image_url` TEXT, `cover_url` TEXT, `status` TEXT NOT NULL, `progress_total` INTEGER NOT NULL, `progress_completed` INTEGER NOT NULL, `next_lesson_id` TEXT NOT NULL, `share_link` TEXT, `description` TEXT, `views_count` INTEGER, `audioSupported` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_group_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_type` TEXT NOT NULL, `item_id` TEXT NOT NULL, `item_type` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slides` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `bg_image_url` TEXT, `content` TEXT, `vertical_alignment` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `utc_time` TEXT NOT NULL, `course_id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL)")
        // Both foreign keys here use ON UPDATE CASCADE, unlike the NO ACTION used elsewhere, so
        // changing an id in lessons_short or lessons_changing_data rewrites the matching column
        // here. id is both this table's key and a foreign key to lessons_changing_data(id), so
        // each row pairs with one lessons_changing_data row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons_extended_data` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `position` INTEGER, `totalLessons` INTEGER, `next_lesson_id` TEXT, `prev_lesson_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons_short`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`id`) REFERENCES `lessons_changing_data`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // This index is on id, which is also the key column of the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_extended_data_id` ON `lessons_extended_data` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_extended_data_lesson_id` ON `lessons_extended_data` (`lesson_id`)")
        // Created after lessons_extended_data, which already refers to it; like the earlier
        // forward references, that foreign key is only checked when rows change.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons_changing_data` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `rating` INTEGER, `progress` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons_short`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_changing_data_lesson_id` ON `lessons_changing_data` (`lesson_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weight_goals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` TEXT NOT NULL, `weight_start` REAL NOT NULL, `weight_start_type` TEXT NOT NULL, `weight_end` REAL NOT NULL, `weight_end_type` TEXT NOT NULL, `is_completed` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weight_chart_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `weight_amount` REAL NOT NULL, `weight_amount_type` TEXT NOT NULL, `previousPeriod` INTEGER NOT NULL, `period` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites_meal_content_group` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_meal_course` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `preparation_steps` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `eating_time` TEXT, `user_rating` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_eating_group_to_favorite_group_relation` (`eating_group_id` TEXT NOT NULL, `favorite_group_id` TEXT NOT NULL, PRIMARY KEY(`eating_group_id`, `favorite_group_id`), FOREIGN KEY(`favorite_group_id`) REFERENCES `favorites_meal_content_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_eating_group_to_favorite_group_relation_eating_group_id` ON `favorite_eating_group_to_favorite_group_relation` (`eating_group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_eating_group_to_favorite_group_relation_favorite_group_id` ON `favorite_eating_group_to_favorite_group_relation` (`favorite_group_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_meal_course_to_eating_group_relation` (`course_id` TEXT NOT NULL, `eating_group_id` TEXT NOT NULL, PRIMARY KEY(`course_id`, `eating_group_id`), FOREIGN KEY(`course_id`) REFERENCES `favorite_meal_course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_meal_course_to_eating_group_relation_course_id` ON `favorite_meal_course_to_eating_group_relation` (`course_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_meal_course_to_eating_group_relation_eating_group_id` ON `favorite_meal_course_to_eating_group_relation` (`eating_group_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_to_favorite_meal_course_relation` (`favorite_id` TEXT NOT NULL, `ingredient_id` TEXT NOT NULL, PRIMARY KEY(`favorite_id`, `ingredient_id`), FOREIGN KEY(`favorite_id`) REFERENCES `favorite_meal_course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`ingredient_id`) REFERENCES `ingredients`(`calculation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_favorite_meal_course_relation_favorite_id` ON `ingredient_to_favorite_meal_course_relation` (`favorite_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_favorite_meal_course_relation_ingredient_id` ON `ingredient_to_favorite_meal_course_relation` (`ingredient_id`)")
        // workout2_set_entity is keyed by calculation_id, the column that
        // workout2_set_content_relation refers to.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_set_entity` (`calculation_id` TEXT NOT NULL, `duration_sec` INTEGER NOT NULL, `sets` INTEGER NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_super_set_entity` (`calculation_id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_content_relation` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, `calculation_id` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_super_set_round` (`id` TEXT NOT NULL, `super_set_calculation_id` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration_sec` INTEGER NOT NULL, `calories_value` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_playing_item_entity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `video_main_url` TEXT, `voice_over_name_url` TEXT, `voice_over_details_url` TEXT, `name` TEXT, `has_countdown` INTEGER NOT NULL, `set_units` TEXT NOT NULL, `is_dark` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // From this table onward, every table created here is also compared by validateSchema, in
        // the same order. Its PRIMARY KEY and FOREIGN KEY clauses are the ones that the first
        // Kotlin block mirrors.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_round_content_relation` (`round_id` TEXT NOT NULL, `playing_item_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, `reps` INTEGER NOT NULL, PRIMARY KEY(`round_id`, `index`), FOREIGN KEY(`round_id`) REFERENCES `workout2_super_set_round`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playing_item_id`) REFERENCES `workout2_playing_item_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_round_content_relation_round_id` ON `workout2_round_content_relation` (`round_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_round_content_relation_playing_item_id` ON `workout2_round_content_relation` (`playing_item_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_round_content_relation_index` ON `workout2_round_content_relation` (`index`)")
        // The composite key (set_calculation_id, `index`) with two cascading parents; the key
        // positions 1 and 2 in validateSchema come from this clause.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_set_content_relation` (`set_calculation_id` TEXT NOT NULL, `playing_item_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, `reps` INTEGER NOT NULL, PRIMARY KEY(`set_calculation_id`, `index`), FOREIGN KEY(`set_calculation_id`) REFERENCES `workout2_set_entity`(`calculation_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playing_item_id`) REFERENCES `workout2_playing_item_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_set_content_relation_set_calculation_id` ON `workout2_set_content_relation` (`set_calculation_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_set_content_relation_playing_item_id` ON `workout2_set_content_relation` (`playing_item_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_set_content_relation_index` ON `workout2_set_content_relation` (`index`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_workout_to_equipment_relation` (`workout_id` TEXT NOT NULL, `equipment_id` TEXT NOT NULL, PRIMARY KEY(`workout_id`, `equipment_id`), FOREIGN KEY(`workout_id`) REFERENCES `workout2`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`equipment_id`) REFERENCES `workout_equipment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_workout_to_equipment_relation_workout_id` ON `workout2_workout_to_equipment_relation` (`workout_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_workout_to_equipment_relation_equipment_id` ON `workout2_workout_to_equipment_relation` (`equipment_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_workout_to_property_relation` (`workout_id` TEXT NOT NULL, `property_id` TEXT NOT NULL, PRIMARY KEY(`workout_id`, `property_id`), FOREIGN KEY(`workout_id`) REFERENCES `workout2`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`property_id`) REFERENCES `workout_properties`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_workout_to_property_relation_workout_id` ON `workout2_workout_to_property_relation` (`workout_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_workout_to_property_relation_property_id` ON `workout2_workout_to_property_relation` (`property_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_restrictions` (`id` TEXT NOT NULL, `active` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_settings` (`id` TEXT NOT NULL, `eating_group_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_restriction_to_mealplan_settings_relation` (`settings_id` TEXT NOT NULL, `restriction_id` TEXT NOT NULL, PRIMARY KEY(`settings_id`, `restriction_id`), FOREIGN KEY(`settings_id`) REFERENCES `meal_plan_settings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`restriction_id`) REFERENCES `nutrition_restrictions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_nutrition_restriction_to_mealplan_settings_relation_settings_id` ON `nutrition_restriction_to_mealplan_settings_relation` (`settings_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_nutrition_restriction_to_mealplan_settings_relation_restriction_id` ON `nutrition_restriction_to_mealplan_settings_relation` (`restriction_id`)")
        // Only eating_group_id has a FOREIGN KEY clause here; meal_id is part of the key and is
        // indexed, but is not checked against a parent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_to_eating_group_relation` (`meal_id` TEXT NOT NULL, `eating_group_id` TEXT NOT NULL, PRIMARY KEY(`meal_id`, `eating_group_id`), FOREIGN KEY(`eating_group_id`) REFERENCES `eating_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_to_eating_group_relation_meal_id` ON `meal_to_eating_group_relation` (`meal_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_to_eating_group_relation_eating_group_id` ON `meal_to_eating_group_relation` (`eating_group_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_restriction_set` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `preparation_steps` (`id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_group_availability` (`type` TEXT NOT NULL, `available` INTEGER NOT NULL, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `order_id` TEXT NOT NULL, `module` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons_short_info` (`lessonId` TEXT NOT NULL, `courseId` TEXT NOT NULL, PRIMARY KEY(`lessonId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_timing` (`id` TEXT NOT NULL, `timings` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_lessons` (`id` TEXT NOT NULL, `audio_url` TEXT, `cover_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons_short` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `icon_url` TEXT, `duration_seconds` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_label` (`label_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`label_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swap_course_to_meal_label` (`id` TEXT NOT NULL, `label_id` TEXT NOT NULL, PRIMARY KEY(`id`, `label_id`), FOREIGN KEY(`id`) REFERENCES `swap_meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `meal_label`(`label_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_label_id` ON `swap_course_to_meal_label` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_label_label_id` ON `swap_course_to_meal_label` (`label_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_categories` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_categorized_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_type` TEXT NOT NULL, `item_id` TEXT NOT NULL, `item_type` TEXT NOT NULL, `learn_category` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_search_history_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `learnId` TEXT NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_search_history_queries` (`id` TEXT NOT NULL, `query` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_group` (`group_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`group_id`))")
        // The key columns are listed as (`group_id`, `id`) although id is declared first;
        // validateSchema mirrors that order through key positions 1 and 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_group_to_meal_course_relation` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `id`), FOREIGN KEY(`id`) REFERENCES `meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `meal_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_group_to_meal_course_relation_group_id` ON `meal_group_to_meal_course_relation` (`group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_group_to_meal_course_relation_id` ON `meal_group_to_meal_course_relation` (`id`)")
        // A three-part key (`id`, `group_id`, `meal_id`) and three cascading foreign keys, each
        // followed by its own index below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swap_course_to_meal_group` (`meal_id` TEXT NOT NULL, `id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`, `meal_id`), FOREIGN KEY(`id`) REFERENCES `swap_meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `meal_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_id`) REFERENCES `meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_group_id` ON `swap_course_to_meal_group` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_group_group_id` ON `swap_course_to_meal_group` (`group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_group_meal_id` ON `swap_course_to_meal_group` (`meal_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_trending_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` TEXT NOT NULL, `item_type` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `map_scores` (`type` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe_content_group` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // custom_recipe is keyed by custom_recipe_id, and its id column may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe` (`custom_recipe_id` TEXT NOT NULL, `id` TEXT, `name` TEXT NOT NULL, `image` TEXT, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `preparation_steps` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `eating_time` TEXT, `user_rating` INTEGER, PRIMARY KEY(`custom_recipe_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe_eating_group_to_custom_recipe_group_relation` (`eating_group_id` TEXT NOT NULL, `custom_recipe_group_id` TEXT NOT NULL, PRIMARY KEY(`eating_group_id`, `custom_recipe_group_id`), FOREIGN KEY(`custom_recipe_group_id`) REFERENCES `custom_recipe_content_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_eating_group_to_custom_recipe_group_relation_eating_group_id` ON `custom_recipe_eating_group_to_custom_recipe_group_relation` (`eating_group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_eating_group_to_custom_recipe_group_relation_custom_recipe_group_id` ON `custom_recipe_eating_group_to_custom_recipe_group_relation` (`custom_recipe_group_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe_meal_course_to_eating_group_relation` (`custom_recipe_id` TEXT NOT NULL, `eating_group_id` TEXT NOT NULL, PRIMARY KEY(`custom_recipe_id`, `eating_group_id`), FOREIGN KEY(`custom_recipe_id`) REFERENCES `custom_recipe`(`custom_recipe_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_meal_course_to_eating_group_relation_custom_recipe_id` ON `custom_recipe_meal_course_to_eating_group_relation` (`custom_recipe_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_meal_course_to_eating_group_relation_eating_group_id` ON `custom_recipe_meal_course_to_eating_group_relation` (`eating_group_id`)")
        // fasting_onboard_table uses a plain INTEGER key without AUTOINCREMENT, so an id freed by
        // a deletion may be handed out again, unlike with the AUTOINCREMENT keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fasting_onboard_table` (`id` INTEGER NOT NULL, `onboard_step_id` TEXT NOT NULL, `onboard_selected_fasting_plan_id` TEXT, `onboard_primary_selected_fasting_plan_id` TEXT, `onboard_is_plan_opened_in_depth` INTEGER, PRIMARY KEY(`id`))")
        // Uniqueness of product_id comes from the index on the next line, not from this table
        // definition.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_subscription` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` TEXT NOT NULL, `payment_provider` TEXT NOT NULL, `status` TEXT NOT NULL, `expired_at` TEXT, `product_id` TEXT NOT NULL)")
        // The one unique index among the tables that validateSchema checks; its true flag there
        // corresponds to UNIQUE here.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_subscription_product_id` ON `user_subscription` (`product_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_achievements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `achievement_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `animation` TEXT, `status` TEXT NOT NULL, `entityId` INTEGER, `type` TEXT NOT NULL, `progress_total_steps` INTEGER, `progress_completed_steps` INTEGER, `button_title` TEXT, `button_url` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_achievements` (`type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `titleKey` TEXT, `bodyKey` TEXT, `buttonTextKey` TEXT, `surveyId` TEXT NOT NULL, `locale` TEXT, `day` INTEGER NOT NULL, `count` INTEGER NOT NULL, `goal` TEXT, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredients_checked` (`calculation_id` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_ingredients` (`calculation_id` TEXT NOT NULL, `ingredient_id` TEXT NOT NULL, `name` TEXT NOT NULL, `calories` INTEGER NOT NULL, `amount` REAL NOT NULL, `amount_type` TEXT NOT NULL, `extra_amount` REAL, `extra_amount_type` TEXT, `brand_name` TEXT, `is_ready_to_eat` INTEGER NOT NULL, `courseId` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_to_meal_label` (`id` TEXT NOT NULL, `label_id` TEXT NOT NULL, PRIMARY KEY(`id`, `label_id`), FOREIGN KEY(`id`) REFERENCES `favorite_meal_course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `meal_label`(`label_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_to_meal_label_id` ON `favorite_to_meal_label` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_to_meal_label_label_id` ON `favorite_to_meal_label` (`label_id`)")
        // The key lists date before eating_type, which is why validateSchema gives date position 1
        // and eating_type position 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `today_meal_category` (`eating_type` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`date`, `eating_type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `expiresAt` TEXT, `source` TEXT, `entityId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_extended` (`id` TEXT NOT NULL, `analytics_name` TEXT NOT NULL, `program_type_analytics_name` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `um_conversation` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `features_availability_um_info` (`id` INTEGER NOT NULL, `has_consultations_fasting_tips` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The last app table created, and the last one that validateSchema checks.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `consultation_chat_session` (`session_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `open_time` INTEGER NOT NULL, `close_time` INTEGER)")

        // room_master_table is created after every app table; its id INTEGER PRIMARY KEY holds the
        // single row written next.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed id 42 overwrites the same row on each run instead of
        // adding rows. The stored text equals the first string passed to RoomOpenDelegate in the
        // class header, so the two must change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a972d5adbd900748ec193d3a1b821d02')")
    }

  /**
   * Drops every table that createAllTables makes, in the order they are created; each table's
   * indexes go with it. room_master_table is not dropped here.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    // IF EXISTS makes each statement do nothing for a missing table, so the method can run on a
    // partly built file. With foreign keys on, SQLite empties a table before dropping it, which
    // also fires the ON DELETE CASCADE rules of child tables still present.
    connection.execSQL("DROP TABLE IF EXISTS `profiles`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_plan`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_plan_days`")
    connection.execSQL("DROP TABLE IF EXISTS `meals`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_courses`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_to_day_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `ingredient_to_day_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `ingredients`")
    connection.execSQL("DROP TABLE IF EXISTS `categories`")
    connection.execSQL("DROP TABLE IF EXISTS `ingredient_to_category_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workouts`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_days`")
    connection.execSQL("DROP TABLE IF EXISTS `exercise_categories`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_to_day_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `exercise_to_workout_set_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `exercise_to_category_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `exercise_category_to_day_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `exercises`")
    connection.execSQL("DROP TABLE IF EXISTS `voice_over`")
    connection.execSQL("DROP TABLE IF EXISTS `weight_history`")
    connection.execSQL("DROP TABLE IF EXISTS `articles`")
    connection.execSQL("DROP TABLE IF EXISTS `article_categories`")
    connection.execSQL("DROP TABLE IF EXISTS `article_to_category_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `article_content`")
    connection.execSQL("DROP TABLE IF EXISTS `reminders`")
    connection.execSQL("DROP TABLE IF EXISTS `reminders_content`")
    connection.execSQL("DROP TABLE IF EXISTS `swap_meal_courses`")
    connection.execSQL("DROP TABLE IF EXISTS `swap_meal_course_to_meal_course_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `assets`")
    connection.execSQL("DROP TABLE IF EXISTS `eating_groups`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_property_groups`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_properties`")
    connection.execSQL("DROP TABLE IF EXISTS `property_to_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `explore_content_group`")
    connection.execSQL("DROP TABLE IF EXISTS `property_to_workout_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_equipment`")
    connection.execSQL("DROP TABLE IF EXISTS `equipment_to_workout_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `configuration`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_rest`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_set`")
    connection.execSQL("DROP TABLE IF EXISTS `exercise_set_to_superset_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_set_to_workout_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `achievements`")
    connection.execSQL("DROP TABLE IF EXISTS `languages`")
    connection.execSQL("DROP TABLE IF EXISTS `diary`")
    connection.execSQL("DROP TABLE IF EXISTS `tracker_food`")
    connection.execSQL("DROP TABLE IF EXISTS `tracked_food_record`")
    connection.execSQL("DROP TABLE IF EXISTS `articles_feed`")
    connection.execSQL("DROP TABLE IF EXISTS `servings`")
    connection.execSQL("DROP TABLE IF EXISTS `serving_to_tracker_food_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout_complete`")
    connection.execSQL("DROP TABLE IF EXISTS `article_to_diary_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `splits`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_courses`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_group_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `slides`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_event`")
    connection.execSQL("DROP TABLE IF EXISTS `lessons_extended_data`")
    connection.execSQL("DROP TABLE IF EXISTS `lessons_changing_data`")
    connection.execSQL("DROP TABLE IF EXISTS `weight_goals`")
    connection.execSQL("DROP TABLE IF EXISTS `weight_chart_data`")
    connection.execSQL("DROP TABLE IF EXISTS `favorites_meal_content_group`")
    connection.execSQL("DROP TABLE IF EXISTS `favorite_meal_course`")
    // Same kind of DROP as the others; only the statement text is wrapped onto the next line.
    connection.execSQL(
        "DROP TABLE IF EXISTS `favorite_eating_group_to_favorite_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `favorite_meal_course_to_eating_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `ingredient_to_favorite_meal_course_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_set_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_super_set_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_content_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_super_set_round`")
    // workout2 is dropped before its link tables workout2_workout_to_equipment_relation and
    // workout2_workout_to_property_relation, following the order of creation.
    connection.execSQL("DROP TABLE IF EXISTS `workout2`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_playing_item_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_round_content_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_set_content_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_workout_to_equipment_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_workout_to_property_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `nutrition_restrictions`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_plan_settings`")
    connection.execSQL(
        "DROP TABLE IF EXISTS `nutrition_restriction_to_mealplan_settings_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_to_eating_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `nutrition_restriction_set`")
    connection.execSQL("DROP TABLE IF EXISTS `preparation_steps`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_group_availability`")
    connection.execSQL("DROP TABLE IF EXISTS `purchases`")
    connection.execSQL("DROP TABLE IF EXISTS `lessons_short_info`")
    connection.execSQL("DROP TABLE IF EXISTS `audio_timing`")
    connection.execSQL("DROP TABLE IF EXISTS `audio_lessons`")
    connection.execSQL("DROP TABLE IF EXISTS `lessons_short`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_label`")
    connection.execSQL("DROP TABLE IF EXISTS `swap_course_to_meal_label`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_categories`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_categorized_content`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_search_history_items`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_search_history_queries`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_group`")
    connection.execSQL("DROP TABLE IF EXISTS `meal_group_to_meal_course_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `swap_course_to_meal_group`")
    connection.execSQL("DROP TABLE IF EXISTS `learn_trending_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `map_scores`")
    connection.execSQL("DROP TABLE IF EXISTS `custom_recipe_content_group`")
    connection.execSQL("DROP TABLE IF EXISTS `custom_recipe`")
    connection.execSQL(
        "DROP TABLE IF EXISTS `custom_recipe_eating_group_to_custom_recipe_group_relation`")
    connection.execSQL(
        "DROP TABLE IF EXISTS `custom_recipe_meal_course_to_eating_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `fasting_onboard_table`")
    connection.execSQL("DROP TABLE IF EXISTS `user_subscription`")
    connection.execSQL("DROP TABLE IF EXISTS `user_achievements`")
    connection.execSQL("DROP TABLE IF EXISTS `recent_achievements`")
    connection.execSQL("DROP TABLE IF EXISTS `survey`")
    connection.execSQL("DROP TABLE IF EXISTS `ingredients_checked`")
    connection.execSQL("DROP TABLE IF EXISTS `shopping_list_ingredients`")
    connection.execSQL("DROP TABLE IF EXISTS `favorite_to_meal_label`")
    connection.execSQL("DROP TABLE IF EXISTS `today_meal_category`")
    connection.execSQL("DROP TABLE IF EXISTS `product_access`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_extended`")
    connection.execSQL("DROP TABLE IF EXISTS `um_conversation`")
    connection.execSQL("DROP TABLE IF EXISTS `features_availability_um_info`")
    // The last table dropped, matching the last table created.
    connection.execSQL("DROP TABLE IF EXISTS `consultation_chat_session`")
  }
  
  /**
   * Left empty; createAllTables already does all the creation work, and nothing more runs for a
   * new file.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }
  
  public override fun onOpen(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
    // Hands the opened connection to db so its invalidation tracker is set up on it; this is the
    // only place the class uses the db field.
    db.initInvalidationTracker(connection)
  }
  
  /**
   * Left empty; nothing runs before migrations start.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
  }
  
  /**
   * Runs after migrations have been applied to the connection.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
    // Calls Room's dropFtsSyncTriggers on the connection, which removes the FTS sync triggers it
    // finds there.
    dropFtsSyncTriggers(connection)
  }
}
