package app.database2

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veltelio.uniwell.app.AppDatabase_Impl

// Room open-helper delegate of the app database.
public class AppDatabaseDelegate(
  public val database: AppDatabase_Impl,
  version: Int,
  identityHash: String,
  legacyIdentityHash: String,
) : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
  /**
   * Drops every table of this schema, and is what a destructive reset runs before the schema is
   * rebuilt. The IF EXISTS clause means a table that is already gone raises no error, so a partial
   * or repeated run still completes. A table added to the schema must also be listed here, or it
   * survives the reset with its old data and layout. The order follows the schema declaration, not
   * the foreign keys. For example, `meal_plan` is dropped before `meal_plan_days`.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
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
    // The string is split over two lines only for length. It is still a single DROP statement.
    connection.execSQL(
        "DROP TABLE IF EXISTS `favorite_eating_group_to_favorite_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `favorite_meal_course_to_eating_group_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `ingredient_to_favorite_meal_course_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_set_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_super_set_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_content_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `workout2_super_set_round`")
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
    connection.execSQL("DROP TABLE IF EXISTS `consultation_chat_session`")
  }
  
  /**
   * Empty body, so creating the database runs no extra statements here.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }
  
  public override fun onOpen(connection: SQLiteConnection) {
    // Foreign-key enforcement in SQLite is off by default and is set per connection, so it is
    // switched on every time a connection opens. Without it, declared foreign keys and their
    // cascades are not enforced on this connection.
    connection.execSQL("PRAGMA foreign_keys = ON")
    database.internalInitInvalidationTracker(connection)
  }
  
  /**
   * Empty body, so nothing runs on the connection before a migration starts.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
  }
  
  public override fun onPostMigrate(connection: SQLiteConnection) {
    // Room's helper removes the FTS sync triggers after migration. This keeps triggers built for
    // an older schema from firing against tables whose shape a migration changed.
    dropFtsSyncTriggers(connection)
  }
}
