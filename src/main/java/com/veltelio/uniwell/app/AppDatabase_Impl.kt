/*
 * Backs the app's Room database by holding lazily built DAO implementations, each constructed with
 * a reference to this database, and by giving Room the schema-wide lists it asks for. The same
 * table list appears twice: once for wiping all data and once for the invalidation tracker that
 * tells observers a table changed. Adding or renaming a table therefore means editing both lists.
 * Room drives the rest of the methods here. It asks createOpenDelegate for the object used when
 * the connection opens, asks for auto-migrations and their specs (none here), and reads the
 * DAO-to-converter map to check type converters.
 */
package com.veltelio.uniwell.app

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection


import app.tracker.dao.ChatRemoteSource
import app.tracker.dao.DiaryDao as ChatRemoteSourceDao

import app.chat.sessions.ConsultationChatSessionDao
import app.chat.sessions.ConsultationChatSessionDaoImpl

import learn.dao.ArticleCategoryDao
import learn.dao.ArticleCategoryDaoImpl
import learn.dao.ArticlesDao
import learn.dao.ArticlesDao_Impl
import learn.dao.LearnDao
import learn.dao.LearnDaoImpl
import learn.dao.LearnEventDao
import learn.dao.LearnEventDaoImpl
import mapscore.db.MapScoreDao
import mapscore.db.MapScoreDao_Impl

import conversation2.ConversationDao
import conversation2.ConversationDaoImpl

import app.json.adapters.ArticleBlocksAdapter
import app.json.adapters.AudioTimingsAdapter
import app.json.adapters.FoodTagsAdapter
import app.json.adapters.SlideItemsAdapter

import app.database2.AppDatabaseDelegate

import datastore.DataQueries
import datastore.DataQueries_Impl

import app.callbacks6.DiaryDao
import app.callbacks6.DiaryDaoImpl
import app.callbacks6.TrackerFoodDao
import app.callbacks6.TrackerFoodDaoImpl

import app.fasting5.FastingOnboardDao
import app.fasting5.FastingOnboardDao_Impl

import features.availability.FeaturesAvailabilityDao
import features.availability.FeaturesAvailabilityDaoImpl

import mealplan.AssetDao
import mealplan.AssetDao_Impl
import app.database.dao.CategoryDao
import app.database.dao.CategoryDaoImpl
import app.database.CustomRecipeDao
import app.database.CustomRecipeDaoImpl
import app.database.FavoriteMealsDao
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealDao
import app.database.MealDao_Impl
import app.database.MealPlanDao
import app.database.MealPlanDao_Impl
import app.database.MealPlanDao2
import mealplan.MealPlanDao2_Impl
import app.database.MealPlanDao3
import mealplan.MealPlanDao3_Impl
import app.database.ShoppingListDao
import app.database.ShoppingListDaoImpl
import app.database.dao.WorkoutDao
import app.database.dao.RelationDaoImpl

import dao.ProfileDao
import dao.ProfileDaoImpl
import dao.WeightChartDao
import dao.WeightChartDaoImpl

import purchases.PurchaseDao
import purchases.PurchaseDaoImpl

import app.callbacks2.DaoQueries
import app.callbacks2.ConfigurationDaoImpl

import app.splits.SplitDao
import app.splits.SplitDaoImpl

import app.dao.StateRepository
import app.dao.ProductAccessDaoImpl

import subscription.SubscriptionDao
import subscription.SubscriptionDao_Impl

import app.survey.data2.SurveyDao
import app.survey.data2.SurveyDaoImpl

