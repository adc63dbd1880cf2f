package app.database2

import X4.B_2
import com.veltelio.uniwell.app.AppDatabase_Impl
import d5.q_2
import i5.b_2

/**
 * Holds the generated database instance and passes a fixed integer and two fixed strings to B_2.
 * Every check in validateSchema below is hard-coded, so it does not read these values.
 */
class AppDatabaseDelegate(
  @JvmField val db: AppDatabase_Impl,
) : B_2(215, "a972d5adbd900748ec193d3a1b821d02", "c51e763ffe2d4ca2e8a9056446a2a209") {
  /**
   * validateSchema is static and reads only its connection argument, never db, so it can run
   * before this delegate is tied to a live instance.
   */
  companion object {
    // Compares each table below with the layout its entity expects; the first mismatch is
    // returned with both layouts in the message.
    @JvmStatic
    fun validateSchema(connection: b_2): B_2.a_2 {
      // LinkedHashMap keeps insertion order, so the "Expected" text in a failure lists columns in
      // the order they are put here. A plain HashMap would shuffle them and make the message
      // harder to compare with the "Found" part.
      val _columnsRoundSetCalculationRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsRoundSetCalculationRelation.put("round_id", q_2.a_2(1, 1, "round_id", "TEXT", null,
          true))
      _columnsRoundSetCalculationRelation.put("playing_item_id", q_2.a_2(0, 1, "playing_item_id",
          "TEXT", null, true))
      _columnsRoundSetCalculationRelation.put("index", q_2.a_2(2, 1, "index", "INTEGER", null,
          true))
      _columnsRoundSetCalculationRelation.put("duration_sec", q_2.a_2(0, 1, "duration_sec",
          "INTEGER", null, true))
      _columnsRoundSetCalculationRelation.put("reps", q_2.a_2(0, 1, "reps", "INTEGER", null,
          true))
      // Foreign keys go into a LinkedHashSet, so they print in insertion order. Each entry names
      // the local column list, the referenced column list, the parent table, and the two action
      // strings, in that order.
      val _foreignKeysRoundSetCalculationRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      // Deleting a row in workout2_super_set_round is expected to cascade to this table through
      // round_id. The second action string is expected to be "NO ACTION".
      _foreignKeysRoundSetCalculationRelation.add(q_2.c_2(listOf("round_id"), listOf("id"),
          "workout2_super_set_round", "CASCADE", "NO ACTION"))
      _foreignKeysRoundSetCalculationRelation.add(q_2.c_2(listOf("playing_item_id"), listOf("id"),
          "workout2_playing_item_entity", "CASCADE", "NO ACTION"))
      // All three indices on this table pass false as their second argument. Each lists one column
      // with "ASC". Index names must match exactly, because the name is part of what is compared.
      val _indicesRoundSetCalculationRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesRoundSetCalculationRelation.add(q_2.d_2("index_workout2_round_content_relation_round_id",
          false, listOf("round_id"), listOf("ASC")))
      _indicesRoundSetCalculationRelation.add(q_2.d_2("index_workout2_round_content_relation_playing_item_id",
          false, listOf("playing_item_id"), listOf("ASC")))
      _indicesRoundSetCalculationRelation.add(q_2.d_2("index_workout2_round_content_relation_index",
          false, listOf("index"), listOf("ASC")))
      // The expected layout is built from the table name plus the three collections above. The
      // name passed here must be the same string passed when reading the existing layout just
      // below. If the two drift apart, this table is always reported as mismatched.
      val _infoRoundSetCalculationRelation: q_2 =
          q_2("workout2_round_content_relation",
          _columnsRoundSetCalculationRelation, _foreignKeysRoundSetCalculationRelation,
          _indicesRoundSetCalculationRelation)
      // Reads the layout of the table as it exists on the connection, for the same table name as
      // the expected value above.
      val _existingRoundSetCalculationRelation: q_2 =
          q_2.b_2.a(connection, "workout2_round_content_relation")
      // Compares the whole expected value against the one read from the connection with equals.
      // Its columns, foreign keys and indices are all handed to that value, not just the column
      // map.
      if (!_infoRoundSetCalculationRelation.equals(_existingRoundSetCalculationRelation)) {
        // Failure result: false plus a message. The message is the table name, the entity class in
        // parentheses, and then both layouts printed one after the other. The entity class names
        // here are plain text, so renaming an entity does not change them automatically.
        return B_2.a_2(false,
            "workout2_round_content_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.RoundContentRelationEntity).\n Expected:\n" +
            _infoRoundSetCalculationRelation + "\n Found:\n" + _existingRoundSetCalculationRelation)
      }
      // Same three columns as workout2_round_content_relation apart from the first:
      // set_calculation_id takes the place of round_id.
      val _columnsSetContentRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsSetContentRelation.put("set_calculation_id", q_2.a_2(1, 1, "set_calculation_id",
          "TEXT", null, true))
      _columnsSetContentRelation.put("playing_item_id", q_2.a_2(0, 1, "playing_item_id", "TEXT",
          null, true))
      _columnsSetContentRelation.put("index", q_2.a_2(2, 1, "index", "INTEGER", null, true))
      _columnsSetContentRelation.put("duration_sec", q_2.a_2(0, 1, "duration_sec", "INTEGER",
          null, true))
      _columnsSetContentRelation.put("reps", q_2.a_2(0, 1, "reps", "INTEGER", null, true))
      val _foreignKeysSetContentRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      // Unlike the other relations here, this one references a column named calculation_id rather
      // than id in its parent table, workout2_set_entity.
      _foreignKeysSetContentRelation.add(q_2.c_2(listOf("set_calculation_id"),
          listOf("calculation_id"), "workout2_set_entity", "CASCADE", "NO ACTION"))
      _foreignKeysSetContentRelation.add(q_2.c_2(listOf("playing_item_id"), listOf("id"),
          "workout2_playing_item_entity", "CASCADE", "NO ACTION"))
      val _indicesSetContentRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesSetContentRelation.add(q_2.d_2("index_workout2_set_content_relation_set_calculation_id",
          false, listOf("set_calculation_id"), listOf("ASC")))
      _indicesSetContentRelation.add(q_2.d_2("index_workout2_set_content_relation_playing_item_id",
          false, listOf("playing_item_id"), listOf("ASC")))
      _indicesSetContentRelation.add(q_2.d_2("index_workout2_set_content_relation_index", false,
          listOf("index"), listOf("ASC")))
      val _infoSetContentRelation: q_2 =
          q_2("workout2_set_content_relation", _columnsSetContentRelation,
          _foreignKeysSetContentRelation, _indicesSetContentRelation)
      val _existingSetContentRelation: q_2 =
          q_2.b_2.a(connection, "workout2_set_content_relation")
      if (!_infoSetContentRelation.equals(_existingSetContentRelation)) {
        return B_2.a_2(false,
            "workout2_set_content_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutSetContentRelationEntity).\n Expected:\n" +
            _infoSetContentRelation + "\n Found:\n" + _existingSetContentRelation)
      }
      // A two-column relation between workout2 and workout_equipment. Each side references its
      // parent's id and cascades on delete.
      val _columnsWorkoutEquipmentToWorkoutRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsWorkoutEquipmentToWorkoutRelation.put("workout_id", q_2.a_2(1, 1, "workout_id",
          "TEXT", null, true))
      _columnsWorkoutEquipmentToWorkoutRelation.put("equipment_id", q_2.a_2(2, 1, "equipment_id",
          "TEXT", null, true))
      val _foreignKeysWorkoutEquipmentToWorkoutRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      _foreignKeysWorkoutEquipmentToWorkoutRelation.add(q_2.c_2(listOf("workout_id"),
          listOf("id"), "workout2", "CASCADE", "NO ACTION"))
      _foreignKeysWorkoutEquipmentToWorkoutRelation.add(q_2.c_2(listOf("equipment_id"),
          listOf("id"), "workout_equipment", "CASCADE", "NO ACTION"))
      val _indicesWorkoutEquipmentToWorkoutRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      // One index per foreign-key column. The names follow index_<table>_<column>, and a renamed
      // table or column must keep these strings in step.
      _indicesWorkoutEquipmentToWorkoutRelation.add(q_2.d_2("index_workout2_workout_to_equipment_relation_workout_id",
          false, listOf("workout_id"), listOf("ASC")))
      _indicesWorkoutEquipmentToWorkoutRelation.add(q_2.d_2("index_workout2_workout_to_equipment_relation_equipment_id",
          false, listOf("equipment_id"), listOf("ASC")))
      val _infoWorkoutEquipmentToWorkoutRelation: q_2 =
          q_2("workout2_workout_to_equipment_relation",
          _columnsWorkoutEquipmentToWorkoutRelation, _foreignKeysWorkoutEquipmentToWorkoutRelation,
          _indicesWorkoutEquipmentToWorkoutRelation)
      val _existingWorkoutEquipmentToWorkoutRelation: q_2 =
          q_2.b_2.a(connection,
          "workout2_workout_to_equipment_relation")
      if (!_infoWorkoutEquipmentToWorkoutRelation.equals(_existingWorkoutEquipmentToWorkoutRelation))
          {
        return B_2.a_2(false,
            "workout2_workout_to_equipment_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutToEquipmentRelationEntity).\n Expected:\n" +
            _infoWorkoutEquipmentToWorkoutRelation + "\n Found:\n" +
            _existingWorkoutEquipmentToWorkoutRelation)
      }
      // Same shape as the equipment relation above, pointing at workout_properties instead.
      val _columnsWorkoutToPropertyRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsWorkoutToPropertyRelation.put("workout_id", q_2.a_2(1, 1, "workout_id", "TEXT",
          null, true))
      _columnsWorkoutToPropertyRelation.put("property_id", q_2.a_2(2, 1, "property_id", "TEXT",
          null, true))
      val _foreignKeysWorkoutToPropertyRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      _foreignKeysWorkoutToPropertyRelation.add(q_2.c_2(listOf("workout_id"), listOf("id"),
          "workout2", "CASCADE", "NO ACTION"))
      _foreignKeysWorkoutToPropertyRelation.add(q_2.c_2(listOf("property_id"), listOf("id"),
          "workout_properties", "CASCADE", "NO ACTION"))
      val _indicesWorkoutToPropertyRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesWorkoutToPropertyRelation.add(q_2.d_2("index_workout2_workout_to_property_relation_workout_id",
          false, listOf("workout_id"), listOf("ASC")))
      _indicesWorkoutToPropertyRelation.add(q_2.d_2("index_workout2_workout_to_property_relation_property_id",
          false, listOf("property_id"), listOf("ASC")))
      val _infoWorkoutToPropertyRelation: q_2 =
          q_2("workout2_workout_to_property_relation",
          _columnsWorkoutToPropertyRelation, _foreignKeysWorkoutToPropertyRelation,
          _indicesWorkoutToPropertyRelation)
      val _existingWorkoutToPropertyRelation: q_2 =
          q_2.b_2.a(connection, "workout2_workout_to_property_relation")
      if (!_infoWorkoutToPropertyRelation.equals(_existingWorkoutToPropertyRelation)) {
        return B_2.a_2(false,
            "workout2_workout_to_property_relation(com.veltelio.uniwell.data.db.entity.workout.workout2.relation.WorkoutToPropertyRelationEntity).\n Expected:\n" +
            _infoWorkoutToPropertyRelation + "\n Found:\n" + _existingWorkoutToPropertyRelation)
      }
      // The first table here with no foreign keys and no indices. The two empty sets are still
      // passed, so the expected value carries none of either.
      val _columnsNutritionRestrictionEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsNutritionRestrictionEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsNutritionRestrictionEntity.put("active", q_2.a_2(0, 1, "active", "INTEGER", null,
          true))
      _columnsNutritionRestrictionEntity.put("name", q_2.a_2(0, 1, "name", "TEXT", null, true))
      _columnsNutritionRestrictionEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, true))
      _columnsNutritionRestrictionEntity.put("type", q_2.a_2(0, 1, "type", "TEXT", null, true))
      // The set is left empty on purpose. Adding a foreign key to the entity later means adding it
      // here as well, or this check fails.
      val _foreignKeysNutritionRestrictionEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesNutritionRestrictionEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoNutritionRestrictionEntity: q_2 =
          q_2("nutrition_restrictions", _columnsNutritionRestrictionEntity,
          _foreignKeysNutritionRestrictionEntity, _indicesNutritionRestrictionEntity)
      val _existingNutritionRestrictionEntity: q_2 =
          q_2.b_2.a(connection, "nutrition_restrictions")
      if (!_infoNutritionRestrictionEntity.equals(_existingNutritionRestrictionEntity)) {
        return B_2.a_2(false,
            "nutrition_restrictions(com.veltelio.uniwell.data.db.entity.mealplan.NutritionRestrictionEntity).\n Expected:\n" +
            _infoNutritionRestrictionEntity + "\n Found:\n" + _existingNutritionRestrictionEntity)
      }
      // Checked after nutrition_restrictions and before the relation that references both tables.
      // Nothing in this method depends on that order beyond which mismatch is reported first.
      val _columnsMealPlanSettingsEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsMealPlanSettingsEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsMealPlanSettingsEntity.put("eating_group_id", q_2.a_2(0, 1, "eating_group_id",
          "TEXT", null, true))
      val _foreignKeysMealPlanSettingsEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesMealPlanSettingsEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoMealPlanSettingsEntity: q_2 =
          q_2("meal_plan_settings", _columnsMealPlanSettingsEntity,
          _foreignKeysMealPlanSettingsEntity, _indicesMealPlanSettingsEntity)
      val _existingMealPlanSettingsEntity: q_2 =
          q_2.b_2.a(connection, "meal_plan_settings")
      if (!_infoMealPlanSettingsEntity.equals(_existingMealPlanSettingsEntity)) {
        return B_2.a_2(false,
            "meal_plan_settings(com.veltelio.uniwell.data.db.entity.mealplan.MealPlanSettingsEntity).\n Expected:\n" +
            _infoMealPlanSettingsEntity + "\n Found:\n" + _existingMealPlanSettingsEntity)
      }
      // This relation references both meal_plan_settings and nutrition_restrictions, and both of
      // those tables are checked just above it.
      val _columnsNutritionRestrictionToMealPlanSettingsRelation: MutableMap<String, q_2.a_2> =
          LinkedHashMap()
      _columnsNutritionRestrictionToMealPlanSettingsRelation.put("settings_id",
          q_2.a_2(1, 1, "settings_id", "TEXT", null, true))
      _columnsNutritionRestrictionToMealPlanSettingsRelation.put("restriction_id",
          q_2.a_2(2, 1, "restriction_id", "TEXT", null, true))
      val _foreignKeysNutritionRestrictionToMealPlanSettingsRelation: MutableSet<q_2.c_2> =
          LinkedHashSet()
      // Removing a settings row or a restriction row cascades to this relation through the
      // matching column.
      _foreignKeysNutritionRestrictionToMealPlanSettingsRelation.add(q_2.c_2(listOf("settings_id"),
          listOf("id"), "meal_plan_settings", "CASCADE", "NO ACTION"))
      _foreignKeysNutritionRestrictionToMealPlanSettingsRelation.add(q_2.c_2(listOf("restriction_id"),
          listOf("id"), "nutrition_restrictions", "CASCADE", "NO ACTION"))
      val _indicesNutritionRestrictionToMealPlanSettingsRelation: MutableSet<q_2.d_2> =
          LinkedHashSet()
      _indicesNutritionRestrictionToMealPlanSettingsRelation.add(q_2.d_2("index_nutrition_restriction_to_mealplan_settings_relation_settings_id",
          false, listOf("settings_id"), listOf("ASC")))
      _indicesNutritionRestrictionToMealPlanSettingsRelation.add(q_2.d_2("index_nutrition_restriction_to_mealplan_settings_relation_restriction_id",
          false, listOf("restriction_id"), listOf("ASC")))
      val _infoNutritionRestrictionToMealPlanSettingsRelation: q_2 =
          q_2("nutrition_restriction_to_mealplan_settings_relation",
          _columnsNutritionRestrictionToMealPlanSettingsRelation,
          _foreignKeysNutritionRestrictionToMealPlanSettingsRelation,
          _indicesNutritionRestrictionToMealPlanSettingsRelation)
      val _existingNutritionRestrictionToMealPlanSettingsRelation: q_2 =
          q_2.b_2.a(connection,
          "nutrition_restriction_to_mealplan_settings_relation")
      if (!_infoNutritionRestrictionToMealPlanSettingsRelation.equals(_existingNutritionRestrictionToMealPlanSettingsRelation))
          {
        return B_2.a_2(false,
            "nutrition_restriction_to_mealplan_settings_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.NutritionRestrictionToMealPlanSettingsRelation).\n Expected:\n" +
            _infoNutritionRestrictionToMealPlanSettingsRelation + "\n Found:\n" +
            _existingNutritionRestrictionToMealPlanSettingsRelation)
      }
      // Only eating_group_id has a foreign key here. meal_id is indexed but points at no parent
      // table.
      val _columnsMealToEatingGroupRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsMealToEatingGroupRelation.put("meal_id", q_2.a_2(1, 1, "meal_id", "TEXT", null,
          true))
      _columnsMealToEatingGroupRelation.put("eating_group_id", q_2.a_2(2, 1, "eating_group_id",
          "TEXT", null, true))
      val _foreignKeysMealToEatingGroupRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      // The referenced table is eating_groups, which has no check of its own in this method.
      _foreignKeysMealToEatingGroupRelation.add(q_2.c_2(listOf("eating_group_id"), listOf("id"),
          "eating_groups", "CASCADE", "NO ACTION"))
      val _indicesMealToEatingGroupRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesMealToEatingGroupRelation.add(q_2.d_2("index_meal_to_eating_group_relation_meal_id",
          false, listOf("meal_id"), listOf("ASC")))
      _indicesMealToEatingGroupRelation.add(q_2.d_2("index_meal_to_eating_group_relation_eating_group_id",
          false, listOf("eating_group_id"), listOf("ASC")))
      val _infoMealToEatingGroupRelation: q_2 =
          q_2("meal_to_eating_group_relation",
          _columnsMealToEatingGroupRelation, _foreignKeysMealToEatingGroupRelation,
          _indicesMealToEatingGroupRelation)
      val _existingMealToEatingGroupRelation: q_2 =
          q_2.b_2.a(connection, "meal_to_eating_group_relation")
      if (!_infoMealToEatingGroupRelation.equals(_existingMealToEatingGroupRelation)) {
        return B_2.a_2(false,
            "meal_to_eating_group_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.MealToEatingGroupRelationEntity).\n Expected:\n" +
            _infoMealToEatingGroupRelation + "\n Found:\n" + _existingMealToEatingGroupRelation)
      }
      val _columnsNutritionRestrictionSetEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsNutritionRestrictionSetEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsNutritionRestrictionSetEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null,
          true))
      val _foreignKeysNutritionRestrictionSetEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesNutritionRestrictionSetEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoNutritionRestrictionSetEntity: q_2 =
          q_2("nutrition_restriction_set",
          _columnsNutritionRestrictionSetEntity, _foreignKeysNutritionRestrictionSetEntity,
          _indicesNutritionRestrictionSetEntity)
      val _existingNutritionRestrictionSetEntity: q_2 =
          q_2.b_2.a(connection, "nutrition_restriction_set")
      if (!_infoNutritionRestrictionSetEntity.equals(_existingNutritionRestrictionSetEntity)) {
        return B_2.a_2(false,
            "nutrition_restriction_set(com.veltelio.uniwell.data.db.entity.mealplan.NutritionRestrictionSetEntity).\n Expected:\n" +
            _infoNutritionRestrictionSetEntity + "\n Found:\n" + _existingNutritionRestrictionSetEntity)
      }
      // image_url is the only entry here whose last argument is false. The rest pass true.
      val _columnsPreparationStepEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsPreparationStepEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsPreparationStepEntity.put("course_id", q_2.a_2(0, 1, "course_id", "TEXT", null,
          true))
      _columnsPreparationStepEntity.put("position", q_2.a_2(0, 1, "position", "INTEGER", null,
          true))
      _columnsPreparationStepEntity.put("description", q_2.a_2(0, 1, "description", "TEXT", null,
          true))
      _columnsPreparationStepEntity.put("image_url", q_2.a_2(0, 1, "image_url", "TEXT", null,
          false))
      val _foreignKeysPreparationStepEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesPreparationStepEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoPreparationStepEntity: q_2 =
          q_2("preparation_steps", _columnsPreparationStepEntity,
          _foreignKeysPreparationStepEntity, _indicesPreparationStepEntity)
      val _existingPreparationStepEntity: q_2 =
          q_2.b_2.a(connection, "preparation_steps")
      if (!_infoPreparationStepEntity.equals(_existingPreparationStepEntity)) {
        return B_2.a_2(false,
            "preparation_steps(com.veltelio.uniwell.data.db.entity.mealplan.PreparationStepEntity).\n Expected:\n" +
            _infoPreparationStepEntity + "\n Found:\n" + _existingPreparationStepEntity)
      }
      // Keyed by the text column type rather than an id column.
      val _columnsLearnGroupAvailabilityEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsLearnGroupAvailabilityEntity.put("type", q_2.a_2(1, 1, "type", "TEXT", null, true))
      _columnsLearnGroupAvailabilityEntity.put("available", q_2.a_2(0, 1, "available", "INTEGER",
          null, true))
      val _foreignKeysLearnGroupAvailabilityEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesLearnGroupAvailabilityEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoLearnGroupAvailabilityEntity: q_2 =
          q_2("learn_group_availability",
          _columnsLearnGroupAvailabilityEntity, _foreignKeysLearnGroupAvailabilityEntity,
          _indicesLearnGroupAvailabilityEntity)
      val _existingLearnGroupAvailabilityEntity: q_2 =
          q_2.b_2.a(connection, "learn_group_availability")
      if (!_infoLearnGroupAvailabilityEntity.equals(_existingLearnGroupAvailabilityEntity)) {
        return B_2.a_2(false,
            "learn_group_availability(com.veltelio.uniwell.data.db.entity.learn.LearnGroupAvailabilityEntity).\n Expected:\n" +
            _infoLearnGroupAvailabilityEntity + "\n Found:\n" + _existingLearnGroupAvailabilityEntity)
      }
      // id is INTEGER here, while most tables in this method use TEXT ids.
      val _columnsPurchaseEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsPurchaseEntity.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsPurchaseEntity.put("product_id", q_2.a_2(0, 1, "product_id", "TEXT", null, true))
      _columnsPurchaseEntity.put("purchase_token", q_2.a_2(0, 1, "purchase_token", "TEXT", null,
          true))
      _columnsPurchaseEntity.put("order_id", q_2.a_2(0, 1, "order_id", "TEXT", null, true))
      _columnsPurchaseEntity.put("module", q_2.a_2(0, 1, "module", "TEXT", null, true))
      val _foreignKeysPurchaseEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesPurchaseEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoPurchaseEntity: q_2 =
          q_2("purchases", _columnsPurchaseEntity,
          _foreignKeysPurchaseEntity, _indicesPurchaseEntity)
      val _existingPurchaseEntity: q_2 =
          q_2.b_2.a(connection, "purchases")
      if (!_infoPurchaseEntity.equals(_existingPurchaseEntity)) {
        return B_2.a_2(false,
            "purchases(com.veltelio.uniwell.core.feature.billing.db.model.PurchaseEntity).\n Expected:\n" +
            _infoPurchaseEntity + "\n Found:\n" + _existingPurchaseEntity)
      }
      // The column names here are camelCase (lessonId, courseId), unlike the snake_case used by
      // most tables. They must be spelled exactly, because the comparison uses these strings.
      val _columnsLessonShortInfoEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsLessonShortInfoEntity.put("lessonId", q_2.a_2(1, 1, "lessonId", "TEXT", null, true))
      _columnsLessonShortInfoEntity.put("courseId", q_2.a_2(0, 1, "courseId", "TEXT", null, true))
      val _foreignKeysLessonShortInfoEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesLessonShortInfoEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoLessonShortInfoEntity: q_2 =
          q_2("lessons_short_info", _columnsLessonShortInfoEntity,
          _foreignKeysLessonShortInfoEntity, _indicesLessonShortInfoEntity)
      val _existingLessonShortInfoEntity: q_2 =
          q_2.b_2.a(connection, "lessons_short_info")
      if (!_infoLessonShortInfoEntity.equals(_existingLessonShortInfoEntity)) {
        return B_2.a_2(false,
            "lessons_short_info(com.veltelio.uniwell.data.db.entity.learn.LessonShortInfoEntity).\n Expected:\n" +
            _infoLessonShortInfoEntity + "\n Found:\n" + _existingLessonShortInfoEntity)
      }
      val _columnsAudioTimingsEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsAudioTimingsEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsAudioTimingsEntity.put("timings", q_2.a_2(0, 1, "timings", "TEXT", null, true))
      val _foreignKeysAudioTimingsEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesAudioTimingsEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoAudioTimingsEntity: q_2 =
          q_2("audio_timing", _columnsAudioTimingsEntity,
          _foreignKeysAudioTimingsEntity, _indicesAudioTimingsEntity)
      val _existingAudioTimingsEntity: q_2 =
          q_2.b_2.a(connection, "audio_timing")
      if (!_infoAudioTimingsEntity.equals(_existingAudioTimingsEntity)) {
        return B_2.a_2(false,
            "audio_timing(com.veltelio.uniwell.data.db.entity.learn.AudioTimingsEntity).\n Expected:\n" +
            _infoAudioTimingsEntity + "\n Found:\n" + _existingAudioTimingsEntity)
      }
      // audio_url and cover_url both pass false as the last argument.
      val _columnsGaldaRaEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsGaldaRaEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsGaldaRaEntity.put("audio_url", q_2.a_2(0, 1, "audio_url", "TEXT", null, false))
      _columnsGaldaRaEntity.put("cover_url", q_2.a_2(0, 1, "cover_url", "TEXT", null, false))
      val _foreignKeysGaldaRaEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesGaldaRaEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoGaldaRaEntity: q_2 =
          q_2("audio_lessons", _columnsGaldaRaEntity,
          _foreignKeysGaldaRaEntity, _indicesGaldaRaEntity)
      val _existingGaldaRaEntity: q_2 =
          q_2.b_2.a(connection, "audio_lessons")
      if (!_infoGaldaRaEntity.equals(_existingGaldaRaEntity)) {
        return B_2.a_2(false,
            "audio_lessons(com.veltelio.uniwell.data.db.entity.learn.GaldaRaEntity).\n Expected:\n" +
            _infoGaldaRaEntity + "\n Found:\n" + _existingGaldaRaEntity)
      }
      val _columnsLessonShortEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsLessonShortEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsLessonShortEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, true))
      _columnsLessonShortEntity.put("icon_url", q_2.a_2(0, 1, "icon_url", "TEXT", null, false))
      _columnsLessonShortEntity.put("duration_seconds", q_2.a_2(0, 1, "duration_seconds",
          "INTEGER", null, true))
      val _foreignKeysLessonShortEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesLessonShortEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoLessonShortEntity: q_2 =
          q_2("lessons_short", _columnsLessonShortEntity,
          _foreignKeysLessonShortEntity, _indicesLessonShortEntity)
      val _existingLessonShortEntity: q_2 =
          q_2.b_2.a(connection, "lessons_short")
      if (!_infoLessonShortEntity.equals(_existingLessonShortEntity)) {
        return B_2.a_2(false,
            "lessons_short(com.veltelio.uniwell.data.db.entity.learn.LessonShortEntity).\n Expected:\n" +
            _infoLessonShortEntity + "\n Found:\n" + _existingLessonShortEntity)
      }
      // The key column is label_id, and the relations below reference meal_label through label_id,
      // not id.
      val _columnsMealLabelEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsMealLabelEntity.put("label_id", q_2.a_2(1, 1, "label_id", "TEXT", null, true))
      _columnsMealLabelEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, true))
      val _foreignKeysMealLabelEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesMealLabelEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoMealLabelEntity: q_2 =
          q_2("meal_label", _columnsMealLabelEntity,
          _foreignKeysMealLabelEntity, _indicesMealLabelEntity)
      val _existingMealLabelEntity: q_2 =
          q_2.b_2.a(connection, "meal_label")
      if (!_infoMealLabelEntity.equals(_existingMealLabelEntity)) {
        return B_2.a_2(false,
            "meal_label(com.veltelio.uniwell.data.db.entity.swap.MealLabelEntity).\n Expected:\n" +
            _infoMealLabelEntity + "\n Found:\n" + _existingMealLabelEntity)
      }
      // The column id here both is a key column and references id in swap_meal_courses. label_id
      // references meal_label.label_id.
      val _columnsSwapCourseToMealLabel: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsSwapCourseToMealLabel.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsSwapCourseToMealLabel.put("label_id", q_2.a_2(2, 1, "label_id", "TEXT", null, true))
      val _foreignKeysSwapCourseToMealLabel: MutableSet<q_2.c_2> = LinkedHashSet()
      // A foreign key whose local and referenced column names are both "id". The two lists are
      // separate arguments, so renaming one side must touch only that list.
      _foreignKeysSwapCourseToMealLabel.add(q_2.c_2(listOf("id"), listOf("id"),
          "swap_meal_courses", "CASCADE", "NO ACTION"))
      _foreignKeysSwapCourseToMealLabel.add(q_2.c_2(listOf("label_id"), listOf("label_id"),
          "meal_label", "CASCADE", "NO ACTION"))
      val _indicesSwapCourseToMealLabel: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesSwapCourseToMealLabel.add(q_2.d_2("index_swap_course_to_meal_label_id", false,
          listOf("id"), listOf("ASC")))
      _indicesSwapCourseToMealLabel.add(q_2.d_2("index_swap_course_to_meal_label_label_id", false,
          listOf("label_id"), listOf("ASC")))
      val _infoSwapCourseToMealLabel: q_2 =
          q_2("swap_course_to_meal_label", _columnsSwapCourseToMealLabel,
          _foreignKeysSwapCourseToMealLabel, _indicesSwapCourseToMealLabel)
      val _existingSwapCourseToMealLabel: q_2 =
          q_2.b_2.a(connection, "swap_course_to_meal_label")
      if (!_infoSwapCourseToMealLabel.equals(_existingSwapCourseToMealLabel)) {
        return B_2.a_2(false,
            "swap_course_to_meal_label(com.veltelio.uniwell.data.db.entity.relations.SwapCourseToMealLabelRelation).\n Expected:\n" +
            _infoSwapCourseToMealLabel + "\n Found:\n" + _existingSwapCourseToMealLabel)
      }
      // image_url passes false as the last argument, while id and title pass true.
      val _columnsLearnCategoryEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsLearnCategoryEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsLearnCategoryEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, true))
      _columnsLearnCategoryEntity.put("image_url", q_2.a_2(0, 1, "image_url", "TEXT", null,
          false))
      val _foreignKeysLearnCategoryEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesLearnCategoryEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoLearnCategoryEntity: q_2 =
          q_2("learn_categories", _columnsLearnCategoryEntity,
          _foreignKeysLearnCategoryEntity, _indicesLearnCategoryEntity)
      val _existingLearnCategoryEntity: q_2 =
          q_2.b_2.a(connection, "learn_categories")
      if (!_infoLearnCategoryEntity.equals(_existingLearnCategoryEntity)) {
        return B_2.a_2(false,
            "learn_categories(com.veltelio.uniwell.data.db.entity.learn.LearnCategoryEntity).\n Expected:\n" +
            _infoLearnCategoryEntity + "\n Found:\n" + _existingLearnCategoryEntity)
      }
      // learn_category passes false as the last argument. The other four columns pass true.
      val _columnsLearnCategorizedContentEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsLearnCategorizedContentEntity.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsLearnCategorizedContentEntity.put("group_type", q_2.a_2(0, 1, "group_type", "TEXT",
          null, true))
      _columnsLearnCategorizedContentEntity.put("item_id", q_2.a_2(0, 1, "item_id", "TEXT", null,
          true))
      _columnsLearnCategorizedContentEntity.put("item_type", q_2.a_2(0, 1, "item_type", "TEXT",
          null, true))
      _columnsLearnCategorizedContentEntity.put("learn_category", q_2.a_2(0, 1, "learn_category",
          "TEXT", null, false))
      val _foreignKeysLearnCategorizedContentEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesLearnCategorizedContentEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoLearnCategorizedContentEntity: q_2 =
          q_2("learn_categorized_content",
          _columnsLearnCategorizedContentEntity, _foreignKeysLearnCategorizedContentEntity,
          _indicesLearnCategorizedContentEntity)
      val _existingLearnCategorizedContentEntity: q_2 =
          q_2.b_2.a(connection, "learn_categorized_content")
      if (!_infoLearnCategorizedContentEntity.equals(_existingLearnCategorizedContentEntity)) {
        return B_2.a_2(false,
            "learn_categorized_content(com.veltelio.uniwell.data.db.entity.learn.LearnCategorizedContent).\n Expected:\n" +
            _infoLearnCategorizedContentEntity + "\n Found:\n" + _existingLearnCategorizedContentEntity)
      }
      // learnId keeps the camelCase spelling, next to the snake_case image_url.
      val _columnsSearchHistoryItemEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsSearchHistoryItemEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsSearchHistoryItemEntity.put("type", q_2.a_2(0, 1, "type", "TEXT", null, true))
      _columnsSearchHistoryItemEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, true))
      _columnsSearchHistoryItemEntity.put("learnId", q_2.a_2(0, 1, "learnId", "TEXT", null, true))
      _columnsSearchHistoryItemEntity.put("image_url", q_2.a_2(0, 1, "image_url", "TEXT", null,
          false))
      val _foreignKeysSearchHistoryItemEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesSearchHistoryItemEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoSearchHistoryItemEntity: q_2 =
          q_2("learn_search_history_items",
          _columnsSearchHistoryItemEntity, _foreignKeysSearchHistoryItemEntity,
          _indicesSearchHistoryItemEntity)
      val _existingSearchHistoryItemEntity: q_2 =
          q_2.b_2.a(connection, "learn_search_history_items")
      if (!_infoSearchHistoryItemEntity.equals(_existingSearchHistoryItemEntity)) {
        return B_2.a_2(false,
            "learn_search_history_items(com.veltelio.uniwell.data.db.entity.learn.SearchHistoryItemEntity).\n Expected:\n" +
            _infoSearchHistoryItemEntity + "\n Found:\n" + _existingSearchHistoryItemEntity)
      }
      val _columnsSearchHistoryQueryEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsSearchHistoryQueryEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsSearchHistoryQueryEntity.put("query", q_2.a_2(0, 1, "query", "TEXT", null, true))
      val _foreignKeysSearchHistoryQueryEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesSearchHistoryQueryEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoSearchHistoryQueryEntity: q_2 =
          q_2("learn_search_history_queries",
          _columnsSearchHistoryQueryEntity, _foreignKeysSearchHistoryQueryEntity,
          _indicesSearchHistoryQueryEntity)
      val _existingSearchHistoryQueryEntity: q_2 =
          q_2.b_2.a(connection, "learn_search_history_queries")
      if (!_infoSearchHistoryQueryEntity.equals(_existingSearchHistoryQueryEntity)) {
        return B_2.a_2(false,
            "learn_search_history_queries(com.veltelio.uniwell.data.db.entity.learn.SearchHistoryQueryEntity).\n Expected:\n" +
            _infoSearchHistoryQueryEntity + "\n Found:\n" + _existingSearchHistoryQueryEntity)
      }
      // Keyed by group_id. The two relations below reference it through group_id.
      val _columnsMealGroupEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsMealGroupEntity.put("group_id", q_2.a_2(1, 1, "group_id", "TEXT", null, true))
      _columnsMealGroupEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, true))
      val _foreignKeysMealGroupEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesMealGroupEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoMealGroupEntity: q_2 =
          q_2("meal_group", _columnsMealGroupEntity,
          _foreignKeysMealGroupEntity, _indicesMealGroupEntity)
      val _existingMealGroupEntity: q_2 =
          q_2.b_2.a(connection, "meal_group")
      if (!_infoMealGroupEntity.equals(_existingMealGroupEntity)) {
        return B_2.a_2(false,
            "meal_group(com.veltelio.uniwell.data.db.entity.swap.MealGroupEntity).\n Expected:\n" +
            _infoMealGroupEntity + "\n Found:\n" + _existingMealGroupEntity)
      }
      // The first argument is 2 for id and 1 for group_id here, the reverse of the order in which
      // the two columns are put.
      val _columnsMealGroupToQuariRixRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsMealGroupToQuariRixRelation.put("id", q_2.a_2(2, 1, "id", "TEXT", null, true))
      _columnsMealGroupToQuariRixRelation.put("group_id", q_2.a_2(1, 1, "group_id", "TEXT",
          null, true))
      val _foreignKeysMealGroupToQuariRixRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      // id references meal_courses, not swap_meal_courses as in the swap relations around it.
      _foreignKeysMealGroupToQuariRixRelation.add(q_2.c_2(listOf("id"), listOf("id"),
          "meal_courses", "CASCADE", "NO ACTION"))
      _foreignKeysMealGroupToQuariRixRelation.add(q_2.c_2(listOf("group_id"), listOf("group_id"),
          "meal_group", "CASCADE", "NO ACTION"))
      val _indicesMealGroupToQuariRixRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesMealGroupToQuariRixRelation.add(q_2.d_2("index_meal_group_to_meal_course_relation_group_id",
          false, listOf("group_id"), listOf("ASC")))
      _indicesMealGroupToQuariRixRelation.add(q_2.d_2("index_meal_group_to_meal_course_relation_id",
          false, listOf("id"), listOf("ASC")))
      val _infoMealGroupToQuariRixRelation: q_2 =
          q_2("meal_group_to_meal_course_relation",
          _columnsMealGroupToQuariRixRelation, _foreignKeysMealGroupToQuariRixRelation,
          _indicesMealGroupToQuariRixRelation)
      val _existingMealGroupToQuariRixRelation: q_2 =
          q_2.b_2.a(connection,
          "meal_group_to_meal_course_relation")
      if (!_infoMealGroupToQuariRixRelation.equals(_existingMealGroupToQuariRixRelation)) {
        return B_2.a_2(false,
            "meal_group_to_meal_course_relation(com.veltelio.uniwell.data.db.entity.relations.SwapMealGroupToQuariRixRelation).\n Expected:\n" +
            _infoMealGroupToQuariRixRelation + "\n Found:\n" + _existingMealGroupToQuariRixRelation)
      }
      // Three columns with the first arguments 1, 2 and 3. Two of them point at course tables: id
      // at swap_meal_courses and meal_id at meal_courses.
      val _columnsSwapCourseToMealGroupRelation: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsSwapCourseToMealGroupRelation.put("meal_id", q_2.a_2(3, 1, "meal_id", "TEXT", null,
          true))
      _columnsSwapCourseToMealGroupRelation.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsSwapCourseToMealGroupRelation.put("group_id", q_2.a_2(2, 1, "group_id", "TEXT",
          null, true))
      val _foreignKeysSwapCourseToMealGroupRelation: MutableSet<q_2.c_2> = LinkedHashSet()
      _foreignKeysSwapCourseToMealGroupRelation.add(q_2.c_2(listOf("id"), listOf("id"),
          "swap_meal_courses", "CASCADE", "NO ACTION"))
      _foreignKeysSwapCourseToMealGroupRelation.add(q_2.c_2(listOf("group_id"), listOf("group_id"),
          "meal_group", "CASCADE", "NO ACTION"))
      // meal_id references the id column of meal_courses. Together with the two keys above, this
      // gives the table three parents.
      _foreignKeysSwapCourseToMealGroupRelation.add(q_2.c_2(listOf("meal_id"), listOf("id"),
          "meal_courses", "CASCADE", "NO ACTION"))
      val _indicesSwapCourseToMealGroupRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      // One index per foreign-key column, three in all, matching the three references above.
      _indicesSwapCourseToMealGroupRelation.add(q_2.d_2("index_swap_course_to_meal_group_id", false,
          listOf("id"), listOf("ASC")))
      _indicesSwapCourseToMealGroupRelation.add(q_2.d_2("index_swap_course_to_meal_group_group_id",
          false, listOf("group_id"), listOf("ASC")))
      _indicesSwapCourseToMealGroupRelation.add(q_2.d_2("index_swap_course_to_meal_group_meal_id",
          false, listOf("meal_id"), listOf("ASC")))
      val _infoSwapCourseToMealGroupRelation: q_2 =
          q_2("swap_course_to_meal_group",
          _columnsSwapCourseToMealGroupRelation, _foreignKeysSwapCourseToMealGroupRelation,
          _indicesSwapCourseToMealGroupRelation)
      val _existingSwapCourseToMealGroupRelation: q_2 =
          q_2.b_2.a(connection, "swap_course_to_meal_group")
      if (!_infoSwapCourseToMealGroupRelation.equals(_existingSwapCourseToMealGroupRelation)) {
        return B_2.a_2(false,
            "swap_course_to_meal_group(com.veltelio.uniwell.data.db.entity.relations.SwapCourseToMealGroupRelation).\n Expected:\n" +
            _infoSwapCourseToMealGroupRelation + "\n Found:\n" + _existingSwapCourseToMealGroupRelation)
      }
      // Same column set as learn_categorized_content minus group_type and learn_category.
      val _columnsTrendingItem: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsTrendingItem.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsTrendingItem.put("item_id", q_2.a_2(0, 1, "item_id", "TEXT", null, true))
      _columnsTrendingItem.put("item_type", q_2.a_2(0, 1, "item_type", "TEXT", null, true))
      val _foreignKeysTrendingItem: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesTrendingItem: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoTrendingItem: q_2 =
          q_2("learn_trending_entity", _columnsTrendingItem,
          _foreignKeysTrendingItem, _indicesTrendingItem)
      val _existingTrendingItem: q_2 =
          q_2.b_2.a(connection, "learn_trending_entity")
      if (!_infoTrendingItem.equals(_existingTrendingItem)) {
        return B_2.a_2(false,
            "learn_trending_entity(com.veltelio.uniwell.data.db.entity.learn.LearnTrendingEntity).\n Expected:\n" +
            _infoTrendingItem + "\n Found:\n" + _existingTrendingItem)
      }
      // The column name isEnabled is camelCase and must match exactly.
      val _columnsDraveBexEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsDraveBexEntity.put("type", q_2.a_2(1, 1, "type", "TEXT", null, true))
      _columnsDraveBexEntity.put("isEnabled", q_2.a_2(0, 1, "isEnabled", "INTEGER", null, true))
      val _foreignKeysDraveBexEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesDraveBexEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoDraveBexEntity: q_2 =
          q_2("map_scores", _columnsDraveBexEntity,
          _foreignKeysDraveBexEntity, _indicesDraveBexEntity)
      val _existingDraveBexEntity: q_2 =
          q_2.b_2.a(connection, "map_scores")
      if (!_infoDraveBexEntity.equals(_existingDraveBexEntity)) {
        return B_2.a_2(false,
            "map_scores(com.veltelio.uniwell.feature.map.score.db.entity.DraveBexEntity).\n Expected:\n" +
            _infoDraveBexEntity + "\n Found:\n" + _existingDraveBexEntity)
      }
      // A table with a single column and nothing else. The check still fails if any column, key or
      // index is added to the stored table.
      val _columnsCustomRecipeContentGroupEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsCustomRecipeContentGroupEntity.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      val _foreignKeysCustomRecipeContentGroupEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesCustomRecipeContentGroupEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoCustomRecipeContentGroupEntity: q_2 =
          q_2("custom_recipe_content_group",
          _columnsCustomRecipeContentGroupEntity, _foreignKeysCustomRecipeContentGroupEntity,
          _indicesCustomRecipeContentGroupEntity)
      val _existingCustomRecipeContentGroupEntity: q_2 =
          q_2.b_2.a(connection, "custom_recipe_content_group")
      if (!_infoCustomRecipeContentGroupEntity.equals(_existingCustomRecipeContentGroupEntity)) {
        return B_2.a_2(false,
            "custom_recipe_content_group(com.veltelio.uniwell.data.db.entity.mealplan.CustomRecipeGroupEntity).\n Expected:\n" +
            _infoCustomRecipeContentGroupEntity + "\n Found:\n" + _existingCustomRecipeContentGroupEntity)
      }
      // The first argument is 1 only for custom_recipe_id, so id here is an ordinary column, and
      // its last argument is false.
      val _columnsCustomRecipeEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsCustomRecipeEntity.put("custom_recipe_id", q_2.a_2(1, 1, "custom_recipe_id", "TEXT",
          null, true))
      _columnsCustomRecipeEntity.put("id", q_2.a_2(0, 1, "id", "TEXT", null, false))
      _columnsCustomRecipeEntity.put("name", q_2.a_2(0, 1, "name", "TEXT", null, true))
      _columnsCustomRecipeEntity.put("image", q_2.a_2(0, 1, "image", "TEXT", null, false))
      // The four nutrient amounts are REAL, each paired with a TEXT *_amount_type column.
      _columnsCustomRecipeEntity.put("calories_amount", q_2.a_2(0, 1, "calories_amount", "REAL",
          null, true))
      _columnsCustomRecipeEntity.put("calories_amount_type", q_2.a_2(0, 1, "calories_amount_type",
          "TEXT", null, true))
      _columnsCustomRecipeEntity.put("cooking_time", q_2.a_2(0, 1, "cooking_time", "INTEGER",
          null, true))
      _columnsCustomRecipeEntity.put("proteins_amount", q_2.a_2(0, 1, "proteins_amount", "REAL",
          null, true))
      _columnsCustomRecipeEntity.put("proteins_amount_type", q_2.a_2(0, 1, "proteins_amount_type",
          "TEXT", null, true))
      _columnsCustomRecipeEntity.put("carbs_amount", q_2.a_2(0, 1, "carbs_amount", "REAL", null,
          true))
      _columnsCustomRecipeEntity.put("carbs_amount_type", q_2.a_2(0, 1, "carbs_amount_type",
          "TEXT", null, true))
      _columnsCustomRecipeEntity.put("fats_amount", q_2.a_2(0, 1, "fats_amount", "REAL", null,
          true))
      _columnsCustomRecipeEntity.put("fats_amount_type", q_2.a_2(0, 1, "fats_amount_type", "TEXT",
          null, true))
      // preparation_steps is a TEXT column of custom_recipe. It has the same name as the
      // preparation_steps table checked earlier, but they are unrelated strings in this code.
      _columnsCustomRecipeEntity.put("preparation_steps", q_2.a_2(0, 1, "preparation_steps",
          "TEXT", null, true))
      _columnsCustomRecipeEntity.put("favorite", q_2.a_2(0, 1, "favorite", "INTEGER", null, true))
      // eating_time and user_rating pass false as the last argument. The columns above them pass
      // true, except id and image.
      _columnsCustomRecipeEntity.put("eating_time", q_2.a_2(0, 1, "eating_time", "TEXT", null,
          false))
      _columnsCustomRecipeEntity.put("user_rating", q_2.a_2(0, 1, "user_rating", "INTEGER", null,
          false))
      val _foreignKeysCustomRecipeEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesCustomRecipeEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoCustomRecipeEntity: q_2 =
          q_2("custom_recipe", _columnsCustomRecipeEntity,
          _foreignKeysCustomRecipeEntity, _indicesCustomRecipeEntity)
      val _existingCustomRecipeEntity: q_2 =
          q_2.b_2.a(connection, "custom_recipe")
      if (!_infoCustomRecipeEntity.equals(_existingCustomRecipeEntity)) {
        return B_2.a_2(false,
            "custom_recipe(com.veltelio.uniwell.data.db.entity.mealplan.CustomRecipeEntity).\n Expected:\n" +
            _infoCustomRecipeEntity + "\n Found:\n" + _existingCustomRecipeEntity)
      }
      // eating_group_id references the meals table, and custom_recipe_group_id references
      // custom_recipe_content_group.
      val _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation: MutableMap<String, q_2.a_2> =
          LinkedHashMap()
      _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation.put("eating_group_id",
          q_2.a_2(1, 1, "eating_group_id", "TEXT", null, true))
      _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation.put("custom_recipe_group_id",
          q_2.a_2(2, 1, "custom_recipe_group_id", "TEXT", null, true))
      val _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation: MutableSet<q_2.c_2> =
          LinkedHashSet()
      _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(q_2.c_2(listOf("custom_recipe_group_id"),
          listOf("id"), "custom_recipe_content_group", "CASCADE", "NO ACTION"))
      // The parent table here is "meals", not "eating_groups" as in meal_to_eating_group_relation,
      // even though both local columns are named eating_group_id.
      _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(q_2.c_2(listOf("eating_group_id"),
          listOf("id"), "meals", "CASCADE", "NO ACTION"))
      val _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation: MutableSet<q_2.d_2> =
          LinkedHashSet()
      _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(q_2.d_2("index_custom_recipe_eating_group_to_custom_recipe_group_relation_eating_group_id",
          false, listOf("eating_group_id"), listOf("ASC")))
      _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation.add(q_2.d_2("index_custom_recipe_eating_group_to_custom_recipe_group_relation_custom_recipe_group_id",
          false, listOf("custom_recipe_group_id"), listOf("ASC")))
      val _infoCustomRecipeEatingGroupToCustomRecipeGroupRelation: q_2 =
          q_2("custom_recipe_eating_group_to_custom_recipe_group_relation",
          _columnsCustomRecipeEatingGroupToCustomRecipeGroupRelation,
          _foreignKeysCustomRecipeEatingGroupToCustomRecipeGroupRelation,
          _indicesCustomRecipeEatingGroupToCustomRecipeGroupRelation)
      val _existingCustomRecipeEatingGroupToCustomRecipeGroupRelation: q_2 =
          q_2.b_2.a(connection,
          "custom_recipe_eating_group_to_custom_recipe_group_relation")
      if (!_infoCustomRecipeEatingGroupToCustomRecipeGroupRelation.equals(_existingCustomRecipeEatingGroupToCustomRecipeGroupRelation))
          {
        return B_2.a_2(false,
            "custom_recipe_eating_group_to_custom_recipe_group_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.CustomRecipeEatingGroupToCustomGroupRelation).\n Expected:\n" +
            _infoCustomRecipeEatingGroupToCustomRecipeGroupRelation + "\n Found:\n" +
            _existingCustomRecipeEatingGroupToCustomRecipeGroupRelation)
      }
      val _columnsCustomRecipeQuariRixToEatingGroupRelation: MutableMap<String, q_2.a_2> =
          LinkedHashMap()
      _columnsCustomRecipeQuariRixToEatingGroupRelation.put("custom_recipe_id",
          q_2.a_2(1, 1, "custom_recipe_id", "TEXT", null, true))
      _columnsCustomRecipeQuariRixToEatingGroupRelation.put("eating_group_id",
          q_2.a_2(2, 1, "eating_group_id", "TEXT", null, true))
      val _foreignKeysCustomRecipeQuariRixToEatingGroupRelation: MutableSet<q_2.c_2> =
          LinkedHashSet()
      // References custom_recipe through its custom_recipe_id column, which is the column given 1
      // as its first argument in that table.
      _foreignKeysCustomRecipeQuariRixToEatingGroupRelation.add(q_2.c_2(listOf("custom_recipe_id"),
          listOf("custom_recipe_id"), "custom_recipe", "CASCADE", "NO ACTION"))
      // Like the relation above, eating_group_id points at the meals table.
      _foreignKeysCustomRecipeQuariRixToEatingGroupRelation.add(q_2.c_2(listOf("eating_group_id"),
          listOf("id"), "meals", "CASCADE", "NO ACTION"))
      val _indicesCustomRecipeQuariRixToEatingGroupRelation: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesCustomRecipeQuariRixToEatingGroupRelation.add(q_2.d_2("index_custom_recipe_meal_course_to_eating_group_relation_custom_recipe_id",
          false, listOf("custom_recipe_id"), listOf("ASC")))
      _indicesCustomRecipeQuariRixToEatingGroupRelation.add(q_2.d_2("index_custom_recipe_meal_course_to_eating_group_relation_eating_group_id",
          false, listOf("eating_group_id"), listOf("ASC")))
      val _infoCustomRecipeQuariRixToEatingGroupRelation: q_2 =
          q_2("custom_recipe_meal_course_to_eating_group_relation",
          _columnsCustomRecipeQuariRixToEatingGroupRelation,
          _foreignKeysCustomRecipeQuariRixToEatingGroupRelation,
          _indicesCustomRecipeQuariRixToEatingGroupRelation)
      val _existingCustomRecipeQuariRixToEatingGroupRelation: q_2 =
          q_2.b_2.a(connection,
          "custom_recipe_meal_course_to_eating_group_relation")
      if (!_infoCustomRecipeQuariRixToEatingGroupRelation.equals(_existingCustomRecipeQuariRixToEatingGroupRelation))
          {
        return B_2.a_2(false,
            "custom_recipe_meal_course_to_eating_group_relation(com.veltelio.uniwell.data.db.entity.mealplan.relations.CustomRecipeQuariRixToEatingGroupRelation).\n Expected:\n" +
            _infoCustomRecipeQuariRixToEatingGroupRelation + "\n Found:\n" +
            _existingCustomRecipeQuariRixToEatingGroupRelation)
      }
      // The three onboard_* plan columns pass false as the last argument. id and onboard_step_id
      // pass true.
      val _columnsFastingOnboardInfoEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsFastingOnboardInfoEntity.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsFastingOnboardInfoEntity.put("onboard_step_id", q_2.a_2(0, 1, "onboard_step_id",
          "TEXT", null, true))
      _columnsFastingOnboardInfoEntity.put("onboard_selected_fasting_plan_id",
          q_2.a_2(0, 1, "onboard_selected_fasting_plan_id", "TEXT", null, false))
      _columnsFastingOnboardInfoEntity.put("onboard_primary_selected_fasting_plan_id",
          q_2.a_2(0, 1, "onboard_primary_selected_fasting_plan_id", "TEXT", null, false))
      _columnsFastingOnboardInfoEntity.put("onboard_is_plan_opened_in_depth",
          q_2.a_2(0, 1, "onboard_is_plan_opened_in_depth", "INTEGER", null, false))
      val _foreignKeysFastingOnboardInfoEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesFastingOnboardInfoEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoFastingOnboardInfoEntity: q_2 =
          q_2("fasting_onboard_table", _columnsFastingOnboardInfoEntity,
          _foreignKeysFastingOnboardInfoEntity, _indicesFastingOnboardInfoEntity)
      val _existingFastingOnboardInfoEntity: q_2 =
          q_2.b_2.a(connection, "fasting_onboard_table")
      if (!_infoFastingOnboardInfoEntity.equals(_existingFastingOnboardInfoEntity)) {
        return B_2.a_2(false,
            "fasting_onboard_table(com.veltelio.uniwell.feature.fasting.onboard.db.entity.FastingOnboardStateEntity).\n Expected:\n" +
            _infoFastingOnboardInfoEntity + "\n Found:\n" + _existingFastingOnboardInfoEntity)
      }
      // expired_at is the only entry here whose last argument is false.
      val _columnsUserSubscription: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsUserSubscription.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsUserSubscription.put("profile_id", q_2.a_2(0, 1, "profile_id", "TEXT", null, true))
      _columnsUserSubscription.put("payment_provider", q_2.a_2(0, 1, "payment_provider", "TEXT",
          null, true))
      _columnsUserSubscription.put("status", q_2.a_2(0, 1, "status", "TEXT", null, true))
      _columnsUserSubscription.put("expired_at", q_2.a_2(0, 1, "expired_at", "TEXT", null, false))
      _columnsUserSubscription.put("product_id", q_2.a_2(0, 1, "product_id", "TEXT", null, true))
      val _foreignKeysUserSubscription: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesUserSubscription: MutableSet<q_2.d_2> = LinkedHashSet()
      // The only index in this method whose second argument is true. Every other index passes
      // false. The stored index must carry the same flag, or this table fails the check.
      _indicesUserSubscription.add(q_2.d_2("index_user_subscription_product_id", true,
          listOf("product_id"), listOf("ASC")))
      val _infoUserSubscription: q_2 =
          q_2("user_subscription", _columnsUserSubscription,
          _foreignKeysUserSubscription, _indicesUserSubscription)
      val _existingUserSubscription: q_2 =
          q_2.b_2.a(connection, "user_subscription")
      if (!_infoUserSubscription.equals(_existingUserSubscription)) {
        return B_2.a_2(false,
            "user_subscription(com.veltelio.uniwell.data.db.entity.subscription.SubscriptionEntity).\n Expected:\n" +
            _infoUserSubscription + "\n Found:\n" + _existingUserSubscription)
      }
      // achievement_id is INTEGER while the other descriptive columns are TEXT. Six of the columns
      // pass false as the last argument.
      val _columnsUserAchievementEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsUserAchievementEntity.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsUserAchievementEntity.put("achievement_id", q_2.a_2(0, 1, "achievement_id",
          "INTEGER", null, true))
      _columnsUserAchievementEntity.put("name", q_2.a_2(0, 1, "name", "TEXT", null, true))
      _columnsUserAchievementEntity.put("description", q_2.a_2(0, 1, "description", "TEXT", null,
          true))
      _columnsUserAchievementEntity.put("image", q_2.a_2(0, 1, "image", "TEXT", null, true))
      _columnsUserAchievementEntity.put("animation", q_2.a_2(0, 1, "animation", "TEXT", null,
          false))
      _columnsUserAchievementEntity.put("status", q_2.a_2(0, 1, "status", "TEXT", null, true))
      _columnsUserAchievementEntity.put("entityId", q_2.a_2(0, 1, "entityId", "INTEGER", null,
          false))
      _columnsUserAchievementEntity.put("type", q_2.a_2(0, 1, "type", "TEXT", null, true))
      _columnsUserAchievementEntity.put("progress_total_steps", q_2.a_2(0, 1,
          "progress_total_steps", "INTEGER", null, false))
      _columnsUserAchievementEntity.put("progress_completed_steps", q_2.a_2(0, 1,
          "progress_completed_steps", "INTEGER", null, false))
      _columnsUserAchievementEntity.put("button_title", q_2.a_2(0, 1, "button_title", "TEXT",
          null, false))
      _columnsUserAchievementEntity.put("button_url", q_2.a_2(0, 1, "button_url", "TEXT", null,
          false))
      val _foreignKeysUserAchievementEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesUserAchievementEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoUserAchievementEntity: q_2 =
          q_2("user_achievements", _columnsUserAchievementEntity,
          _foreignKeysUserAchievementEntity, _indicesUserAchievementEntity)
      val _existingUserAchievementEntity: q_2 =
          q_2.b_2.a(connection, "user_achievements")
      if (!_infoUserAchievementEntity.equals(_existingUserAchievementEntity)) {
        return B_2.a_2(false,
            "user_achievements(com.veltelio.uniwell.feature.achievements.db.entity.UserAchievementEntity).\n Expected:\n" +
            _infoUserAchievementEntity + "\n Found:\n" + _existingUserAchievementEntity)
      }
      // title and description pass false as the last argument. type and status pass true.
      val _columnsRecentAchievementsEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsRecentAchievementsEntity.put("type", q_2.a_2(1, 1, "type", "TEXT", null, true))
      _columnsRecentAchievementsEntity.put("title", q_2.a_2(0, 1, "title", "TEXT", null, false))
      _columnsRecentAchievementsEntity.put("description", q_2.a_2(0, 1, "description", "TEXT",
          null, false))
      _columnsRecentAchievementsEntity.put("status", q_2.a_2(0, 1, "status", "TEXT", null, true))
      val _foreignKeysRecentAchievementsEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesRecentAchievementsEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoRecentAchievementsEntity: q_2 =
          q_2("recent_achievements", _columnsRecentAchievementsEntity,
          _foreignKeysRecentAchievementsEntity, _indicesRecentAchievementsEntity)
      val _existingRecentAchievementsEntity: q_2 =
          q_2.b_2.a(connection, "recent_achievements")
      if (!_infoRecentAchievementsEntity.equals(_existingRecentAchievementsEntity)) {
        return B_2.a_2(false,
            "recent_achievements(com.veltelio.uniwell.feature.achievements.db.entity.RecentAchievementsEntity).\n Expected:\n" +
            _infoRecentAchievementsEntity + "\n Found:\n" + _existingRecentAchievementsEntity)
      }
      // Ten columns, several with camelCase names (titleKey, bodyKey, buttonTextKey, surveyId).
      // These strings must match the stored column names exactly.
      val _columnsSurveyEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsSurveyEntity.put("type", q_2.a_2(1, 1, "type", "TEXT", null, true))
      _columnsSurveyEntity.put("enabled", q_2.a_2(0, 1, "enabled", "INTEGER", null, true))
      _columnsSurveyEntity.put("titleKey", q_2.a_2(0, 1, "titleKey", "TEXT", null, false))
      _columnsSurveyEntity.put("bodyKey", q_2.a_2(0, 1, "bodyKey", "TEXT", null, false))
      _columnsSurveyEntity.put("buttonTextKey", q_2.a_2(0, 1, "buttonTextKey", "TEXT", null,
          false))
      _columnsSurveyEntity.put("surveyId", q_2.a_2(0, 1, "surveyId", "TEXT", null, true))
      _columnsSurveyEntity.put("locale", q_2.a_2(0, 1, "locale", "TEXT", null, false))
      _columnsSurveyEntity.put("day", q_2.a_2(0, 1, "day", "INTEGER", null, true))
      _columnsSurveyEntity.put("count", q_2.a_2(0, 1, "count", "INTEGER", null, true))
      _columnsSurveyEntity.put("goal", q_2.a_2(0, 1, "goal", "TEXT", null, false))
      val _foreignKeysSurveyEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesSurveyEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoSurveyEntity: q_2 =
          q_2("survey", _columnsSurveyEntity, _foreignKeysSurveyEntity,
          _indicesSurveyEntity)
      val _existingSurveyEntity: q_2 =
          q_2.b_2.a(connection, "survey")
      if (!_infoSurveyEntity.equals(_existingSurveyEntity)) {
        return B_2.a_2(false,
            "survey(com.veltelio.uniwell.feature.survey.db.entity.SurveyEntity).\n Expected:\n" +
            _infoSurveyEntity + "\n Found:\n" + _existingSurveyEntity)
      }
      // Keyed by calculation_id, the same column name used as the key of shopping_list_ingredients
      // below. The two tables are not linked by a foreign key here.
      val _columnsIngredientCheckedEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsIngredientCheckedEntity.put("calculation_id", q_2.a_2(1, 1, "calculation_id",
          "TEXT", null, true))
      _columnsIngredientCheckedEntity.put("checked", q_2.a_2(0, 1, "checked", "INTEGER", null,
          true))
      val _foreignKeysIngredientCheckedEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesIngredientCheckedEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoIngredientCheckedEntity: q_2 =
          q_2("ingredients_checked", _columnsIngredientCheckedEntity,
          _foreignKeysIngredientCheckedEntity, _indicesIngredientCheckedEntity)
      val _existingIngredientCheckedEntity: q_2 =
          q_2.b_2.a(connection, "ingredients_checked")
      if (!_infoIngredientCheckedEntity.equals(_existingIngredientCheckedEntity)) {
        return B_2.a_2(false,
            "ingredients_checked(com.veltelio.uniwell.data.db.entity.mealplan.IngredientCheckedEntity).\n Expected:\n" +
            _infoIngredientCheckedEntity + "\n Found:\n" + _existingIngredientCheckedEntity)
      }
      // extra_amount, extra_amount_type and brand_name pass false as the last argument. image_url
      // and courseId pass true.
      val _columnsShoppingListIngredientEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsShoppingListIngredientEntity.put("calculation_id", q_2.a_2(1, 1, "calculation_id",
          "TEXT", null, true))
      _columnsShoppingListIngredientEntity.put("ingredient_id", q_2.a_2(0, 1, "ingredient_id",
          "TEXT", null, true))
      _columnsShoppingListIngredientEntity.put("name", q_2.a_2(0, 1, "name", "TEXT", null, true))
      _columnsShoppingListIngredientEntity.put("calories", q_2.a_2(0, 1, "calories", "INTEGER",
          null, true))
      _columnsShoppingListIngredientEntity.put("amount", q_2.a_2(0, 1, "amount", "REAL", null,
          true))
      _columnsShoppingListIngredientEntity.put("amount_type", q_2.a_2(0, 1, "amount_type", "TEXT",
          null, true))
      _columnsShoppingListIngredientEntity.put("extra_amount", q_2.a_2(0, 1, "extra_amount",
          "REAL", null, false))
      _columnsShoppingListIngredientEntity.put("extra_amount_type",
          q_2.a_2(0, 1, "extra_amount_type", "TEXT", null, false))
      _columnsShoppingListIngredientEntity.put("brand_name", q_2.a_2(0, 1, "brand_name", "TEXT",
          null, false))
      _columnsShoppingListIngredientEntity.put("is_ready_to_eat", q_2.a_2(0, 1, "is_ready_to_eat",
          "INTEGER", null, true))
      _columnsShoppingListIngredientEntity.put("courseId", q_2.a_2(0, 1, "courseId", "TEXT", null,
          true))
      _columnsShoppingListIngredientEntity.put("image_url", q_2.a_2(0, 1, "image_url", "TEXT",
          null, true))
      val _foreignKeysShoppingListIngredientEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesShoppingListIngredientEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoShoppingListIngredientEntity: q_2 =
          q_2("shopping_list_ingredients",
          _columnsShoppingListIngredientEntity, _foreignKeysShoppingListIngredientEntity,
          _indicesShoppingListIngredientEntity)
      val _existingShoppingListIngredientEntity: q_2 =
          q_2.b_2.a(connection, "shopping_list_ingredients")
      if (!_infoShoppingListIngredientEntity.equals(_existingShoppingListIngredientEntity)) {
        return B_2.a_2(false,
            "shopping_list_ingredients(com.veltelio.uniwell.data.db.entity.mealplan.ShoppingListIngredientEntity).\n Expected:\n" +
            _infoShoppingListIngredientEntity + "\n Found:\n" + _existingShoppingListIngredientEntity)
      }
      // Same layout as swap_course_to_meal_label, but id references favorite_meal_course instead
      // of swap_meal_courses.
      val _columnsFavoriteQuariRix: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsFavoriteQuariRix.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsFavoriteQuariRix.put("label_id", q_2.a_2(2, 1, "label_id", "TEXT", null, true))
      val _foreignKeysFavoriteQuariRix: MutableSet<q_2.c_2> = LinkedHashSet()
      // favorite_meal_course has no check of its own in this method.
      _foreignKeysFavoriteQuariRix.add(q_2.c_2(listOf("id"), listOf("id"),
          "favorite_meal_course", "CASCADE", "NO ACTION"))
      _foreignKeysFavoriteQuariRix.add(q_2.c_2(listOf("label_id"), listOf("label_id"),
          "meal_label", "CASCADE", "NO ACTION"))
      val _indicesFavoriteQuariRix: MutableSet<q_2.d_2> = LinkedHashSet()
      _indicesFavoriteQuariRix.add(q_2.d_2("index_favorite_to_meal_label_id", false,
          listOf("id"), listOf("ASC")))
      _indicesFavoriteQuariRix.add(q_2.d_2("index_favorite_to_meal_label_label_id", false,
          listOf("label_id"), listOf("ASC")))
      val _infoFavoriteQuariRix: q_2 =
          q_2("favorite_to_meal_label", _columnsFavoriteQuariRix,
          _foreignKeysFavoriteQuariRix, _indicesFavoriteQuariRix)
      val _existingFavoriteQuariRix: q_2 =
          q_2.b_2.a(connection, "favorite_to_meal_label")
      if (!_infoFavoriteQuariRix.equals(_existingFavoriteQuariRix)) {
        return B_2.a_2(false,
            "favorite_to_meal_label(com.veltelio.uniwell.data.db.entity.relations.FavoriteToMealLabelRelation).\n Expected:\n" +
            _infoFavoriteQuariRix + "\n Found:\n" + _existingFavoriteQuariRix)
      }
      // date is given 1 and eating_type 2 as the first argument, although eating_type is put into
      // the map first. Put order and that argument are independent.
      val _columnsTodayMealCategoryEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsTodayMealCategoryEntity.put("eating_type", q_2.a_2(2, 1, "eating_type", "TEXT",
          null, true))
      _columnsTodayMealCategoryEntity.put("date", q_2.a_2(1, 1, "date", "TEXT", null, true))
      val _foreignKeysTodayMealCategoryEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesTodayMealCategoryEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoTodayMealCategoryEntity: q_2 =
          q_2("today_meal_category", _columnsTodayMealCategoryEntity,
          _foreignKeysTodayMealCategoryEntity, _indicesTodayMealCategoryEntity)
      val _existingTodayMealCategoryEntity: q_2 =
          q_2.b_2.a(connection, "today_meal_category")
      if (!_infoTodayMealCategoryEntity.equals(_existingTodayMealCategoryEntity)) {
        return B_2.a_2(false,
            "today_meal_category(com.veltelio.uniwell.feature.diary.data.datasource.local.db.entities.TodayMealCategoryEntity).\n Expected:\n" +
            _infoTodayMealCategoryEntity + "\n Found:\n" + _existingTodayMealCategoryEntity)
      }
      // expiresAt, source and entityId pass false as the last argument.
      val _columnsProductAccessEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsProductAccessEntity.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsProductAccessEntity.put("type", q_2.a_2(0, 1, "type", "TEXT", null, true))
      _columnsProductAccessEntity.put("expiresAt", q_2.a_2(0, 1, "expiresAt", "TEXT", null,
          false))
      _columnsProductAccessEntity.put("source", q_2.a_2(0, 1, "source", "TEXT", null, false))
      _columnsProductAccessEntity.put("entityId", q_2.a_2(0, 1, "entityId", "INTEGER", null,
          false))
      val _foreignKeysProductAccessEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesProductAccessEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoProductAccessEntity: q_2 =
          q_2("product_access", _columnsProductAccessEntity,
          _foreignKeysProductAccessEntity, _indicesProductAccessEntity)
      val _existingProductAccessEntity: q_2 =
          q_2.b_2.a(connection, "product_access")
      if (!_infoProductAccessEntity.equals(_existingProductAccessEntity)) {
        return B_2.a_2(false,
            "product_access(com.veltelio.uniwell.feature.productAccess.data.datasource.local.db.entity.ProductAccessEntity).\n Expected:\n" +
            _infoProductAccessEntity + "\n Found:\n" + _existingProductAccessEntity)
      }
      // program_type_analytics_name passes false, and analytics_name passes true.
      val _columnsWorkout2Extended: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsWorkout2Extended.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      _columnsWorkout2Extended.put("analytics_name", q_2.a_2(0, 1, "analytics_name", "TEXT",
          null, true))
      _columnsWorkout2Extended.put("program_type_analytics_name",
          q_2.a_2(0, 1, "program_type_analytics_name", "TEXT", null, false))
      val _foreignKeysWorkout2Extended: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesWorkout2Extended: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoWorkout2Extended: q_2 =
          q_2("workout2_extended", _columnsWorkout2Extended,
          _foreignKeysWorkout2Extended, _indicesWorkout2Extended)
      val _existingWorkout2Extended: q_2 =
          q_2.b_2.a(connection, "workout2_extended")
      if (!_infoWorkout2Extended.equals(_existingWorkout2Extended)) {
        return B_2.a_2(false,
            "workout2_extended(com.veltelio.uniwell.data.db.entity.workout.workout2.Workout2ExtendedEntity).\n Expected:\n" +
            _infoWorkout2Extended + "\n Found:\n" + _existingWorkout2Extended)
      }
      // A table with a single id column, checked the same way as custom_recipe_content_group.
      val _columnsConversationEntityModel: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsConversationEntityModel.put("id", q_2.a_2(1, 1, "id", "TEXT", null, true))
      val _foreignKeysConversationEntityModel: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesConversationEntityModel: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoConversationEntityModel: q_2 =
          q_2("um_conversation", _columnsConversationEntityModel,
          _foreignKeysConversationEntityModel, _indicesConversationEntityModel)
      val _existingConversationEntityModel: q_2 =
          q_2.b_2.a(connection, "um_conversation")
      if (!_infoConversationEntityModel.equals(_existingConversationEntityModel)) {
        return B_2.a_2(false,
            "um_conversation(com.veltelio.uniwell.feature.consultation.conversation.um.data.db.entities.ConversationEntityModel).\n Expected:\n" +
            _infoConversationEntityModel + "\n Found:\n" + _existingConversationEntityModel)
      }
      // Integer id plus one INTEGER column, has_consultations_fasting_tips.
      val _columnsUmInfoEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsUmInfoEntity.put("id", q_2.a_2(1, 1, "id", "INTEGER", null, true))
      _columnsUmInfoEntity.put("has_consultations_fasting_tips",
          q_2.a_2(0, 1, "has_consultations_fasting_tips", "INTEGER", null, true))
      val _foreignKeysUmInfoEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesUmInfoEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoUmInfoEntity: q_2 =
          q_2("features_availability_um_info", _columnsUmInfoEntity,
          _foreignKeysUmInfoEntity, _indicesUmInfoEntity)
      val _existingUmInfoEntity: q_2 =
          q_2.b_2.a(connection, "features_availability_um_info")
      if (!_infoUmInfoEntity.equals(_existingUmInfoEntity)) {
        return B_2.a_2(false,
            "features_availability_um_info(com.veltelio.uniwell.feature.availability.um.api.db.entity.FeaturesAvailabilityInfoEntity).\n Expected:\n" +
            _infoUmInfoEntity + "\n Found:\n" + _existingUmInfoEntity)
      }
      // close_time passes false as the last argument, while open_time passes true.
      val _columnsChatSessionEntity: MutableMap<String, q_2.a_2> = LinkedHashMap()
      _columnsChatSessionEntity.put("session_id", q_2.a_2(1, 1, "session_id", "INTEGER", null,
          true))
      _columnsChatSessionEntity.put("open_time", q_2.a_2(0, 1, "open_time", "INTEGER", null,
          true))
      _columnsChatSessionEntity.put("close_time", q_2.a_2(0, 1, "close_time", "INTEGER", null,
          false))
      val _foreignKeysChatSessionEntity: MutableSet<q_2.c_2> = LinkedHashSet()
      val _indicesChatSessionEntity: MutableSet<q_2.d_2> = LinkedHashSet()
      val _infoChatSessionEntity: q_2 =
          q_2("consultation_chat_session", _columnsChatSessionEntity,
          _foreignKeysChatSessionEntity, _indicesChatSessionEntity)
      val _existingChatSessionEntity: q_2 =
          q_2.b_2.a(connection, "consultation_chat_session")
      if (!_infoChatSessionEntity.equals(_existingChatSessionEntity)) {
        return B_2.a_2(false,
            "consultation_chat_session(com.veltelio.uniwell.feature.chat.session.data.db.entities.ChatSessionEntity).\n Expected:\n" +
            _infoChatSessionEntity + "\n Found:\n" + _existingChatSessionEntity)
      }
      // Reached only when every table above compared equal. The success result carries a null
      // message, so callers should read the message only on failure.
      return B_2.a_2(true, null)
    }
  }
}
