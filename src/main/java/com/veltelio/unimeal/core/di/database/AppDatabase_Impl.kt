/*
 * Implements the Room database behind AppDatabase: it hands out one DAO object per DAO type, tells
 * Room which tables exist, and states which type converters each DAO needs. Each DAO sits in a
 * Kotlin lazy holder that is built with this database, so the first call to an accessor constructs
 * the implementation and later calls return that same object. The create and get overrides are
 * hooks that Room's RoomDatabase base class calls while it sets the database up. Their results
 * decide how the schema is opened, which tables observers can watch, and which converters are
 * paired with which DAO. clearAllTables and createInvalidationTracker name the same set of tables,
 * so a table added to or removed from the schema has to change in both.
 */
package com.veltelio.unimeal.core.di.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import article.ArticleDao
import article.ArticleDao_Impl
import article.ArticlesFeedDao
import article.ArticlesFeedDao_Impl

import mealplan.AssetDao
import mealplan.AssetDao_Impl

import challenge.ChallengeDao
import challenge.ChallengeDao_Impl

import app.callbacks2.DaoQueries
import app.callbacks2.ConfigurationDaoImpl
import configuration.LanguageDao
import configuration.LanguageDao_Impl

import consultation.ConsultationChatDao
import consultation.ConsultationChatDao_Impl

import conversation.ConversationDao
import conversation.ConversationDao_Impl

import converter.DateConverter
import converter.EnumConverter
import converter.JsonConverter
import converter.ListConverter
import converter.MapConverter

import fasting.FastingOnboardDao
import fasting.FastingOnboardDao_Impl

import app.database.FavoriteMealsDao
import app.database.FavoriteQuariRixDaoImpl

import learn.GaldaRaDao
import learn.GaldaRaDao_Impl
import learn.LearnCourseDao
import learn.LearnCourseDao_Impl
import learn.LearnEventDao
import learn.LearnEventDao_Impl
import learn.LearnGroupDao
import learn.LearnGroupDao_Impl
import learn.LessonDao
import learn.LessonDao_Impl

import mapscore.db.MapScoreDao
import mapscore.db.MapScoreDao_Impl

import meal.CategoryDao
import meal.CategoryDao_Impl
import meal.EatingGroupDao
import meal.EatingGroupDao_Impl
import meal.IngredientDao
import meal.IngredientDao_Impl
import meal.KitchenApplianceDao
import meal.KitchenApplianceDao_Impl
import meal.MealCourseDao
import meal.MealCourseDao_Impl
import meal.MealDao
import meal.MealDao_Impl
import meal.MealGroupDao
import meal.MealGroupDao_Impl
import meal.MealLabelDao
import meal.MealLabelDao_Impl
import meal.MealPlanDao
import meal.MealPlanDao_Impl
import meal.MealPlanSettingsDao
import meal.MealPlanSettingsDao_Impl
import meal.NutritionRestrictionDao
import meal.NutritionRestrictionDao_Impl
import meal.ServingDao
import meal.ServingDao_Impl
import meal.SwapMealCourseDao
import meal.SwapMealCourseDao_Impl

import opendelegate.AppDatabaseOpenDelegate

import app.database.ImageResource
import app.database.PreparationStepDao

import productaccess.ProductAccessDao
import productaccess.ProductAccessDao_Impl

import profile.ProfileDao
import profile.ProfileDao_Impl
import profile.WeightDao
import profile.WeightDao_Impl

import purchase.PurchaseDao
import purchase.PurchaseDao_Impl

import recipe.CustomRecipeDao
import recipe.CustomRecipeDao_Impl

import reminder.ReminderDao
import reminder.ReminderDao_Impl

import app.database.ShoppingListDao
import app.database.ShoppingListDaoImpl

import subscription.UserSubscriptionDao
import subscription.UserSubscriptionDao_Impl

import survey.SurveyDao
import survey.SurveyDao_Impl

import tracker.DiaryDao
import tracker.DiaryDao_Impl
import tracker.TrackedFoodRecordDao
import tracker.TrackedFoodRecordDao_Impl
import tracker.TrackerFoodDao
import tracker.TrackerFoodDao_Impl

import tutorial.VideoTutorialDao
import tutorial.VideoTutorialDao_Impl