import app.database.dao.AchievementDao
import workout.AchievementDao_Impl
import app.database.dao.ContentDao
import app.database.dao.ExerciseDaoImpl
import app.database.dao.EquipmentDao
import app.database.dao.EquipmentDaoImpl
import app.database.FavoriteMealsQueries
import app.database.IngredientDaoImpl
import app.database.IngredientQueries
import workout.IngredientQueries_Impl
import learn.dao.LearnGroupAvailabilityDao
import learn.dao.LearnGroupAvailabilityDao_Impl
import app.database.NutritionRestrictionsDao
import app.database.NutritionRestrictionsDao_Impl
import app.database.dao.ContentItemRepository
import app.database.dao.PlayingItemDaoImpl
import app.database.dao.ProgressDao
import app.database.dao.ExploreContentGroupDaoImpl
import app.database.dao.PropertiesDao
import app.database.dao.PropertiesDao_Impl
import app.database.dao.PropertyQueryDao
import app.database.dao.SwapCourseDao
import app.database.dao.CourseSwapRepository
import app.database.dao.SwapGroupDao
import app.database.dao.VoiceOverDaoImpl
import app.database.dao.TransactionRunner
import app.database.dao.WorkoutDayDao
import app.database.dao.Workout2Dao
import app.database.dao.WorkoutDaoImpl
import app.database.dao.WorkoutCompleteDao
import app.database.dao.WorkoutCompleteDaoImpl
import app.database.dao.WorkoutRestDao
import app.database.dao.WorkoutRestDaoImpl
import app.database.dao.WorkoutSetDaoContract
import app.database.dao.WorkoutSetDao2
import app.database.dao.VoiceOverStore
import app.database.dao.WeightGoalDaoImpl
import app.database.dao.WorkoutSetRepository
import app.database.dao.AchievementDaoImpl

import kotlin.reflect.KClass

/**
 * Extends AppDatabase, whose abstract DAO accessors are answered by the overrides below. The Lazy
 * holders are created along with this object, but no DAO is built until its holder's value is
 * first read.
 */
