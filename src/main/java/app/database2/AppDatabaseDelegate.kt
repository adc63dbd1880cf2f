package app.database2

import androidx.room.RoomOpenDelegate
import com.veltelio.uniwell.app.AppDatabase_Impl
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

/**
 * Holds the generated database instance and passes a fixed integer and two fixed strings to RoomOpenDelegate.
 * Every check in validateSchema below is hard-coded, so it does not read these values.
 */
class AppDatabaseDelegate(
  @JvmField val db: AppDatabase_Impl,
) : RoomOpenDelegate(215, "a972d5adbd900748ec193d3a1b821d02", "c51e763ffe2d4ca2e8a9056446a2a209") {
  /**
   * validateSchema is static and reads only its connection argument, never db, so it can run
   * before this delegate is tied to a live instance.
   */
  companion object {
    // Compares each table below with the layout its entity expects; the first mismatch is
    // returned with both layouts in the message.
    @JvmStatic
    fun validateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // LinkedHashMap keeps insertion order, so the "Expected" text in a failure lists columns in
      // the order they are put here. A plain HashMap would shuffle them and make the message
      // harder to compare with the "Found" part.
      val _columnsRoundSetCalculationRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsRoundSetCalculationRelation.put("round_id", TableInfo.Column("round_id", "TEXT", true, 1, null,
          1))
      _columnsRoundSetCalculationRelation.put("playing_item_id", TableInfo.Column("playing_item_id", "TEXT", true,
          0, null, 1))
      _columnsRoundSetCalculationRelation.put("index", TableInfo.Column("index", "INTEGER", true, 2, null,
          1))
      _columnsRoundSetCalculationRelation.put("duration_sec", TableInfo.Column("duration_sec", "INTEGER", true,
          0, null, 1))
      _columnsRoundSetCalculationRelation.put("reps", TableInfo.Column("reps", "INTEGER", true, 0, null,
          1))
      // Foreign keys go into a LinkedHashSet, so they print in insertion order. Each entry names
      // the local column list, the referenced column list, the parent table, and the two action
      // strings, in that order.
      val _foreignKeysRoundSetCalculationRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // Deleting a row in workout2_super_set_round is expected to cascade to this table through
      // round_id. The second action string is expected to be "NO ACTION".
      _foreignKeysRoundSetCalculationRelation.add(TableInfo.ForeignKey("workout2_super_set_round", "CASCADE",
          "NO ACTION", listOf("round_id"), listOf("id")))
      _foreignKeysRoundSetCalculationRelation.add(TableInfo.ForeignKey("workout2_playing_item_entity", "CASCADE",
          "NO ACTION", listOf("playing_item_id"), listOf("id")))
      // All three indices on this table pass false as their second argument. Each lists one column
      // with "ASC". Index names must match exactly, because the name is part of what is compared.
      val _indicesRoundSetCalculationRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      _indicesRoundSetCalculationRelation.add(TableInfo.Index("index_workout2_round_content_relation_round_id",
          false, listOf("round_id"), listOf("ASC")))
      _indicesRoundSetCalculationRelation.add(TableInfo.Index("index_workout2_round_content_relation_playing_item_id",
          false, listOf("playing_item_id"), listOf("ASC")))
      _indicesRoundSetCalculationRelation.add(TableInfo.Index("index_workout2_round_content_relation_index",
          false, listOf("index"), listOf("ASC")))
      // The expected layout is built from the table name plus the three collections above. The
      // name passed here must be the same string passed when reading the existing layout just
      // below. If the two drift apart, this table is always reported as mismatched.
      val _infoRoundSetCalculationRelation: TableInfo =
          TableInfo("workout2_round_content_relation",
          _columnsRoundSetCalculationRelation, _foreignKeysRoundSetCalculationRelation,
          _indicesRoundSetCalculationRelation)
      // Reads the layout of the table as it exists on the connection, for the same table name as
      // the expected value above.
      val _existingRoundSetCalculationRelation: TableInfo =
          TableInfo.read(connection, "workout2_round_content_relation")
      // Compares the whole expected value against the one read from the connection with equals.
      // Its columns, foreign keys and indices are all handed to that value, not just the column
      // map.
      if (!_infoRoundSetCalculationRelation.equals(_existingRoundSetCalculationRelation)) {
        // Failure result: false plus a message. The message is the table name, the entity class in
        // parentheses, and then both layouts printed one after the other. The entity class names
        // here are plain text, so renaming an entity does not change them automatically.
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_round_content_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.RoundContentRelationEntity).\n Expected:\n" +
            _infoRoundSetCalculationRelation + "\n Found:\n" + _existingRoundSetCalculationRelation)
      }
      // Same three columns as workout2_round_content_relation apart from the first:
      // set_calculation_id takes the place of round_id.
      val _columnsSetContentRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSetContentRelation.put("set_calculation_id", TableInfo.Column("set_calculation_id", "TEXT", true,
          1, null, 1))
      _columnsSetContentRelation.put("playing_item_id", TableInfo.Column("playing_item_id", "TEXT", true, 0,
          null, 1))
      _columnsSetContentRelation.put("index", TableInfo.Column("index", "INTEGER", true, 2, null, 1))
      _columnsSetContentRelation.put("duration_sec", TableInfo.Column("duration_sec", "INTEGER", true, 0,
          null, 1))
      _columnsSetContentRelation.put("reps", TableInfo.Column("reps", "INTEGER", true, 0, null, 1))
      val _foreignKeysSetContentRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // Unlike the other relations here, this one references a column named calculation_id rather
      // than id in its parent table, workout2_set_entity.
      _foreignKeysSetContentRelation.add(TableInfo.ForeignKey("workout2_set_entity",
          "CASCADE", "NO ACTION", listOf("set_calculation_id"), listOf("calculation_id")))
      _foreignKeysSetContentRelation.add(TableInfo.ForeignKey("workout2_playing_item_entity", "CASCADE",
          "NO ACTION", listOf("playing_item_id"), listOf("id")))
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
      if (!_infoSetContentRelation.equals(_existingSetContentRelation)) {
        return RoomOpenDelegate.ValidationResult(false,
            "workout2_set_content_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutSetContentRelationEntity).\n Expected:\n" +
            _infoSetContentRelation + "\n Found:\n" + _existingSetContentRelation)
      }
      // A two-column relation between workout2 and workout_equipment. Each side references its
      // parent's id and cascades on delete.
      val _columnsWorkoutEquipmentToWorkoutRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsWorkoutEquipmentToWorkoutRelation.put("workout_id", TableInfo.Column("workout_id", "TEXT", true,
          1, null, 1))
      _columnsWorkoutEquipmentToWorkoutRelation.put("equipment_id", TableInfo.Column("equipment_id", "TEXT", true,
          2, null, 1))
      val _foreignKeysWorkoutEquipmentToWorkoutRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      _foreignKeysWorkoutEquipmentToWorkoutRelation.add(TableInfo.ForeignKey("workout2",
          "CASCADE", "NO ACTION", listOf("workout_id"), listOf("id")))
      _foreignKeysWorkoutEquipmentToWorkoutRelation.add(TableInfo.ForeignKey("workout_equipment",
          "CASCADE", "NO ACTION", listOf("equipment_id"), listOf("id")))
      val _indicesWorkoutEquipmentToWorkoutRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      // One index per foreign-key column. The names follow index_<table>_<column>, and a renamed
      // table or column must keep these strings in step.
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
      // Same shape as the equipment relation above, pointing at workout_properties instead.
      val _columnsWorkoutToPropertyRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsWorkoutToPropertyRelation.put("workout_id", TableInfo.Column("workout_id", "TEXT", true, 1,
          null, 1))
      _columnsWorkoutToPropertyRelation.put("property_id", TableInfo.Column("property_id", "TEXT", true, 2,
          null, 1))
      val _foreignKeysWorkoutToPropertyRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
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
      // The first table here with no foreign keys and no indices. The two empty sets are still
      // passed, so the expected value carries none of either.
      val _columnsNutritionRestrictionEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsNutritionRestrictionEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsNutritionRestrictionEntity.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
          1))
      _columnsNutritionRestrictionEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsNutritionRestrictionEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      _columnsNutritionRestrictionEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
      // The set is left empty on purpose. Adding a foreign key to the entity later means adding it
      // here as well, or this check fails.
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
      // Checked after nutrition_restrictions and before the relation that references both tables.
      // Nothing in this method depends on that order beyond which mismatch is reported first.
      val _columnsMealPlanSettingsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealPlanSettingsEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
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
      // This relation references both meal_plan_settings and nutrition_restrictions, and both of
      // those tables are checked just above it.
      val _columnsNutritionRestrictionToMealPlanSettingsRelation: MutableMap<String, TableInfo.Column> =
          LinkedHashMap()
      _columnsNutritionRestrictionToMealPlanSettingsRelation.put("settings_id",
          TableInfo.Column("settings_id", "TEXT", true, 1, null, 1))
      _columnsNutritionRestrictionToMealPlanSettingsRelation.put("restriction_id",
          TableInfo.Column("restriction_id", "TEXT", true, 2, null, 1))
      val _foreignKeysNutritionRestrictionToMealPlanSettingsRelation: MutableSet<TableInfo.ForeignKey> =
          LinkedHashSet()
      // Removing a settings row or a restriction row cascades to this relation through the
      // matching column.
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
      // Only eating_group_id has a foreign key here. meal_id is indexed but points at no parent
      // table.
      val _columnsMealToEatingGroupRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealToEatingGroupRelation.put("meal_id", TableInfo.Column("meal_id", "TEXT", true, 1, null,
          1))
      _columnsMealToEatingGroupRelation.put("eating_group_id", TableInfo.Column("eating_group_id", "TEXT", true,
          2, null, 1))
      val _foreignKeysMealToEatingGroupRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // The referenced table is eating_groups, which has no check of its own in this method.
      _foreignKeysMealToEatingGroupRelation.add(TableInfo.ForeignKey("eating_groups", "CASCADE",
          "NO ACTION", listOf("eating_group_id"), listOf("id")))
      val _indicesMealToEatingGroupRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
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
      // image_url is the only entry here whose last argument is false. The rest pass true.
      val _columnsPreparationStepEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsPreparationStepEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsPreparationStepEntity.put("course_id", TableInfo.Column("course_id", "TEXT", true, 0, null,
          1))
      _columnsPreparationStepEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
          1))
      _columnsPreparationStepEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
          1))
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
      // Keyed by the text column type rather than an id column.
      val _columnsLearnGroupAvailabilityEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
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
      // id is INTEGER here, while most tables in this method use TEXT ids.
      val _columnsPurchaseEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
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
      // The column names here are camelCase (lessonId, courseId), unlike the snake_case used by
      // most tables. They must be spelled exactly, because the comparison uses these strings.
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
      // audio_url and cover_url both pass false as the last argument.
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
      val _columnsLessonShortEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLessonShortEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsLessonShortEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
      _columnsLessonShortEntity.put("icon_url", TableInfo.Column("icon_url", "TEXT", false, 0, null, 1))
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
      // The key column is label_id, and the relations below reference meal_label through label_id,
      // not id.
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
      // The column id here both is a key column and references id in swap_meal_courses. label_id
      // references meal_label.label_id.
      val _columnsSwapCourseToMealLabel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsSwapCourseToMealLabel.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsSwapCourseToMealLabel.put("label_id", TableInfo.Column("label_id", "TEXT", true, 2, null, 1))
      val _foreignKeysSwapCourseToMealLabel: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // A foreign key whose local and referenced column names are both "id". The two lists are
      // separate arguments, so renaming one side must touch only that list.
      _foreignKeysSwapCourseToMealLabel.add(TableInfo.ForeignKey("swap_meal_courses", "CASCADE",
          "NO ACTION", listOf("id"), listOf("id")))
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
      // image_url passes false as the last argument, while id and title pass true.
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
      // learn_category passes false as the last argument. The other four columns pass true.
      val _columnsLearnCategorizedContentEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsLearnCategorizedContentEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsLearnCategorizedContentEntity.put("group_type", TableInfo.Column("group_type", "TEXT", true, 0,
          null, 1))
      _columnsLearnCategorizedContentEntity.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null,
          1))
      _columnsLearnCategorizedContentEntity.put("item_type", TableInfo.Column("item_type", "TEXT", true, 0,
          null, 1))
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
      // learnId keeps the camelCase spelling, next to the snake_case image_url.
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
      // Keyed by group_id. The two relations below reference it through group_id.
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
      // The first argument is 2 for id and 1 for group_id here, the reverse of the order in which
      // the two columns are put.
      val _columnsMealGroupToQuariRixRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsMealGroupToQuariRixRelation.put("id", TableInfo.Column("id", "TEXT", true, 2, null, 1))
      _columnsMealGroupToQuariRixRelation.put("group_id", TableInfo.Column("group_id", "TEXT", true, 1,
          null, 1))
      val _foreignKeysMealGroupToQuariRixRelation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // id references meal_courses, not swap_meal_courses as in the swap relations around it.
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
      // Three columns with the first arguments 1, 2 and 3. Two of them point at course tables: id
      // at swap_meal_courses and meal_id at meal_courses.
      val _columnsSwapCourseToMealGroupRelation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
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
      // meal_id references the id column of meal_courses. Together with the two keys above, this
      // gives the table three parents.
      _foreignKeysSwapCourseToMealGroupRelation.add(TableInfo.ForeignKey("meal_courses", "CASCADE",
          "NO ACTION", listOf("meal_id"), listOf("id")))
      val _indicesSwapCourseToMealGroupRelation: MutableSet<TableInfo.Index> = LinkedHashSet()
      // One index per foreign-key column, three in all, matching the three references above.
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
      // Same column set as learn_categorized_content minus group_type and learn_category.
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
      // The column name isEnabled is camelCase and must match exactly.
      val _columnsDraveBexEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsDraveBexEntity.put("type", TableInfo.Column("type", "TEXT", true, 1, null, 1))
      _columnsDraveBexEntity.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1))
      val _foreignKeysDraveBexEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      val _indicesDraveBexEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
      val _infoDraveBexEntity: TableInfo =
          TableInfo("map_scores", _columnsDraveBexEntity,
          _foreignKeysDraveBexEntity, _indicesDraveBexEntity)
      val _existingDraveBexEntity: TableInfo =
          TableInfo.read(connection, "map_scores")
      if (!_infoDraveBexEntity.equals(_existingDraveBexEntity)) {
        return RoomOpenDelegate.ValidationResult(false,
            "map_scores(com.veltelio.uniwell.feature.map.score.db.entity.DraveBexEntity).\n Expected:\n" +
            _infoDraveBexEntity + "\n Found:\n" + _existingDraveBexEntity)
      }
      // A table with a single column and nothing else. The check still fails if any column, key or
      // index is added to the stored table.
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
      // The first argument is 1 only for custom_recipe_id, so id here is an ordinary column, and
      // its last argument is false.
      val _columnsCustomRecipeEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsCustomRecipeEntity.put("custom_recipe_id", TableInfo.Column("custom_recipe_id", "TEXT", true, 1,
          null, 1))
      _columnsCustomRecipeEntity.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
      _columnsCustomRecipeEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsCustomRecipeEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
      // The four nutrient amounts are REAL, each paired with a TEXT *_amount_type column.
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
      // preparation_steps is a TEXT column of custom_recipe. It has the same name as the
      // preparation_steps table checked earlier, but they are unrelated strings in this code.
      _columnsCustomRecipeEntity.put("preparation_steps", TableInfo.Column("preparation_steps", "TEXT", true,
          0, null, 1))
      _columnsCustomRecipeEntity.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
      // eating_time and user_rating pass false as the last argument. The columns above them pass
      // true, except id and image.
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
      // eating_group_id references the meals table, and custom_recipe_group_id references
      // custom_recipe_content_group.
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
      // The parent table here is "meals", not "eating_groups" as in meal_to_eating_group_relation,
      // even though both local columns are named eating_group_id.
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
      val _columnsCustomRecipeQuariRixToEatingGroupRelation: MutableMap<String, TableInfo.Column> =
          LinkedHashMap()
      _columnsCustomRecipeQuariRixToEatingGroupRelation.put("custom_recipe_id",
          TableInfo.Column("custom_recipe_id", "TEXT", true, 1, null, 1))
      _columnsCustomRecipeQuariRixToEatingGroupRelation.put("eating_group_id",
          TableInfo.Column("eating_group_id", "TEXT", true, 2, null, 1))
      val _foreignKeysCustomRecipeQuariRixToEatingGroupRelation: MutableSet<TableInfo.ForeignKey> =
          LinkedHashSet()
      // References custom_recipe through its custom_recipe_id column, which is the column given 1
      // as its first argument in that table.
      _foreignKeysCustomRecipeQuariRixToEatingGroupRelation.add(TableInfo.ForeignKey("custom_recipe",
          "CASCADE", "NO ACTION", listOf("custom_recipe_id"), listOf("custom_recipe_id")))
      // Like the relation above, eating_group_id points at the meals table.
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
      // The three onboard_* plan columns pass false as the last argument. id and onboard_step_id
      // pass true.
      val _columnsFastingOnboardInfoEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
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
      // expired_at is the only entry here whose last argument is false.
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
      // The only index in this method whose second argument is true. Every other index passes
      // false. The stored index must carry the same flag, or this table fails the check.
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
      // achievement_id is INTEGER while the other descriptive columns are TEXT. Six of the columns
      // pass false as the last argument.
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
      // title and description pass false as the last argument. type and status pass true.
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
      // Ten columns, several with camelCase names (titleKey, bodyKey, buttonTextKey, surveyId).
      // These strings must match the stored column names exactly.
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
      // Keyed by calculation_id, the same column name used as the key of shopping_list_ingredients
      // below. The two tables are not linked by a foreign key here.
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
      // extra_amount, extra_amount_type and brand_name pass false as the last argument. image_url
      // and courseId pass true.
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
      // Same layout as swap_course_to_meal_label, but id references favorite_meal_course instead
      // of swap_meal_courses.
      val _columnsFavoriteQuariRix: MutableMap<String, TableInfo.Column> = LinkedHashMap()
      _columnsFavoriteQuariRix.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsFavoriteQuariRix.put("label_id", TableInfo.Column("label_id", "TEXT", true, 2, null, 1))
      val _foreignKeysFavoriteQuariRix: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
      // favorite_meal_course has no check of its own in this method.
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
      // date is given 1 and eating_type 2 as the first argument, although eating_type is put into
      // the map first. Put order and that argument are independent.
      val _columnsTodayMealCategoryEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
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
      // expiresAt, source and entityId pass false as the last argument.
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
      // program_type_analytics_name passes false, and analytics_name passes true.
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
      // A table with a single id column, checked the same way as custom_recipe_content_group.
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
      // Integer id plus one INTEGER column, has_consultations_fasting_tips.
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
      // close_time passes false as the last argument, while open_time passes true.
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
      // Reached only when every table above compared equal. The success result carries a null
      // message, so callers should read the message only on failure.
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }
}