import workout.AchievementDao
import workout.AchievementDao_Impl
import workout.ExerciseCategoryDao
import workout.ExerciseCategoryDao_Impl
import workout.ExerciseDao
import workout.ExerciseDao_Impl
import workout.ExploreContentDao
import workout.ExploreContentDao_Impl
import workout.MyWorkoutsDao
import workout.MyWorkoutsDao_Impl
import workout.SplitDao
import workout.SplitDao_Impl
import workout.SwappableExerciseDao
import workout.SwappableExerciseDao_Impl
import workout.VoiceOverDao
import workout.VoiceOverDao_Impl
import workout.Workout2Dao
import workout.Workout2Dao_Impl
import workout.WorkoutCompleteDao
import workout.WorkoutCompleteDao_Impl
import workout.WorkoutDao
import workout.WorkoutDao_Impl
import workout.WorkoutDayDao
import workout.WorkoutDayDao_Impl
import workout.WorkoutEquipmentDao
import workout.WorkoutEquipmentDao_Impl
import workout.WorkoutProgramDao
import workout.WorkoutProgramDao_Impl
import workout.WorkoutPropertyDao
import workout.WorkoutPropertyDao_Impl
import workout.WorkoutRestDao
import workout.WorkoutRestDao_Impl
import workout.WorkoutScheduleDao
import workout.WorkoutScheduleDao_Impl
import workout.WorkoutSetDao
import workout.WorkoutSetDao_Impl
import workout.WorkoutSettingsDao
import workout.WorkoutSettingsDao_Impl
import workout.WorkoutWithSwapsDao
import workout.WorkoutWithSwapsDao_Impl

import kotlin.reflect.KClass

/**
 * Subclasses AppDatabase and overrides its abstract DAO accessors and Room's setup hooks. The
 * class has no constructor arguments, and Room's builder finds and instantiates the
 * AppDatabase_Impl class by that name.
 */