class AppDatabase_Impl : AppDatabase() {
    @JvmField val _profileDao: Lazy<ProfileDao> = lazy { ProfileDaoImpl(this) }
    @JvmField val _mealPlanDao: Lazy<MealPlanDao> = lazy { MealPlanDao_Impl(this) }
    @JvmField val _mealPlanDao2: Lazy<MealPlanDao2> = lazy { MealPlanDao2_Impl(this) }
    @JvmField val _shoppingListDao: Lazy<ShoppingListDao> = lazy { ShoppingListDaoImpl(this) }
    @JvmField val _mealDao: Lazy<MealDao> = lazy { MealDao_Impl(this) }
    @JvmField val _ingredientQueries: Lazy<IngredientQueries> = lazy { IngredientQueries_Impl(this) }
    /**
     * RelationDaoImpl backs both this WorkoutDao holder and the PropertyQueryDao holder a few
     * fields down. Each Lazy runs its own initializer, so the two holders build two separate
     * RelationDaoImpl objects rather than sharing one.
     */
    @JvmField val _workoutDao: Lazy<WorkoutDao> = lazy { RelationDaoImpl(this) }
    @JvmField val _categoryDao: Lazy<CategoryDao> = lazy { CategoryDaoImpl(this) }
    @JvmField val _favoriteMealsQueries: Lazy<FavoriteMealsQueries> = lazy { IngredientDaoImpl(this) }
    @JvmField val _propertyQueryDao: Lazy<PropertyQueryDao> = lazy { RelationDaoImpl(this) }
    @JvmField val _workout2Dao: Lazy<Workout2Dao> = lazy { WorkoutDaoImpl(this) }
    @JvmField val contentDao: Lazy<ContentDao> = lazy { ExerciseDaoImpl(this) }
    /**
     * The declared type TransactionRunner is what callers see; the object built on first read is a
     * WorkoutDayDao given this database.
     */
    @JvmField val _transactionRunner: Lazy<TransactionRunner> = lazy { WorkoutDayDao(this) }
    @JvmField val swapGroupDao: Lazy<SwapGroupDao> = lazy { VoiceOverDaoImpl(this) }
    @JvmField val lazyContentItemRepository: Lazy<ContentItemRepository> = lazy { PlayingItemDaoImpl(this) }
    @JvmField val _articlesDao: Lazy<ArticlesDao> = lazy { ArticlesDao_Impl(this) }
    @JvmField val _articleCategoryDao: Lazy<ArticleCategoryDao> = lazy { ArticleCategoryDaoImpl(this) }
    /**
     * This holder's type is the AchievementDao imported from app.database.dao. A second, unrelated
     * AchievementDao type from app.achievements6 has its own holder further down.
     */
    @JvmField val _achievementDao: Lazy<AchievementDao> = lazy { AchievementDao_Impl(this) }
    @JvmField val _workoutRestDao: Lazy<WorkoutRestDao> = lazy { WorkoutRestDaoImpl(this) }
    @JvmField val _propertiesDao: Lazy<PropertiesDao> = lazy { PropertiesDao_Impl(this) }
    @JvmField val _swapCourseDao: Lazy<SwapCourseDao> = lazy { CourseSwapRepository(this) }
    @JvmField val equipmentDao: Lazy<EquipmentDao> = lazy { EquipmentDaoImpl(this) }
    @JvmField val _progressDao: Lazy<ProgressDao> = lazy { ExploreContentGroupDaoImpl(this) }
    @JvmField val _workoutSetDao: Lazy<WorkoutSetDaoContract> = lazy { WorkoutSetDao2(this) }
    @JvmField val _workoutSetRepository: Lazy<WorkoutSetRepository> = lazy { AchievementDaoImpl(this) }
    @JvmField val _voiceOverStore: Lazy<VoiceOverStore> = lazy { WeightGoalDaoImpl(this) }
    /**
     * DiaryDao here is the app.callbacks6 type. The app.tracker.dao DiaryDao class is imported
     * under the alias ChatRemoteSourceDao and is used only for the ChatRemoteSource holder.
     */
    @JvmField val _diaryDao: Lazy<DiaryDao> = lazy { DiaryDaoImpl(this) }
    @JvmField val _trackerFoodDao: Lazy<TrackerFoodDao> = lazy { TrackerFoodDaoImpl(this) }
    @JvmField val _workoutCompleteDao: Lazy<WorkoutCompleteDao> = lazy { WorkoutCompleteDaoImpl(this) }
    @JvmField val _learnDao: Lazy<LearnDao> = lazy { LearnDaoImpl(this) }
    @JvmField val _learnEventDao: Lazy<LearnEventDao> = lazy { LearnEventDaoImpl(this) }
    @JvmField val _learnGroupAvailabilityDao: Lazy<LearnGroupAvailabilityDao> =
        lazy { LearnGroupAvailabilityDao_Impl(this) }
    @JvmField val _weightChartDao: Lazy<WeightChartDao> = lazy { WeightChartDaoImpl(this) }
    @JvmField val _favoriteMealsDao: Lazy<FavoriteMealsDao> = lazy { FavoriteQuariRixDaoImpl(this) }
    @JvmField val _customRecipeDao: Lazy<CustomRecipeDao> = lazy { CustomRecipeDaoImpl(this) }
    @JvmField val _nutritionRestrictionsDao: Lazy<NutritionRestrictionsDao> =
        lazy { NutritionRestrictionsDao_Impl(this) }
    @JvmField val _mealPlanDao3: Lazy<MealPlanDao3> = lazy { MealPlanDao3_Impl(this) }
    @JvmField val _assetDao: Lazy<AssetDao> = lazy { AssetDao_Impl(this) }
    @JvmField val lazyMapScoreDao: Lazy<MapScoreDao> = lazy { MapScoreDao_Impl(this) }

    // Created like the others but never read.
    private val _subscriptionDao: Lazy<SubscriptionDao> = lazy { SubscriptionDao_Impl(this) }

