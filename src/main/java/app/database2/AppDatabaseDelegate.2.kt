package app.database2

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Opens the schema for Room: the version and identity hashes passed here are checked against the
 * hash stored in room_master_table. A mismatch means the database file does not match this schema.
 */
class AppDatabaseDelegate(
    version: Int,
    identityHash: String,
    legacyIdentityHash: String,
) : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    // Creates every table and index of the schema and stores the schema identity hash in room_master_table.
    override fun createAllTables(connection: SQLiteConnection) {
        // All amounts are stored as a REAL value plus a TEXT unit column (for example
        // weight_amount and weight_amount_type). The two columns must always be written together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `weight_amount` REAL NOT NULL, `weight_amount_type` TEXT NOT NULL, `height_amount` REAL NOT NULL, `height_amount_type` TEXT NOT NULL, `starting_weight_amount` REAL NOT NULL, `starting_weight_amount_type` TEXT NOT NULL, `target_weight_amount` REAL NOT NULL, `target_weight_amount_type` TEXT NOT NULL, `water_amount` REAL NOT NULL, `water_amount_type` TEXT NOT NULL, `email` TEXT NOT NULL, `bmi` REAL NOT NULL, `bmi_label` TEXT NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `locale` TEXT NOT NULL, `region` TEXT NOT NULL, `registration_date` TEXT NOT NULL, `measurement_unit` TEXT NOT NULL, `workouts_total_duration` INTEGER NOT NULL, `workouts_total_count` INTEGER NOT NULL, `workouts_latest_streak` INTEGER NOT NULL, `meal_plan_paid` INTEGER NOT NULL, `workout_paid` INTEGER NOT NULL, `workout_duration_days` INTEGER NOT NULL, `animal_food_preference` TEXT NOT NULL, `essential_weight_amount` REAL NOT NULL, `essential_weight_amount_type` TEXT NOT NULL, `timezone` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // start_date and updated_date_time may be NULL, so readers must cope with a plan that has
        // no start yet. profile_id has no foreign key, so a plan may outlive its profile row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan` (`id` TEXT NOT NULL, `start_date` TEXT, `updated_date_time` TEXT, `duration_days` INTEGER NOT NULL, `profile_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_days` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The UNIQUE index allows only one meal_plan_days row per date. Inserting a second row
        // with the same date fails unless the insert uses a conflict strategy.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meal_plan_days_date` ON `meal_plan_days` (`date`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meals` (`id` TEXT NOT NULL, `position` INTEGER, `name` TEXT NOT NULL, `tracker_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // meal_id, day_id and sub_name default to '' so that rows inserted without them still
        // satisfy NOT NULL. Because of this default, '' must not be treated as a real meal or day
        // id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_courses` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `customRecipeId` TEXT, `meal_id` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL, `image_url` TEXT, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `day_id` TEXT NOT NULL DEFAULT '', `tracked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `eating_time` TEXT, `user_rating` INTEGER, `has_swaps` INTEGER NOT NULL, `sub_name` TEXT NOT NULL DEFAULT '', `portion` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Both sides cascade on delete, so removing a day or a meal also removes its links.
        // position orders meals within a day but is not part of the key, so one meal appears at
        // most once per day.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_to_day_relation` (`day_id` TEXT NOT NULL, `meal_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`day_id`, `meal_id`), FOREIGN KEY(`day_id`) REFERENCES `meal_plan_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_to_day_relation_day_id` ON `meal_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_to_day_relation_meal_id` ON `meal_to_day_relation` (`meal_id`)")
        // Only day_id has a foreign key. ingredient_calculation_id is not enforced against
        // ingredients, so orphaned links can remain after an ingredient is removed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_to_day_relation` (`day_id` TEXT NOT NULL, `ingredient_calculation_id` TEXT NOT NULL, PRIMARY KEY(`day_id`, `ingredient_calculation_id`), FOREIGN KEY(`day_id`) REFERENCES `meal_plan_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_day_relation_day_id` ON `ingredient_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_day_relation_ingredient_calculation_id` ON `ingredient_to_day_relation` (`ingredient_calculation_id`)")
        // calculation_id, not ingredient_id, is the key, so the same ingredient can appear in
        // several rows with different calculations.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`calculation_id` TEXT NOT NULL, `ingredient_id` TEXT NOT NULL, `name` TEXT NOT NULL, `calories` INTEGER NOT NULL, `amount` REAL NOT NULL, `amount_type` TEXT NOT NULL, `extra_amount` REAL, `extra_amount_type` TEXT, `brand_name` TEXT, `is_ready_to_eat` INTEGER NOT NULL, `type` TEXT NOT NULL, `courseId` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Only category_id cascades. Deleting an ingredient leaves its category links in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_to_category_relation` (`category_id` TEXT NOT NULL, `ingredient_calculation_id` TEXT NOT NULL, PRIMARY KEY(`category_id`, `ingredient_calculation_id`), FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_category_relation_category_id` ON `ingredient_to_category_relation` (`category_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_category_relation_ingredient_calculation_id` ON `ingredient_to_category_relation` (`ingredient_calculation_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `duration` INTEGER NOT NULL, `short_rest_duration` INTEGER NOT NULL, `exercise_count` INTEGER NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `perfect_match` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_days` (`id` TEXT NOT NULL, `day_number` INTEGER NOT NULL, `completed_workout` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Deleting either a workout day or a workout removes the link row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_to_day_relation` (`day_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, PRIMARY KEY(`day_id`, `workout_id`), FOREIGN KEY(`day_id`) REFERENCES `workout_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_to_day_relation_day_id` ON `workout_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_to_day_relation_workout_id` ON `workout_to_day_relation` (`workout_id`)")
        // This references exercises and workout_set, which are created further down. SQLite
        // accepts a foreign key to a table that does not exist yet and checks it only when rows
        // change, so this order is valid as long as both tables exist before any insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_to_workout_set_relation` (`exercise_id` TEXT NOT NULL, `workout_set_id` TEXT NOT NULL, PRIMARY KEY(`exercise_id`, `workout_set_id`), FOREIGN KEY(`exercise_id`) REFERENCES `exercises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_set_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_workout_set_relation_exercise_id` ON `exercise_to_workout_set_relation` (`exercise_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_workout_set_relation_workout_set_id` ON `exercise_to_workout_set_relation` (`workout_set_id`)")
        // This references exercises, which is created further down. That is allowed for the same
        // reason as above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_to_category_relation` (`exercise_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`exercise_id`, `category_id`), FOREIGN KEY(`exercise_id`) REFERENCES `exercises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `exercise_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_category_relation_exercise_id` ON `exercise_to_category_relation` (`exercise_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_to_category_relation_category_id` ON `exercise_to_category_relation` (`category_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_category_to_day_relation` (`day_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`day_id`, `category_id`), FOREIGN KEY(`day_id`) REFERENCES `workout_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `exercise_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_category_to_day_relation_day_id` ON `exercise_category_to_day_relation` (`day_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_category_to_day_relation_category_id` ON `exercise_category_to_day_relation` (`category_id`)")
        // The video and voice-over URLs are nullable, so an exercise may have no media at all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `description` TEXT NOT NULL, `is_dark` INTEGER NOT NULL, `set_units` TEXT NOT NULL, `video_start_url` TEXT, `video_main_url` TEXT, `voice_over_name_url` TEXT, `voice_over_details_url` TEXT, `voice_over_duration_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voice_over` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `asset_url` TEXT, `type` TEXT NOT NULL, `extra_index` INTEGER, PRIMARY KEY(`id`))")
        // profile_id has no foreign key. essential and is_starting are stored as INTEGER 0/1
        // flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weight_history` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `weight_amount` REAL NOT NULL, `weight_amount_type` TEXT NOT NULL, `essential` INTEGER NOT NULL, `is_starting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_to_category_relation` (`article_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`article_id`, `category_id`), FOREIGN KEY(`article_id`) REFERENCES `articles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `article_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_category_relation_article_id` ON `article_to_category_relation` (`article_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_category_relation_category_id` ON `article_to_category_relation` (`category_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_content` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `time` TEXT, `days` TEXT, PRIMARY KEY(`id`))")
        // Deleting a reminder also deletes all of its content rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders_content` (`id` TEXT NOT NULL, `reminder_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `deep_link` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`reminder_id`) REFERENCES `reminders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_content_reminder_id` ON `reminders_content` (`reminder_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swap_meal_courses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `is_favorite` INTEGER NOT NULL, `cookingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Deleting either the swap course or the meal course removes the pairing.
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
        // AUTOINCREMENT never reuses a row_id, even after rows are deleted, so row_id can be used
        // as an ever-increasing insertion order.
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
        // first_rest_id and regular_rest_id point at workout_rest rows but have no foreign key.
        // Either may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_set` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `reps` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `position` INTEGER NOT NULL, `first_rest_id` TEXT, `regular_rest_id` TEXT, PRIMARY KEY(`id`))")
        // Both columns reference workout_set, so a set is linked to a superset that is itself a
        // workout_set row. Deleting either one drops the link.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exercise_set_to_superset_relation` (`exercise_set_id` TEXT NOT NULL, `superset_id` TEXT NOT NULL, PRIMARY KEY(`exercise_set_id`, `superset_id`), FOREIGN KEY(`exercise_set_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`superset_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_set_to_superset_relation_exercise_set_id` ON `exercise_set_to_superset_relation` (`exercise_set_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_set_to_superset_relation_superset_id` ON `exercise_set_to_superset_relation` (`superset_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_set_to_workout_relation` (`workout_set_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, PRIMARY KEY(`workout_set_id`, `workout_id`), FOREIGN KEY(`workout_set_id`) REFERENCES `workout_set`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_to_workout_relation_workout_set_id` ON `workout_set_to_workout_relation` (`workout_set_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_to_workout_relation_workout_id` ON `workout_set_to_workout_relation` (`workout_id`)")
        // `index` is backtick-quoted because INDEX is an SQL keyword. Queries on this column must
        // quote it the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `achievements` (`id` TEXT NOT NULL, `weight_goal_id` INTEGER, `name` TEXT NOT NULL, `image_url` TEXT, `icon_url` TEXT, `icon_title` TEXT NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `target` INTEGER NOT NULL, `index` INTEGER NOT NULL, `profile_id` TEXT NOT NULL, `target_relative` INTEGER NOT NULL, `share_link` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`iso_code` TEXT NOT NULL, `configuration_id` TEXT NOT NULL, PRIMARY KEY(`iso_code`))")
        // The diary is keyed by its date text, so there is at most one diary row per date string.
        // Dates must always use one format, or the same day will yield separate rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`workout_id` TEXT, `achievement_id` TEXT, `tracked_weight_amount` REAL, `tracked_weight_amount_type` TEXT, `nutrition_recommended_calories` REAL NOT NULL, `nutrition_recommended_calories_type` TEXT NOT NULL, `nutrition_recommended_carbs_min` REAL NOT NULL, `nutrition_recommended_carbs_max` REAL NOT NULL, `nutrition_recommended_carbs_type` TEXT NOT NULL, `nutrition_recommended_fats_min` REAL NOT NULL, `nutrition_recommended_fats_max` REAL NOT NULL, `nutrition_recommended_fats_type` TEXT NOT NULL, `nutrition_recommended_proteins_min` REAL NOT NULL, `nutrition_recommended_proteins_max` REAL NOT NULL, `nutrition_recommended_proteins_type` TEXT NOT NULL, `nutrition_tracked_calories` REAL NOT NULL, `nutrition_tracked_calories_type` TEXT NOT NULL, `nutrition_tracked_carbs_min` REAL NOT NULL, `nutrition_tracked_carbs_max` REAL NOT NULL, `nutrition_tracked_carbs_type` TEXT NOT NULL, `nutrition_tracked_fats_min` REAL NOT NULL, `nutrition_tracked_fats_max` REAL NOT NULL, `nutrition_tracked_fats_type` TEXT NOT NULL, `nutrition_tracked_proteins_min` REAL NOT NULL, `nutrition_tracked_proteins_max` REAL NOT NULL, `nutrition_tracked_proteins_type` TEXT NOT NULL, `water_tracker_total` REAL NOT NULL, `water_tracker_total_type` TEXT NOT NULL, `water_tracker_tracked` REAL NOT NULL, `water_tracker_tracked_type` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracker_food` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `serving_label` TEXT NOT NULL, `tags` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracked_food_record` (`id` TEXT NOT NULL, `food_id` TEXT NOT NULL, `tracked_serving_id` TEXT NOT NULL, `tracked_serving_amount` REAL NOT NULL, `diary_id` TEXT NOT NULL, `diary_eating_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `articles_feed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `servings` (`id` TEXT NOT NULL, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `serving_to_tracker_food_relation` (`serving_id` TEXT NOT NULL, `tracker_food_id` TEXT NOT NULL, PRIMARY KEY(`serving_id`, `tracker_food_id`), FOREIGN KEY(`serving_id`) REFERENCES `servings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tracker_food_id`) REFERENCES `tracker_food`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_serving_to_tracker_food_relation_serving_id` ON `serving_to_tracker_food_relation` (`serving_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_serving_to_tracker_food_relation_tracker_food_id` ON `serving_to_tracker_food_relation` (`tracker_food_id`)")
        // The UNIQUE index on workout_id keeps one completion row per workout, whatever its date.
        // A second insert for the same workout fails unless it replaces the existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout_complete` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `completed_workout` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_complete_workout_id` ON `workout_complete` (`workout_id`)")
        // diary_id refers to diary.date, which is the diary's primary key, rather than to an id
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_to_diary_relation` (`article_id` TEXT NOT NULL, `diary_id` TEXT NOT NULL, PRIMARY KEY(`article_id`, `diary_id`), FOREIGN KEY(`article_id`) REFERENCES `articles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`diary_id`) REFERENCES `diary`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_diary_relation_article_id` ON `article_to_diary_relation` (`article_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_article_to_diary_relation_diary_id` ON `article_to_diary_relation` (`diary_id`)")
        // splitKey has no unique constraint, so the same key may be stored more than once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `splits` (`splitsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `splitKey` TEXT NOT NULL, `splitValue` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_courses` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `share_image_url` TEXT, `cover_url` TEXT, `status` TEXT NOT NULL, `progress_total` INTEGER NOT NULL, `progress_completed` INTEGER NOT NULL, `next_lesson_id` TEXT NOT NULL, `share_link` TEXT, `description` TEXT, `views_count` INTEGER, `audioSupported` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_group_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_type` TEXT NOT NULL, `item_id` TEXT NOT NULL, `item_type` TEXT NOT NULL)")
        // `order` is backtick-quoted because ORDER is an SQL keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slides` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `bg_image_url` TEXT, `content` TEXT, `vertical_alignment` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `utc_time` TEXT NOT NULL, `course_id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL)")
        // This row's own id is also a foreign key into lessons_changing_data, so each extended row
        // shares its id with a changing-data row. Unlike the other tables, ON UPDATE CASCADE is
        // used here, so renaming a lesson id in the parent rewrites these rows too. lessons_short
        // and lessons_changing_data are created further down, which is allowed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons_extended_data` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `position` INTEGER, `totalLessons` INTEGER, `next_lesson_id` TEXT, `prev_lesson_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons_short`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`id`) REFERENCES `lessons_changing_data`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // This index duplicates lookups on the primary key column id. It is kept because it is
        // part of the schema that the identity hash covers.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_extended_data_id` ON `lessons_extended_data` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_extended_data_lesson_id` ON `lessons_extended_data` (`lesson_id`)")
        // When lessons_short.id changes or is deleted, these rows follow. That change then
        // cascades on into lessons_extended_data.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons_changing_data` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `rating` INTEGER, `progress` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons_short`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_changing_data_lesson_id` ON `lessons_changing_data` (`lesson_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weight_goals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` TEXT NOT NULL, `weight_start` REAL NOT NULL, `weight_start_type` TEXT NOT NULL, `weight_end` REAL NOT NULL, `weight_end_type` TEXT NOT NULL, `is_completed` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `weight_chart_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `weight_amount` REAL NOT NULL, `weight_amount_type` TEXT NOT NULL, `previousPeriod` INTEGER NOT NULL, `period` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites_meal_content_group` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // preparation_steps is a NOT NULL TEXT column here, while a separate preparation_steps
        // table also exists. The two are unrelated at the schema level.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_meal_course` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `preparation_steps` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `eating_time` TEXT, `user_rating` INTEGER, PRIMARY KEY(`id`))")
        // eating_group_id references meals.id, not eating_groups.id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_eating_group_to_favorite_group_relation` (`eating_group_id` TEXT NOT NULL, `favorite_group_id` TEXT NOT NULL, PRIMARY KEY(`eating_group_id`, `favorite_group_id`), FOREIGN KEY(`favorite_group_id`) REFERENCES `favorites_meal_content_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_eating_group_to_favorite_group_relation_eating_group_id` ON `favorite_eating_group_to_favorite_group_relation` (`eating_group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_eating_group_to_favorite_group_relation_favorite_group_id` ON `favorite_eating_group_to_favorite_group_relation` (`favorite_group_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_meal_course_to_eating_group_relation` (`course_id` TEXT NOT NULL, `eating_group_id` TEXT NOT NULL, PRIMARY KEY(`course_id`, `eating_group_id`), FOREIGN KEY(`course_id`) REFERENCES `favorite_meal_course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_meal_course_to_eating_group_relation_course_id` ON `favorite_meal_course_to_eating_group_relation` (`course_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_meal_course_to_eating_group_relation_eating_group_id` ON `favorite_meal_course_to_eating_group_relation` (`eating_group_id`)")
        // ingredient_id references ingredients.calculation_id, the key of that table, not
        // ingredients.ingredient_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredient_to_favorite_meal_course_relation` (`favorite_id` TEXT NOT NULL, `ingredient_id` TEXT NOT NULL, PRIMARY KEY(`favorite_id`, `ingredient_id`), FOREIGN KEY(`favorite_id`) REFERENCES `favorite_meal_course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`ingredient_id`) REFERENCES `ingredients`(`calculation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_favorite_meal_course_relation_favorite_id` ON `ingredient_to_favorite_meal_course_relation` (`favorite_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredient_to_favorite_meal_course_relation_ingredient_id` ON `ingredient_to_favorite_meal_course_relation` (`ingredient_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_set_entity` (`calculation_id` TEXT NOT NULL, `duration_sec` INTEGER NOT NULL, `sets` INTEGER NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_super_set_entity` (`calculation_id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_content_relation` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, `calculation_id` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_super_set_round` (`id` TEXT NOT NULL, `super_set_calculation_id` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration_sec` INTEGER NOT NULL, `calories_value` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_playing_item_entity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `video_main_url` TEXT, `voice_over_name_url` TEXT, `voice_over_details_url` TEXT, `name` TEXT, `has_countdown` INTEGER NOT NULL, `set_units` TEXT NOT NULL, `is_dark` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key is (round_id, index), so each position in a round holds exactly one playing
        // item. The same item may still repeat at other positions.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_round_content_relation` (`round_id` TEXT NOT NULL, `playing_item_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, `reps` INTEGER NOT NULL, PRIMARY KEY(`round_id`, `index`), FOREIGN KEY(`round_id`) REFERENCES `workout2_super_set_round`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playing_item_id`) REFERENCES `workout2_playing_item_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_round_content_relation_round_id` ON `workout2_round_content_relation` (`round_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_round_content_relation_playing_item_id` ON `workout2_round_content_relation` (`playing_item_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_round_content_relation_index` ON `workout2_round_content_relation` (`index`)")
        // This is keyed by position in the same way as the round table. Deleting a set or a
        // playing item removes its entries.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_set_content_relation` (`set_calculation_id` TEXT NOT NULL, `playing_item_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, `reps` INTEGER NOT NULL, PRIMARY KEY(`set_calculation_id`, `index`), FOREIGN KEY(`set_calculation_id`) REFERENCES `workout2_set_entity`(`calculation_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playing_item_id`) REFERENCES `workout2_playing_item_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_set_content_relation_set_calculation_id` ON `workout2_set_content_relation` (`set_calculation_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_set_content_relation_playing_item_id` ON `workout2_set_content_relation` (`playing_item_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_workout2_set_content_relation_index` ON `workout2_set_content_relation` (`index`)")
        // These link workout2 rows, not workouts rows, to the shared workout_equipment table.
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
        // Only eating_group_id has a foreign key. meal_id is not checked against any table.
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
        // The primary key lists group_id before id, so lookups by group use the key itself. The
        // separate id index serves lookups by course.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meal_group_to_meal_course_relation` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `id`), FOREIGN KEY(`id`) REFERENCES `meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `meal_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_group_to_meal_course_relation_group_id` ON `meal_group_to_meal_course_relation` (`group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_group_to_meal_course_relation_id` ON `meal_group_to_meal_course_relation` (`id`)")
        // All three columns form the key, so one swap course can sit in a group for several meal
        // courses. Deleting any of the three parents removes the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swap_course_to_meal_group` (`meal_id` TEXT NOT NULL, `id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`, `meal_id`), FOREIGN KEY(`id`) REFERENCES `swap_meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `meal_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_id`) REFERENCES `meal_courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_group_id` ON `swap_course_to_meal_group` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_group_group_id` ON `swap_course_to_meal_group` (`group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_swap_course_to_meal_group_meal_id` ON `swap_course_to_meal_group` (`meal_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `learn_trending_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` TEXT NOT NULL, `item_type` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `map_scores` (`type` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe_content_group` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // custom_recipe_id is the key, and the separate id column may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe` (`custom_recipe_id` TEXT NOT NULL, `id` TEXT, `name` TEXT NOT NULL, `image` TEXT, `calories_amount` REAL NOT NULL, `calories_amount_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `proteins_amount` REAL NOT NULL, `proteins_amount_type` TEXT NOT NULL, `carbs_amount` REAL NOT NULL, `carbs_amount_type` TEXT NOT NULL, `fats_amount` REAL NOT NULL, `fats_amount_type` TEXT NOT NULL, `preparation_steps` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `eating_time` TEXT, `user_rating` INTEGER, PRIMARY KEY(`custom_recipe_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe_eating_group_to_custom_recipe_group_relation` (`eating_group_id` TEXT NOT NULL, `custom_recipe_group_id` TEXT NOT NULL, PRIMARY KEY(`eating_group_id`, `custom_recipe_group_id`), FOREIGN KEY(`custom_recipe_group_id`) REFERENCES `custom_recipe_content_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_eating_group_to_custom_recipe_group_relation_eating_group_id` ON `custom_recipe_eating_group_to_custom_recipe_group_relation` (`eating_group_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_eating_group_to_custom_recipe_group_relation_custom_recipe_group_id` ON `custom_recipe_eating_group_to_custom_recipe_group_relation` (`custom_recipe_group_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_recipe_meal_course_to_eating_group_relation` (`custom_recipe_id` TEXT NOT NULL, `eating_group_id` TEXT NOT NULL, PRIMARY KEY(`custom_recipe_id`, `eating_group_id`), FOREIGN KEY(`custom_recipe_id`) REFERENCES `custom_recipe`(`custom_recipe_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eating_group_id`) REFERENCES `meals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_meal_course_to_eating_group_relation_custom_recipe_id` ON `custom_recipe_meal_course_to_eating_group_relation` (`custom_recipe_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_recipe_meal_course_to_eating_group_relation_eating_group_id` ON `custom_recipe_meal_course_to_eating_group_relation` (`eating_group_id`)")
        // id is a plain INTEGER key without AUTOINCREMENT, so callers choose the id. A fixed id
        // keeps the table to one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fasting_onboard_table` (`id` INTEGER NOT NULL, `onboard_step_id` TEXT NOT NULL, `onboard_selected_fasting_plan_id` TEXT, `onboard_primary_selected_fasting_plan_id` TEXT, `onboard_is_plan_opened_in_depth` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_subscription` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` TEXT NOT NULL, `payment_provider` TEXT NOT NULL, `status` TEXT NOT NULL, `expired_at` TEXT, `product_id` TEXT NOT NULL)")
        // Only one subscription row is allowed per product_id. Re-inserting a product needs a
        // replace or an update.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_subscription_product_id` ON `user_subscription` (`product_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_achievements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `achievement_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `animation` TEXT, `status` TEXT NOT NULL, `entityId` INTEGER, `type` TEXT NOT NULL, `progress_total_steps` INTEGER, `progress_completed_steps` INTEGER, `button_title` TEXT, `button_url` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_achievements` (`type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `titleKey` TEXT, `bodyKey` TEXT, `buttonTextKey` TEXT, `surveyId` TEXT NOT NULL, `locale` TEXT, `day` INTEGER NOT NULL, `count` INTEGER NOT NULL, `goal` TEXT, PRIMARY KEY(`type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredients_checked` (`calculation_id` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_ingredients` (`calculation_id` TEXT NOT NULL, `ingredient_id` TEXT NOT NULL, `name` TEXT NOT NULL, `calories` INTEGER NOT NULL, `amount` REAL NOT NULL, `amount_type` TEXT NOT NULL, `extra_amount` REAL, `extra_amount_type` TEXT, `brand_name` TEXT, `is_ready_to_eat` INTEGER NOT NULL, `courseId` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`calculation_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_to_meal_label` (`id` TEXT NOT NULL, `label_id` TEXT NOT NULL, PRIMARY KEY(`id`, `label_id`), FOREIGN KEY(`id`) REFERENCES `favorite_meal_course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `meal_label`(`label_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_to_meal_label_id` ON `favorite_to_meal_label` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_to_meal_label_label_id` ON `favorite_to_meal_label` (`label_id`)")
        // The key is (date, eating_type), so there is one entry per meal category per day.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `today_meal_category` (`eating_type` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`date`, `eating_type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `expiresAt` TEXT, `source` TEXT, `entityId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workout2_extended` (`id` TEXT NOT NULL, `analytics_name` TEXT NOT NULL, `program_type_analytics_name` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `um_conversation` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // As with fasting_onboard_table, the caller supplies id, so a fixed id holds a single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `features_availability_um_info` (`id` INTEGER NOT NULL, `has_consultations_fasting_tips` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // close_time stays NULL while a session is still open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `consultation_chat_session` (`session_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `open_time` INTEGER NOT NULL, `close_time` INTEGER)")

        // Room's bookkeeping table holds the schema identity hash that is checked when the
        // database is opened. It is created after the app tables so that it is written last.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so re-running this
        // overwrites the hash instead of adding a second one. The hash must equal the identityHash
        // given to this delegate, or opening the database fails validation.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a972d5adbd900748ec193d3a1b821d02')")
    }

}