class AppDatabase_Impl : AppDatabase() {
    @JvmField val _profileDao: Lazy<ProfileDao> = lazy { ProfileDao_Impl(this) }
    @JvmField val _mealPlanDao: Lazy<MealPlanDao> = lazy { MealPlanDao_Impl(this) }
    @JvmField val _mealDao: Lazy<MealDao> = lazy { MealDao_Impl(this) }
    /**
     * The holder is declared with the interface type MealCourseDao and filled by
     * MealCourseDao_Impl. The quariRixDao accessor further down returns it, so the accessor name
     * and the DAO type differ here.
     */
    @JvmField val _quariRixDao: Lazy<MealCourseDao> = lazy { MealCourseDao_Impl(this) }
    @JvmField val _ingredientDao: Lazy<IngredientDao> = lazy { IngredientDao_Impl(this) }
    @JvmField val _workoutDao: Lazy<WorkoutDao> = lazy { WorkoutDao_Impl(this) }
    @JvmField val _categoryDao: Lazy<CategoryDao> = lazy { CategoryDao_Impl(this) }
    /**
     * This holder is split the same way: swapQuariRixDao returns it, typed as SwapMealCourseDao
     * and built by SwapMealCourseDao_Impl.
     */
    @JvmField val _swapQuariRixDao: Lazy<SwapMealCourseDao> = lazy { SwapMealCourseDao_Impl(this) }
    @JvmField val _workoutDayDao: Lazy<WorkoutDayDao> = lazy { WorkoutDayDao_Impl(this) }
    @JvmField val _exerciseDao: Lazy<ExerciseDao> = lazy { ExerciseDao_Impl(this) }
    @JvmField val _exerciseCategoryDao: Lazy<ExerciseCategoryDao> = lazy { ExerciseCategoryDao_Impl(this) }
    @JvmField val _voiceOverDao: Lazy<VoiceOverDao> = lazy { VoiceOverDao_Impl(this) }
    @JvmField val _workoutPropertyDao: Lazy<WorkoutPropertyDao> = lazy { WorkoutPropertyDao_Impl(this) }
    @JvmField val _workoutEquipmentDao: Lazy<WorkoutEquipmentDao> = lazy { WorkoutEquipmentDao_Impl(this) }
    @JvmField val _workoutSetDao: Lazy<WorkoutSetDao> = lazy { WorkoutSetDao_Impl(this) }
    @JvmField val _learnCourseDao: Lazy<LearnCourseDao> = lazy { LearnCourseDao_Impl(this) }
    @JvmField val _learnGroupDao: Lazy<LearnGroupDao> = lazy { LearnGroupDao_Impl(this) }
    @JvmField val _workoutRestDao: Lazy<WorkoutRestDao> = lazy { WorkoutRestDao_Impl(this) }
    @JvmField val _workoutProgramDao: Lazy<WorkoutProgramDao> = lazy { WorkoutProgramDao_Impl(this) }
    @JvmField val _workoutSettingsDao: Lazy<WorkoutSettingsDao> = lazy { WorkoutSettingsDao_Impl(this) }
    @JvmField val _workoutCompleteDao: Lazy<WorkoutCompleteDao> = lazy { WorkoutCompleteDao_Impl(this) }
    @JvmField val _splitDao: Lazy<SplitDao> = lazy { SplitDao_Impl(this) }
    @JvmField val _exploreContentDao: Lazy<ExploreContentDao> = lazy { ExploreContentDao_Impl(this) }
    @JvmField val _myWorkoutsDao: Lazy<MyWorkoutsDao> = lazy { MyWorkoutsDao_Impl(this) }
    @JvmField val _workout2Dao: Lazy<Workout2Dao> = lazy { Workout2Dao_Impl(this) }
    @JvmField val _swappableExerciseDao: Lazy<SwappableExerciseDao> = lazy { SwappableExerciseDao_Impl(this) }
    @JvmField val _diaryDao: Lazy<DiaryDao> = lazy { DiaryDao_Impl(this) }
    @JvmField val _trackerFoodDao: Lazy<TrackerFoodDao> = lazy { TrackerFoodDao_Impl(this) }
    @JvmField val _articleDao: Lazy<ArticleDao> = lazy { ArticleDao_Impl(this) }
    @JvmField val _articlesFeedDao: Lazy<ArticlesFeedDao> = lazy { ArticlesFeedDao_Impl(this) }
    @JvmField val _workoutScheduleDao: Lazy<WorkoutScheduleDao> = lazy { WorkoutScheduleDao_Impl(this) }
    @JvmField val _lessonDao: Lazy<LessonDao> = lazy { LessonDao_Impl(this) }
    @JvmField val _learnEventDao: Lazy<LearnEventDao> = lazy { LearnEventDao_Impl(this) }
    @JvmField val _workoutWithSwapsDao: Lazy<WorkoutWithSwapsDao> = lazy { WorkoutWithSwapsDao_Impl(this) }
    @JvmField val _weightDao: Lazy<WeightDao> = lazy { WeightDao_Impl(this) }
    @JvmField val _eatingGroupDao: Lazy<EatingGroupDao> = lazy { EatingGroupDao_Impl(this) }
    @JvmField val _servingDao: Lazy<ServingDao> = lazy { ServingDao_Impl(this) }
    @JvmField val _achievementDao: Lazy<AchievementDao> = lazy { AchievementDao_Impl(this) }
    /**
     * The configuration holder is typed as DaoQueries and built by ConfigurationDaoImpl.
     * DaoQueries is also its key in getRequiredTypeConverterClasses, so changing the declared type
     * here also means changing that key.
     */
    @JvmField val _configurationDao: Lazy<DaoQueries> = lazy { ConfigurationDaoImpl(this) }
    @JvmField val _assetDao: Lazy<AssetDao> = lazy { AssetDao_Impl(this) }
    @JvmField val _mealLabelDao: Lazy<MealLabelDao> = lazy { MealLabelDao_Impl(this) }
    @JvmField val _mealGroupDao: Lazy<MealGroupDao> = lazy { MealGroupDao_Impl(this) }
    @JvmField val _languageDao: Lazy<LanguageDao> = lazy { LanguageDao_Impl(this) }
    @JvmField val _kitchenApplianceDao: Lazy<KitchenApplianceDao> = lazy { KitchenApplianceDao_Impl(this) }
    @JvmField val _nutritionRestrictionDao: Lazy<NutritionRestrictionDao> = lazy { NutritionRestrictionDao_Impl(this) }
    @JvmField val _mealPlanSettingsDao: Lazy<MealPlanSettingsDao> = lazy { MealPlanSettingsDao_Impl(this) }
    @JvmField val _galdaRaDao: Lazy<GaldaRaDao> = lazy { GaldaRaDao_Impl(this) }
    /**
     * Typed as FavoriteMealsDao but built by FavoriteQuariRixDaoImpl. The favoriteMealDao accessor
     * returns it, and the converter map pairs FavoriteMealsDao with ListConverter.
     */
    @JvmField val _favoriteMealDao: Lazy<FavoriteMealsDao> = lazy { FavoriteQuariRixDaoImpl(this) }
    @JvmField val _reminderDao: Lazy<ReminderDao> = lazy { ReminderDao_Impl(this) }
    @JvmField val _trackedFoodRecordDao: Lazy<TrackedFoodRecordDao> = lazy { TrackedFoodRecordDao_Impl(this) }
    @JvmField val _challengeDao: Lazy<ChallengeDao> = lazy { ChallengeDao_Impl(this) }
    @JvmField val _purchaseDao: Lazy<PurchaseDao> = lazy { PurchaseDao_Impl(this) }
    /**
     * The holder's declared type is ImageResource, while the object placed in it is a
     * PreparationStepDao. ImageResource is also the key used for this holder in
     * getRequiredTypeConverterClasses.
     */
    @JvmField val _preparationStepDao: Lazy<ImageResource> = lazy { PreparationStepDao(this) }
    @JvmField val _customRecipeDao: Lazy<CustomRecipeDao> = lazy { CustomRecipeDao_Impl(this) }
    @JvmField val _videoTutorialDao: Lazy<VideoTutorialDao> = lazy { VideoTutorialDao_Impl(this) }
    @JvmField val _fastingOnboardDao: Lazy<FastingOnboardDao> = lazy { FastingOnboardDao_Impl(this) }
    @JvmField val _userSubscriptionDao: Lazy<UserSubscriptionDao> = lazy { UserSubscriptionDao_Impl(this) }
    @JvmField val _surveyDao: Lazy<SurveyDao> = lazy { SurveyDao_Impl(this) }
    @JvmField val _mapScoreDao: Lazy<MapScoreDao> = lazy { MapScoreDao_Impl(this) }
    /**
     * ShoppingListDaoImpl is built from this in the same way as the _Impl classes, just as
     * ConfigurationDaoImpl and FavoriteQuariRixDaoImpl are.
     */
    @JvmField val _shoppingListDao: Lazy<ShoppingListDao> = lazy { ShoppingListDaoImpl(this) }
    @JvmField val _productAccessDao: Lazy<ProductAccessDao> = lazy { ProductAccessDao_Impl(this) }
    @JvmField val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }
    /**
     * The holders appear in the same order as the keys of getRequiredTypeConverterClasses, so each
     * holder type can be checked against its converter entry line by line.
     */
    @JvmField val _consultationChatDao: Lazy<ConsultationChatDao> = lazy { ConsultationChatDao_Impl(this) }

    /**
     * Reading value builds ReminderDao_Impl on the first call and returns the cached instance
     * after that. Every accessor in this class follows this pattern, so no DAO is constructed
     * until something asks for it.
     */
    override fun reminderDao(): ReminderDao {
        return _reminderDao.value
    }

    /**
     * Callers that keep the returned WorkoutCompleteDao and callers that call this again work with
     * one and the same object.
     */
    override fun workoutCompleteDao(): WorkoutCompleteDao {
        return _workoutCompleteDao.value
    }

    override fun mealGroupDao(): MealGroupDao {
        return _mealGroupDao.value
    }

    override fun assetDao(): AssetDao {
        return _assetDao.value
    }

    /**
     * Room pairs DateConverter with ArticlesFeedDao, and the converter map below states this for
     * ArticlesFeedDao.
     */
    override fun articlesFeedDao(): ArticlesFeedDao {
        return _articlesFeedDao.value
    }

    override fun diaryDao(): DiaryDao {
        return _diaryDao.value
    }

    override fun workoutScheduleDao(): WorkoutScheduleDao {
        return _workoutScheduleDao.value
    }

    override fun workoutProgramDao(): WorkoutProgramDao {
        return _workoutProgramDao.value
    }

    override fun mealPlanDao(): MealPlanDao {
        return _mealPlanDao.value
    }

    override fun workout2Dao(): Workout2Dao {
        return _workout2Dao.value
    }

    override fun categoryDao(): CategoryDao {
        return _categoryDao.value
    }

    override fun workoutDayDao(): WorkoutDayDao {
        return _workoutDayDao.value
    }

    override fun workoutWithSwapsDao(): WorkoutWithSwapsDao {
        return _workoutWithSwapsDao.value
    }

    /**
     * Returns the SwapMealCourseDao holder. The accessor name uses swapQuariRix, while the
     * interface it returns is SwapMealCourseDao.
     */
    override fun swapQuariRixDao(): SwapMealCourseDao {
        return _swapQuariRixDao.value
    }

    override fun profileDao(): ProfileDao {
        return _profileDao.value
    }

    override fun achievementDao(): AchievementDao {
        return _achievementDao.value
    }

    override fun workoutSettingsDao(): WorkoutSettingsDao {
        return _workoutSettingsDao.value
    }

    /**
     * ArticleDao is one of the DAOs that the converter map pairs with DateConverter.
     */
    override fun articleDao(): ArticleDao {
        return _articleDao.value
    }

    /**
     * LessonDao is the one DAO that the converter map pairs with two converters: EnumConverter and
     * MapConverter.
     */
    override fun lessonDao(): LessonDao {
        return _lessonDao.value
    }

    override fun galdaRaDao(): GaldaRaDao {
        return _galdaRaDao.value
    }

    override fun myWorkoutsDao(): MyWorkoutsDao {
        return _myWorkoutsDao.value
    }

    /**
     * The converter map pairs LearnCourseDao with ListConverter.
     */
    override fun learnCourseDao(): LearnCourseDao {
        return _learnCourseDao.value
    }

    override fun weightDao(): WeightDao {
        return _weightDao.value
    }

    override fun workoutSetDao(): WorkoutSetDao {
        return _workoutSetDao.value
    }

    /**
     * Returns the holder filled by FavoriteQuariRixDaoImpl, typed as FavoriteMealsDao.
     */
    override fun favoriteMealDao(): FavoriteMealsDao {
        return _favoriteMealDao.value
    }

    override fun exerciseCategoryDao(): ExerciseCategoryDao {
        return _exerciseCategoryDao.value
    }

    /**
     * Deletes the rows of every listed table through Room's performClear, leaving the tables
     * themselves in place. The true argument tells Room that the schema has foreign keys, so Room
     * defers foreign-key checks until the clear is finished instead of failing because of the
     * order in which tables are emptied. The list names the same tables as
     * createInvalidationTracker, with challenge_tips and challenge_tips_relation in swapped order,
     * so any new table has to be added to both lists.
     */
    override fun clearAllTables() {
        performClear(true, "profiles", "meal_plan", "meal_plan_days", "meals", "meal_courses", "meal_to_day_relation",
                "ingredient_to_day_relation", "ingredients", "categories", "ingredient_to_category_relation",
                "workouts", "workout_days", "exercise_categories", "workout_to_day_relation",
                "exercise_to_workout_set_relation", "exercise_to_category_relation",
                "exercise_category_to_day_relation", "exercises", "voice_over", "weight_history", "articles",
                "article_categories", "article_to_category_relation", "article_content", "reminders",
                "reminders_content", "swap_meal_courses", "swap_meal_course_to_meal_course_relation", "assets",
                "eating_groups", "workout_property_groups", "workout_properties", "property_to_group_relation",
                "explore_content_group", "property_to_workout_relation", "my_workouts_content_group",
                "workout_equipment", "equipment_to_workout_relation", "configuration", "workout_rest", "workout_set",
                "exercise_set_to_superset_relation", "workout_set_to_workout_relation", "achievements", "languages",
                "workout_program_settings", "workout_settings", "workout_program_elements", "workout_program_date",
                "workout_to_workout_program_date_relation", "diary", "tracker_food", "tracked_food_record",
                "articles_feed", "servings", "serving_to_tracker_food_relation", "workout_complete",
                "article_to_diary_relation", "splits", "learn_courses", "learn_group_entity", "slides", "learn_event",
                "lessons_extended_data", "lessons_changing_data", "weight_goals", "weight_chart_data",
                "favorites_meal_content_group", "favorite_meal_course",
                "favorite_eating_group_to_favorite_group_relation", "favorite_meal_course_to_eating_group_relation",
                "ingredient_to_favorite_meal_course_relation", "workout2_set_entity", "workout2_super_set_entity",
                "workout2_content_relation", "workout2_super_set_round", "workout2", "workout2_playing_item_entity",
                "workout2_round_content_relation", "workout2_set_content_relation",
                "workout2_workout_to_equipment_relation", "workout2_workout_to_property_relation",
                "workout_exercise_to_swappable_exercise_relation", "workout_exercise_to_super_set_relation",
                "workout_swappable_exercise", "workout_swappable_super_set",
                "workout_swappable_super_set_to_content_relation", "workout2_additional_exercise_content_relation",
                "workout2_additional_exercise", "kitchen_appliance", "nutrition_restrictions", "meal_plan_settings",
                "kitchen_appliance_to_mealplan_settings_relation",
                "nutrition_restriction_to_mealplan_settings_relation", "workout_with_swap_content_relation",
                "workout_with_swap_workout_to_equipment_relation", "workout_with_swaps",
                "workout_with_swap_workout_to_property_relation", "meal_to_eating_group_relation", "preparation_time",
                "meal_plan_builder_settings", "nutrition_restriction_set",
                "nutrition_restriction_set_to_mealplan_settings_relation",
                "nutrition_restriction_to_restriction_set_relation", "schedule_workout_properties",
                "property_to_workout_schedule_relation", "preparation_steps", "learn_group_availability",
                "challenge_short", "challenge", "challenge_info", "challenge_tips_relation", "challenge_tips",
                "challenge_promo_items", "purchases", "lessons_short_info", "audio_timing", "audio_lessons",
                "lessons_short", "meal_label", "swap_course_to_meal_label", "learn_categories",
                "learn_categorized_content", "learn_search_history_items", "learn_search_history_queries", "meal_group",
                "meal_group_to_meal_course_relation", "swap_course_to_meal_group", "learn_trending_entity",
                "map_scores", "custom_recipe_content_group", "custom_recipe",
                "custom_recipe_eating_group_to_custom_recipe_group_relation",
                "custom_recipe_meal_course_to_eating_group_relation", "video_tutorial_info", "fasting_onboard_table",
                "user_subscription", "user_achievements", "recent_achievements", "survey", "ingredients_checked",
                "shopping_list_ingredients", "favorite_to_meal_label", "today_meal_category", "product_access",
                "workout2_extended", "um_conversation", "features_availability_um_info", "workout_days_schedule",
                "consultation_chat_session")
    }

    /**
     * Like the other accessors, this leaves construction to the holder. The accessor only reads
     * the cached value.
     */
    override fun splitDao(): SplitDao {
        return _splitDao.value
    }

    /**
     * Returns a new empty list, so Room gets no auto-migrations from this class and never reads
     * the map of specs passed in. This goes with the empty set from
     * getRequiredAutoMigrationSpecClasses.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun exploreContentDao(): ExploreContentDao {
        return _exploreContentDao.value
    }

    /**
     * Builds the tracker that Room uses to tell observers that a table has changed. A watched
     * query that reads a listed table runs again after a write to that table. A table missing from
     * this list is not tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // This map is empty, so no table name is redirected to another table for change tracking.
        val map = LinkedHashMap<String, String>()
        // This map is empty, so no database view is tracked and no view needs its base tables
        // listed here.
        val map2 = LinkedHashMap<String, Set<String>>()
        // The table names are passed as plain strings. For example, a write to meal_courses marks
        // that name as changed, and any observed query that reads meal_courses runs again.
        return InvalidationTracker(this, map, map2, "profiles", "meal_plan", "meal_plan_days", "meals",
                "meal_courses", "meal_to_day_relation", "ingredient_to_day_relation", "ingredients", "categories",
                "ingredient_to_category_relation", "workouts", "workout_days", "exercise_categories",
                "workout_to_day_relation", "exercise_to_workout_set_relation", "exercise_to_category_relation",
                "exercise_category_to_day_relation", "exercises", "voice_over", "weight_history", "articles",
                "article_categories", "article_to_category_relation", "article_content", "reminders",
                "reminders_content", "swap_meal_courses", "swap_meal_course_to_meal_course_relation", "assets",
                "eating_groups", "workout_property_groups", "workout_properties", "property_to_group_relation",
                "explore_content_group", "property_to_workout_relation", "my_workouts_content_group",
                "workout_equipment", "equipment_to_workout_relation", "configuration", "workout_rest", "workout_set",
                "exercise_set_to_superset_relation", "workout_set_to_workout_relation", "achievements", "languages",
                "workout_program_settings", "workout_settings", "workout_program_elements", "workout_program_date",
                "workout_to_workout_program_date_relation", "diary", "tracker_food", "tracked_food_record",
                "articles_feed", "servings", "serving_to_tracker_food_relation", "workout_complete",
                "article_to_diary_relation", "splits", "learn_courses", "learn_group_entity", "slides", "learn_event",
                "lessons_extended_data", "lessons_changing_data", "weight_goals", "weight_chart_data",
                "favorites_meal_content_group", "favorite_meal_course",
                "favorite_eating_group_to_favorite_group_relation", "favorite_meal_course_to_eating_group_relation",
                "ingredient_to_favorite_meal_course_relation", "workout2_set_entity", "workout2_super_set_entity",
                "workout2_content_relation", "workout2_super_set_round", "workout2", "workout2_playing_item_entity",
                "workout2_round_content_relation", "workout2_set_content_relation",
                "workout2_workout_to_equipment_relation", "workout2_workout_to_property_relation",
                "workout_exercise_to_swappable_exercise_relation", "workout_exercise_to_super_set_relation",
                "workout_swappable_exercise", "workout_swappable_super_set",
                "workout_swappable_super_set_to_content_relation", "workout2_additional_exercise_content_relation",
                "workout2_additional_exercise", "kitchen_appliance", "nutrition_restrictions", "meal_plan_settings",
                "kitchen_appliance_to_mealplan_settings_relation",
                "nutrition_restriction_to_mealplan_settings_relation", "workout_with_swap_content_relation",
                "workout_with_swap_workout_to_equipment_relation", "workout_with_swaps",
                "workout_with_swap_workout_to_property_relation", "meal_to_eating_group_relation", "preparation_time",
                "meal_plan_builder_settings", "nutrition_restriction_set",
                "nutrition_restriction_set_to_mealplan_settings_relation",
                "nutrition_restriction_to_restriction_set_relation", "schedule_workout_properties",
                "property_to_workout_schedule_relation", "preparation_steps", "learn_group_availability",
                "challenge_short", "challenge", "challenge_info", "challenge_tips", "challenge_tips_relation",
                "challenge_promo_items", "purchases", "lessons_short_info", "audio_timing", "audio_lessons",
                "lessons_short", "meal_label", "swap_course_to_meal_label", "learn_categories",
                "learn_categorized_content", "learn_search_history_items", "learn_search_history_queries", "meal_group",
                "meal_group_to_meal_course_relation", "swap_course_to_meal_group", "learn_trending_entity",
                "map_scores", "custom_recipe_content_group", "custom_recipe",
                "custom_recipe_eating_group_to_custom_recipe_group_relation",
                "custom_recipe_meal_course_to_eating_group_relation", "video_tutorial_info", "fasting_onboard_table",
                "user_subscription", "user_achievements", "recent_achievements", "survey", "ingredients_checked",
                "shopping_list_ingredients", "favorite_to_meal_label", "today_meal_category", "product_access",
                "workout2_extended", "um_conversation", "features_availability_um_info", "workout_days_schedule",
                "consultation_chat_session")
    }

    override fun eatingGroupDao(): EatingGroupDao {
        return _eatingGroupDao.value
    }

    /**
     * Returns a new AppDatabaseOpenDelegate bound to this database on each call; it is not cached.
     * RoomOpenDelegate is the Room type that receives the create, validate and open callbacks for
     * the schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        return AppDatabaseOpenDelegate(this)
    }

    override fun learnGroupDao(): LearnGroupDao {
        return _learnGroupDao.value
    }

    override fun mealDao(): MealDao {
        return _mealDao.value
    }

    /**
     * Returns the holder filled by ConfigurationDaoImpl, typed as DaoQueries rather than as a type
     * named after configuration.
     */
    override fun configurationDao(): DaoQueries {
        return _configurationDao.value
    }

    override fun workoutRestDao(): WorkoutRestDao {
        return _workoutRestDao.value
    }

    override fun workoutEquipmentDao(): WorkoutEquipmentDao {
        return _workoutEquipmentDao.value
    }

    override fun languageDao(): LanguageDao {
        return _languageDao.value
    }

    /**
     * Returns a new empty set, so no AutoMigrationSpec class is required. This matches the empty
     * list from createAutoMigrations, and adding an auto-migration that needs a spec would change
     * both methods.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun mealLabelDao(): MealLabelDao {
        return _mealLabelDao.value
    }

    override fun workoutPropertyDao(): WorkoutPropertyDao {
        return _workoutPropertyDao.value
    }

    /**
     * Maps each DAO type to the converter classes it relies on, and Room reads this map to pair
     * converter instances with the DAOs that use them. A LinkedHashMap keeps the entries in
     * insertion order. Of the 63 entries, 7 name a converter; the rest share the empty list.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // One shared empty list serves every DAO that needs no converter, so no new list is made
        // per entry.
        val emptyList: List<KClass<*>> = emptyList()
        map.put(ProfileDao::class, emptyList)
        map.put(MealPlanDao::class, emptyList)
        map.put(MealDao::class, emptyList)
        map.put(MealCourseDao::class, emptyList)
        map.put(IngredientDao::class, emptyList)
        map.put(WorkoutDao::class, emptyList)
        map.put(CategoryDao::class, emptyList)
        map.put(SwapMealCourseDao::class, emptyList)
        map.put(WorkoutDayDao::class, emptyList)
        map.put(ExerciseDao::class, emptyList)
        map.put(ExerciseCategoryDao::class, emptyList)
        map.put(VoiceOverDao::class, emptyList)
        map.put(WorkoutPropertyDao::class, emptyList)
        map.put(WorkoutEquipmentDao::class, emptyList)
        map.put(WorkoutSetDao::class, emptyList)
        // LearnCourseDao lists ListConverter, and FavoriteMealsDao does the same further down.
        map.put(LearnCourseDao::class, listOf(ListConverter::class))
        map.put(LearnGroupDao::class, emptyList)
        map.put(WorkoutRestDao::class, emptyList)
        map.put(WorkoutProgramDao::class, emptyList)
        map.put(WorkoutSettingsDao::class, emptyList)
        map.put(WorkoutCompleteDao::class, emptyList)
        map.put(SplitDao::class, emptyList)
        map.put(ExploreContentDao::class, emptyList)
        map.put(MyWorkoutsDao::class, emptyList)
        map.put(Workout2Dao::class, emptyList)
        map.put(SwappableExerciseDao::class, emptyList)
        map.put(DiaryDao::class, emptyList)
        map.put(TrackerFoodDao::class, emptyList)
        // ArticleDao, ArticlesFeedDao and SurveyDao each list DateConverter and nothing else.
        map.put(ArticleDao::class, listOf(DateConverter::class))
        map.put(ArticlesFeedDao::class, listOf(DateConverter::class))
        map.put(WorkoutScheduleDao::class, emptyList)
        // This is the only entry with two converters, listed in the order EnumConverter, then
        // MapConverter.
        map.put(LessonDao::class, listOf(EnumConverter::class, MapConverter::class))
        map.put(LearnEventDao::class, emptyList)
        map.put(WorkoutWithSwapsDao::class, emptyList)
        map.put(WeightDao::class, emptyList)
        map.put(EatingGroupDao::class, emptyList)
        map.put(ServingDao::class, emptyList)
        map.put(AchievementDao::class, emptyList)
        // The key is DaoQueries, the declared type of the configuration holder, and not
        // ConfigurationDaoImpl, the class that fills it.
        map.put(DaoQueries::class, emptyList)
        map.put(AssetDao::class, emptyList)
        map.put(MealLabelDao::class, emptyList)
        map.put(MealGroupDao::class, emptyList)
        map.put(LanguageDao::class, emptyList)
        map.put(KitchenApplianceDao::class, emptyList)
        map.put(NutritionRestrictionDao::class, emptyList)
        map.put(MealPlanSettingsDao::class, emptyList)
        map.put(GaldaRaDao::class, emptyList)
        map.put(FavoriteMealsDao::class, listOf(ListConverter::class))
        map.put(ReminderDao::class, emptyList)
        // TrackedFoodRecordDao is the only DAO that lists JsonConverter.
        map.put(TrackedFoodRecordDao::class, listOf(JsonConverter::class))
        map.put(ChallengeDao::class, emptyList)
        map.put(PurchaseDao::class, emptyList)
        // ImageResource is the key for the holder filled by PreparationStepDao, matching that
        // holder's declared type.
        map.put(ImageResource::class, emptyList)
        map.put(CustomRecipeDao::class, emptyList)
        map.put(VideoTutorialDao::class, emptyList)
        map.put(FastingOnboardDao::class, emptyList)
        map.put(UserSubscriptionDao::class, emptyList)
        map.put(SurveyDao::class, listOf(DateConverter::class))
        map.put(MapScoreDao::class, emptyList)
        map.put(ShoppingListDao::class, emptyList)
        map.put(ProductAccessDao::class, emptyList)
        map.put(ConversationDao::class, emptyList)
        map.put(ConsultationChatDao::class, emptyList)
        // Returns the map built on this call, so each call yields a new, separate LinkedHashMap.
        return map
    }

    /**
     * The converter map pairs this DAO with JsonConverter.
     */
    override fun trackedFoodRecordDao(): TrackedFoodRecordDao {
        return _trackedFoodRecordDao.value
    }

    override fun ingredientDao(): IngredientDao {
        return _ingredientDao.value
    }

    override fun trackerFoodDao(): TrackerFoodDao {
        return _trackerFoodDao.value
    }

    override fun learnEventDao(): LearnEventDao {
        return _learnEventDao.value
    }

    override fun workoutDao(): WorkoutDao {
        return _workoutDao.value
    }

    override fun kitchenApplianceDao(): KitchenApplianceDao {
        return _kitchenApplianceDao.value
    }

    /**
     * Returns the MealCourseDao holder under the name quariRixDao. The DAO type is MealCourseDao,
     * even though the accessor name differs.
     */
    override fun quariRixDao(): MealCourseDao {
        return _quariRixDao.value
    }

    override fun mealPlanSettingsDao(): MealPlanSettingsDao {
        return _mealPlanSettingsDao.value
    }

    /**
     * The SwappableExerciseDao_Impl object is created on the first call and then reused.
     */
    override fun swappableExerciseDao(): SwappableExerciseDao {
        return _swappableExerciseDao.value
    }

    override fun servingDao(): ServingDao {
        return _servingDao.value
    }

    override fun exerciseDao(): ExerciseDao {
        return _exerciseDao.value
    }

    override fun nutritionRestrictionDao(): NutritionRestrictionDao {
        return _nutritionRestrictionDao.value
    }

    /**
     * As with every accessor here, the returned DAO is created against this database by its
     * holder, not by the accessor.
     */
    override fun voiceOverDao(): VoiceOverDao {
        return _voiceOverDao.value
    }
}