    @JvmField val fastingOnboardDaoLazy: Lazy<FastingOnboardDao> = lazy { FastingOnboardDao_Impl(this) }
    @JvmField val _splitDao: Lazy<SplitDao> = lazy { SplitDaoImpl(this) }
    @JvmField val _daoQueries: Lazy<DaoQueries> = lazy { ConfigurationDaoImpl(this) }
    /**
     * Written fully qualified because the short name AchievementDao already refers to the
     * app.database.dao type in this file.
     */
    @JvmField val _achievementDao2: Lazy<app.achievements6.AchievementDao> =
        lazy { app.achievements6.AchievementDaoImpl(this) }
    @JvmField val _surveyDao: Lazy<SurveyDao> = lazy { SurveyDaoImpl(this) }
    @JvmField val _dataQueries: Lazy<DataQueries> = lazy { DataQueries_Impl(this) }
    /**
     * ChatRemoteSourceDao is the import alias for app.tracker.dao.DiaryDao, so this holder builds
     * that class and hands it out as a ChatRemoteSource.
     */
    @JvmField val _chatRemoteSource: Lazy<ChatRemoteSource> = lazy { ChatRemoteSourceDao(this) }
    @JvmField val _purchaseDao: Lazy<PurchaseDao> = lazy { PurchaseDaoImpl(this) }
    @JvmField val _featuresAvailabilityDao: Lazy<FeaturesAvailabilityDao> =
        lazy { FeaturesAvailabilityDaoImpl(this) }
    @JvmField val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDaoImpl(this) }
    @JvmField val _consultationChatSessionDao: Lazy<ConsultationChatSessionDao> =
        lazy { ConsultationChatSessionDaoImpl(this) }
    @JvmField val lazyStateRepository: Lazy<StateRepository> = lazy { ProductAccessDaoImpl(this) }

    override fun mealPlanDao(): MealPlanDao = _mealPlanDao.value
    override fun shoppingListDao(): ShoppingListDao = _shoppingListDao.value
    override fun workout2Dao(): Workout2Dao = _workout2Dao.value
    /**
     * The method and the field are both called equipmentDao. Kotlin keeps function and property
     * names apart, so the body reads the field rather than calling itself.
     */
    override fun equipmentDao(): EquipmentDao = equipmentDao.value
    /**
     * Same split as equipmentDao: contentDao.value reads the field of that name, not this method.
     */
    override fun contentDao(): ContentDao = contentDao.value
    override fun workoutSetRepository(): WorkoutSetRepository = _workoutSetRepository.value
    override fun workoutCompleteDao(): WorkoutCompleteDao = _workoutCompleteDao.value
    override fun mapScoreDao(): MapScoreDao = lazyMapScoreDao.value
    override fun fastingOnboardDao(): FastingOnboardDao = fastingOnboardDaoLazy.value
    override fun splitDao(): SplitDao = _splitDao.value
    override fun consultationChatSessionDao(): ConsultationChatSessionDao = _consultationChatSessionDao.value

    /**
     * Not an override of AppDatabase. It returns the app.achievements6 AchievementDao from
     * _achievementDao2, never the app.database.dao one held in _achievementDao.
     */
    fun getAchievementDao(): app.achievements6.AchievementDao = _achievementDao2.value

    /**
     * Public entry point for anyone holding an open SQLiteConnection. It adds no checks of its own
     * and returns whatever internalInitInvalidationTracker returns for that connection.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Empties every listed table but keeps the schema. The names match the list passed to the
     * tracker in createInvalidationTracker, entry for entry. A table added to only one of the two
     * lists is either never wiped here or never reported to observers.
     */
    override fun clearAllTables() {
        // The leading true tells Room that the schema uses foreign keys, so Room handles
        // foreign-key enforcement around the deletes. That is why relation tables such as
        // meal_to_day_relation can sit anywhere in the list relative to the tables they point at.
        performClear(
            true,
            "profiles",
            "meal_plan",
            "meal_plan_days",
            "meals",
            "meal_courses",
            "meal_to_day_relation",
            "ingredient_to_day_relation",
            "ingredients",
            "categories",
            "ingredient_to_category_relation",
            "workouts",
            "workout_days",
            "exercise_categories",
            "workout_to_day_relation",
            "exercise_to_workout_set_relation",
            "exercise_to_category_relation",
            "exercise_category_to_day_relation",
            "exercises",
            "voice_over",
            "weight_history",
            "articles",
            "article_categories",
            "article_to_category_relation",
            "article_content",
            "reminders",
            "reminders_content",
            "swap_meal_courses",
            "swap_meal_course_to_meal_course_relation",
            "assets",
            "eating_groups",
            "workout_property_groups",
            "workout_properties",
            "property_to_group_relation",
            "explore_content_group",
            "property_to_workout_relation",
            "workout_equipment",
            "equipment_to_workout_relation",
            "configuration",
            "workout_rest",
            "workout_set",
            "exercise_set_to_superset_relation",
            "workout_set_to_workout_relation",
            "achievements",
            "languages",
            "diary",
            "tracker_food",
            "tracked_food_record",
            "articles_feed",
            "servings",
            "serving_to_tracker_food_relation",
            "workout_complete",
            "article_to_diary_relation",
            "splits",
            "learn_courses",
            "learn_group_entity",
            "slides",
            "learn_event",
            "lessons_extended_data",
            "lessons_changing_data",
            "weight_goals",
            "weight_chart_data",
            "favorites_meal_content_group",
            "favorite_meal_course",
            "favorite_eating_group_to_favorite_group_relation",
            "favorite_meal_course_to_eating_group_relation",
            "ingredient_to_favorite_meal_course_relation",
            "workout2_set_entity",
            "workout2_super_set_entity",
            "workout2_content_relation",
            "workout2_super_set_round",
            "workout2",
            "workout2_playing_item_entity",
            "workout2_round_content_relation",
            "workout2_set_content_relation",
            "workout2_workout_to_equipment_relation",
            "workout2_workout_to_property_relation",
            "nutrition_restrictions",
            "meal_plan_settings",
            "nutrition_restriction_to_mealplan_settings_relation",
            "meal_to_eating_group_relation",
            "nutrition_restriction_set",
            "preparation_steps",
            "learn_group_availability",
            "purchases",
            "lessons_short_info",
            "audio_timing",
            "audio_lessons",
            "lessons_short",
            "meal_label",
            "swap_course_to_meal_label",
            "learn_categories",
            "learn_categorized_content",
            "learn_search_history_items",
            "learn_search_history_queries",
            "meal_group",
            "meal_group_to_meal_course_relation",
            "swap_course_to_meal_group",
            "learn_trending_entity",
            "map_scores",
            "custom_recipe_content_group",
            "custom_recipe",
            "custom_recipe_eating_group_to_custom_recipe_group_relation",
            "custom_recipe_meal_course_to_eating_group_relation",
            "fasting_onboard_table",
            "user_subscription",
            "user_achievements",
            "recent_achievements",
            "survey",
            "ingredients_checked",
            "shopping_list_ingredients",
            "favorite_to_meal_label",
            "today_meal_category",
            "product_access",
            "workout2_extended",
            "um_conversation",
            "features_availability_um_info",
            "consultation_chat_session"
        )
    }

    /**
     * Returns a new empty ArrayList and ignores the autoMigrationSpecs map, so Room gets no
     * automatic migrations from this class. This agrees with getRequiredAutoMigrationSpecClasses
     * returning an empty set.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = ArrayList()

    /**
     * Room asks for this tracker while the database is built. Every table name passed in below
     * becomes one Room can watch for writes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty, so no table is mapped to a shadow table and each name below is tracked as
        // written.
        val shadowTablesMap = LinkedHashMap<String, String>()
        // Empty, so no view is declared and a write to a table is never relayed under a view's
        // name.
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Room resolves the table names an observer asks about against this list, so a table left
        // out here cannot be observed. Keep this list in step with the one in clearAllTables.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "profiles",
            "meal_plan",
            "meal_plan_days",
            "meals",
            "meal_courses",
            "meal_to_day_relation",
            "ingredient_to_day_relation",
            "ingredients",
            "categories",
            "ingredient_to_category_relation",
            "workouts",
            "workout_days",
            "exercise_categories",
            "workout_to_day_relation",
            "exercise_to_workout_set_relation",
            "exercise_to_category_relation",
            "exercise_category_to_day_relation",
            "exercises",
            "voice_over",
            "weight_history",
            "articles",
            "article_categories",
            "article_to_category_relation",
            "article_content",
            "reminders",
            "reminders_content",
            "swap_meal_courses",
            "swap_meal_course_to_meal_course_relation",
            "assets",
            "eating_groups",
            "workout_property_groups",
            "workout_properties",
            "property_to_group_relation",
            "explore_content_group",
            "property_to_workout_relation",
            "workout_equipment",
            "equipment_to_workout_relation",
            "configuration",
            "workout_rest",
            "workout_set",
            "exercise_set_to_superset_relation",
            "workout_set_to_workout_relation",
            "achievements",
            "languages",
            "diary",
            "tracker_food",
            "tracked_food_record",
            "articles_feed",
            "servings",
            "serving_to_tracker_food_relation",
            "workout_complete",
            "article_to_diary_relation",
            "splits",
            "learn_courses",
            "learn_group_entity",
            "slides",
            "learn_event",
            "lessons_extended_data",
            "lessons_changing_data",
            "weight_goals",
            "weight_chart_data",
            "favorites_meal_content_group",
            "favorite_meal_course",
            "favorite_eating_group_to_favorite_group_relation",
            "favorite_meal_course_to_eating_group_relation",
            "ingredient_to_favorite_meal_course_relation",
            "workout2_set_entity",
            "workout2_super_set_entity",
            "workout2_content_relation",
            "workout2_super_set_round",
            "workout2",
            "workout2_playing_item_entity",
            "workout2_round_content_relation",
            "workout2_set_content_relation",
            "workout2_workout_to_equipment_relation",
            "workout2_workout_to_property_relation",
            "nutrition_restrictions",
            "meal_plan_settings",
            "nutrition_restriction_to_mealplan_settings_relation",
            "meal_to_eating_group_relation",
            "nutrition_restriction_set",
            "preparation_steps",
            "learn_group_availability",
            "purchases",
            "lessons_short_info",
            "audio_timing",
            "audio_lessons",
            "lessons_short",
            "meal_label",
            "swap_course_to_meal_label",
            "learn_categories",
            "learn_categorized_content",
            "learn_search_history_items",
            "learn_search_history_queries",
            "meal_group",
            "meal_group_to_meal_course_relation",
            "swap_course_to_meal_group",
            "learn_trending_entity",
            "map_scores",
            "custom_recipe_content_group",
            "custom_recipe",
            "custom_recipe_eating_group_to_custom_recipe_group_relation",
            "custom_recipe_meal_course_to_eating_group_relation",
            "fasting_onboard_table",
            "user_subscription",
            "user_achievements",
            "recent_achievements",
            "survey",
            "ingredients_checked",
            "shopping_list_ingredients",
            "favorite_to_meal_label",
            "today_meal_category",
            "product_access",
            "workout2_extended",
            "um_conversation",
            "features_availability_um_info",
            "consultation_chat_session"
        )
    }

    /**
     * Room requests this while building the database. The delegate is created fresh on each call
     * with this instance and is the object Room relies on when the connection opens.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val openDelegate = AppDatabaseDelegate(this)
        return openDelegate
    }

    /**
     * An empty LinkedHashSet, matching createAutoMigrations: with no specs required, Room has
     * nothing to match against specs given to its builder.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    // Each DAO mapped to the type converters it needs.
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // LinkedHashMap keeps insertion order, so anything iterating the result sees the DAO types
        // in the order of the puts below.
        val hashMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // One shared, read-only empty list stands in for every DAO without converters. Because it
        // cannot be added to, filling in one DAO's converters never changes another's entry.
        val noConverters: List<KClass<*>> = emptyList()
        hashMap.put(ProfileDao::class, noConverters)
        hashMap.put(MealPlanDao::class, noConverters)
        hashMap.put(MealPlanDao2::class, noConverters)
        hashMap.put(ShoppingListDao::class, noConverters)
        hashMap.put(MealDao::class, noConverters)
        hashMap.put(IngredientQueries::class, noConverters)
        hashMap.put(WorkoutDao::class, noConverters)
        hashMap.put(CategoryDao::class, noConverters)
        hashMap.put(FavoriteMealsQueries::class, noConverters)
        hashMap.put(PropertyQueryDao::class, noConverters)
        hashMap.put(Workout2Dao::class, noConverters)
        hashMap.put(ContentDao::class, noConverters)
        hashMap.put(TransactionRunner::class, noConverters)
        hashMap.put(SwapGroupDao::class, noConverters)
        hashMap.put(ContentItemRepository::class, noConverters)
        // ArticlesDao is the only key that lists ArticleBlocksAdapter.
        hashMap.put(ArticlesDao::class, listOf(ArticleBlocksAdapter::class))
        hashMap.put(ArticleCategoryDao::class, noConverters)
        hashMap.put(AchievementDao::class, noConverters)
        hashMap.put(WorkoutRestDao::class, noConverters)
        hashMap.put(PropertiesDao::class, noConverters)
        hashMap.put(SwapCourseDao::class, noConverters)
        hashMap.put(EquipmentDao::class, noConverters)
        hashMap.put(ProgressDao::class, noConverters)
        hashMap.put(WorkoutSetDaoContract::class, noConverters)
        hashMap.put(WorkoutSetRepository::class, noConverters)
        // FoodTagsAdapter is listed under three keys: this DiaryDao, TrackerFoodDao on the next
        // line, and ChatRemoteSource further down. Removing that converter affects all three DAOs.
        hashMap.put(DiaryDao::class, listOf(FoodTagsAdapter::class))
        hashMap.put(TrackerFoodDao::class, listOf(FoodTagsAdapter::class))
        hashMap.put(WorkoutCompleteDao::class, noConverters)
        // The one entry with two converters: because each value is a list, a DAO can name as many
        // converter classes as it needs, here SlideItemsAdapter and AudioTimingsAdapter.
        hashMap.put(LearnDao::class, listOf(SlideItemsAdapter::class, AudioTimingsAdapter::class))
        hashMap.put(LearnEventDao::class, noConverters)
        hashMap.put(LearnGroupAvailabilityDao::class, noConverters)
        hashMap.put(WeightChartDao::class, noConverters)
        hashMap.put(FavoriteMealsDao::class, noConverters)
        hashMap.put(CustomRecipeDao::class, noConverters)
        hashMap.put(NutritionRestrictionsDao::class, noConverters)
        hashMap.put(MealPlanDao3::class, noConverters)
        hashMap.put(AssetDao::class, noConverters)
        hashMap.put(MapScoreDao::class, noConverters)
        hashMap.put(SubscriptionDao::class, noConverters)
        hashMap.put(FastingOnboardDao::class, noConverters)
        hashMap.put(SplitDao::class, noConverters)
        hashMap.put(DaoQueries::class, noConverters)
        // Fully qualified for the same reason as its holder: the bare AchievementDao key earlier
        // in this map is the app.database.dao type.
        hashMap.put(app.achievements6.AchievementDao::class, noConverters)
        hashMap.put(SurveyDao::class, noConverters)
        hashMap.put(DataQueries::class, noConverters)
        // Keyed by the ChatRemoteSource interface, not by the aliased DiaryDao class its holder
        // builds. Room looks entries up by DAO type, so the key must be the declared type.
        hashMap.put(ChatRemoteSource::class, listOf(FoodTagsAdapter::class))
        hashMap.put(PurchaseDao::class, noConverters)
        hashMap.put(FeaturesAvailabilityDao::class, noConverters)
        hashMap.put(ConversationDao::class, noConverters)
        hashMap.put(ConsultationChatSessionDao::class, noConverters)
        hashMap.put(StateRepository::class, noConverters)
        // Returns the filled map of 51 DAO types, 48 of which share the empty list and three of
        // which name FoodTagsAdapter.
        return hashMap
    }
}
