/*
 * Stores and reads one user profile and its related records in a Room SQLite database, converting
 * each enum field to and from its constant name as text. Writes go through four adapters built in
 * the init block: insert-or-ignore and update-or-replace for profiles, delete by id, and
 * insert-or-replace for subscriptions, each run by a suspend method on a writable connection.
 * Reads start from observeProfile, a Flow of the first profiles row that re-queries whenever any
 * of twelve related tables changes. getProfile sends each emission through loadCompound, which
 * seeds maps keyed by the profile id and hands them to the load functions. Each loader binds its
 * map keys into an IN (...) query and adds the rows to the matching key; some first collect child
 * keys, call a nested loader, then reset and re-step their statement to build the parents.
 */
package dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.compound.ProfileCompoundEntity
import app.ingredients.model.EatingGroupRef
import app.ingredients.model.Meal
import app.ingredients.model.Meal.MealType
import app.ingredients.model.NutritionRestriction
import app.ingredients.model.NutritionRestriction.PlanRestrictionKind
import app.ingredients.model.ProfileEntity
import app.ingredients.model.RecipeDescriptor
import app.journal.Achievement
import app.journal.Achievement.AchievementType
import app.journal.Profile
import app.journal.Profile.Diet
import app.journal.Profile.Gender
import app.journal.WeightEntry
import app.mealplan.model.EatingGroupMeals
import app.mealplan.model.EatingGroupProfile
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import subscription.SubscriptionContainer
import subscription.SubscriptionContainer.SubscriptionPlatform
import subscription.SubscriptionContainer.SubscriptionStatus
import nutrition.AmountType
import app.units2.UnitSystem
import app.profile.model.WeightProfile
import app.profile.model.WeightProfileState
import java.time.LocalDateTime

/**
 * Implements ProfileDao over the given RoomDatabase; every query runs on a connection that
 * performSuspending or createFlow hands in, so no method here opens or keeps a connection of its
 * own.
 */
public class ProfileDaoImpl(
  private val __db: RoomDatabase,
) : ProfileDao {
  /**
   * Its statement uses INSERT OR IGNORE, so inserting a profile whose id already exists leaves the
   * stored row unchanged.
   */
  internal val __insertionAdapterOfProfile: EntityInsertAdapter<Profile>

  /**
   * Only upsertItems uses this adapter, passing a whole list of subscriptions through it in one
   * call.
   */
  internal val __insertionAdapterOfSubscriptionContainer: EntityInsertAdapter<SubscriptionContainer>

  /**
   * Writes all 33 columns and matches the row on the id bound again as the 34th parameter.
   */
  internal val __updateAdapterOfProfile: EntityDeleteOrUpdateAdapter<Profile>

  /**
   * Only delete uses this adapter.
   */
  private val __deleteAdapterOfProfile: EntityDeleteOrUpdateAdapter<Profile>

  /**
   * Builds all four adapters once per DAO instance; each adapter's bind must fill exactly the
   * placeholders its createQuery string declares, in the same column order.
   */
  init {
    this.__insertionAdapterOfProfile = object : EntityInsertAdapter<Profile>() {
      // The 33 columns and 33 placeholders pair by position, so bind below must set parameters 1
      // through 33 in this order; adding a column means changing the column list, the placeholders
      // and bind together.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `profiles` (`id`,`calories_amount`,`calories_amount_type`,`weight_amount`,`weight_amount_type`,`height_amount`,`height_amount_type`,`starting_weight_amount`,`starting_weight_amount_type`,`target_weight_amount`,`target_weight_amount_type`,`water_amount`,`water_amount_type`,`email`,`bmi`,`bmi_label`,`name`,`age`,`locale`,`region`,`registration_date`,`measurement_unit`,`workouts_total_duration`,`workouts_total_count`,`workouts_latest_streak`,`meal_plan_paid`,`workout_paid`,`workout_duration_days`,`animal_food_preference`,`essential_weight_amount`,`essential_weight_amount_type`,`timezone`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameters are 1-based; each amount is stored as a REAL value followed by a TEXT
      // column holding its AmountType name, so caloriesAmount goes to parameter 2 and its type
      // name, such as "Energy", to parameter 3.
      protected override fun bind(statement: SQLiteStatement, entity: Profile) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.caloriesAmount)
        val _tmp: String = __AmountType_enumToString(entity.caloriesAmountType)
        statement.bindText(3, _tmp)
        statement.bindDouble(4, entity.weightAmount)
        val _tmp_1: String = __AmountType_enumToString(entity.weightAmountType)
        statement.bindText(5, _tmp_1)
        statement.bindDouble(6, entity.heightAmount)
        val _tmp_2: String = __AmountType_enumToString(entity.heightAmountType)
        statement.bindText(7, _tmp_2)
        statement.bindDouble(8, entity.startingWeightAmount)
        val _tmp_3: String = __AmountType_enumToString(entity.startingWeightAmountType)
        statement.bindText(9, _tmp_3)
        statement.bindDouble(10, entity.targetWeightAmount)
        val _tmp_4: String = __AmountType_enumToString(entity.targetWeightAmountType)
        statement.bindText(11, _tmp_4)
        statement.bindDouble(12, entity.waterAmount)
        val _tmp_5: String = __AmountType_enumToString(entity.waterAmountType)
        statement.bindText(13, _tmp_5)
        statement.bindText(14, entity.email)
        statement.bindDouble(15, entity.bmi)
        statement.bindText(16, entity.bmiLabel)
        statement.bindText(17, entity.name)
        // age is an Int widened to Long because SQLite integers are bound as 64-bit values;
        // observeProfile narrows it back with toInt.
        statement.bindLong(18, entity.age.toLong())
        statement.bindText(19, entity.locale)
        statement.bindText(20, entity.region)
        statement.bindText(21, entity.registrationDate)
        val _tmp_6: String = __MeasurementSystem_enumToString(entity.measurementUnit)
        statement.bindText(22, _tmp_6)
        statement.bindLong(23, entity.workoutsTotalDuration)
        statement.bindLong(24, entity.workoutsTotalCount)
        statement.bindLong(25, entity.workoutsLatestStreak)
        // Booleans are stored as the integers 1 or 0; the readers treat any nonzero value as true.
        statement.bindLong(26, (if (entity.mealPlanPaid) 1 else 0).toLong())
        statement.bindLong(27, (if (entity.workoutPaid) 1 else 0).toLong())
        statement.bindLong(28, entity.workoutDurationDays.toLong())
        // The diet preference is written by constant name, so Diet.MeatEating becomes
        // "MeatEating", which __Diet_stringToEnum reads back.
        val _tmp_7: String = __Diet_enumToString(entity.animalFoodPreference)
        statement.bindText(29, _tmp_7)
        statement.bindDouble(30, entity.essentialWeightAmount)
        val _tmp_8: String = __AmountType_enumToString(entity.essentialWeightAmountType)
        statement.bindText(31, _tmp_8)
        statement.bindText(32, entity.timezone)
        // The gender text must be "Unknown", "Male" or "Female" for observeProfile to read the row
        // back without an IllegalArgumentException.
        val _tmp_9: String = __Gender_enumToString(entity.gender)
        statement.bindText(33, _tmp_9)
      }
    }
    this.__insertionAdapterOfSubscriptionContainer = object : EntityInsertAdapter<SubscriptionContainer>()
        {
      // nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key lets SQLite
      // assign a new row id; a nonzero id that already exists replaces the stored row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_subscription` (`id`,`profile_id`,`payment_provider`,`status`,`expired_at`,`product_id`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SubscriptionContainer) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.profileId)
        // Platform and status are written by name through exhaustive when blocks, so a new enum
        // constant will not compile here until it has a text form; toPaymentProvider and
        // toSubscriptionStatus must accept the same strings.
        val _tmp: String = when (entity.paymentProvider) {
          SubscriptionContainer.SubscriptionPlatform.Solid -> "Solid"
          SubscriptionContainer.SubscriptionPlatform.Google -> "Google"
          SubscriptionContainer.SubscriptionPlatform.Apple -> "Apple"
          SubscriptionContainer.SubscriptionPlatform.Unknown -> "Unknown"
        }
        statement.bindText(3, _tmp)
        val _tmp_1: String = when (entity.status) {
          SubscriptionContainer.SubscriptionStatus.Active -> "Active"
          SubscriptionContainer.SubscriptionStatus.Cancelled -> "Cancelled"
          SubscriptionContainer.SubscriptionStatus.Unknown -> "Unknown"
        }
        statement.bindText(4, _tmp_1)
        // expiredAt is optional: null binds SQL NULL, otherwise LocalDateTime.toString gives
        // ISO-8601 text that loadSubscriptions parses back with LocalDateTime.parse.
        val _tmp_2: String? = entity.expiredAt?.toString()
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        statement.bindText(6, entity.productId)
      }
    }
    // The profile row is found by its `id` key.
    this.__deleteAdapterOfProfile = object : EntityDeleteOrUpdateAdapter<Profile>() {
      // Only the id is bound, so the other fields of the passed Profile have no effect on which
      // row is removed.
      protected override fun createQuery(): String = "DELETE FROM `profiles` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Profile) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfProfile = object : EntityDeleteOrUpdateAdapter<Profile>() {
      // SET includes id itself, so the row is rewritten from every field of the entity; OR REPLACE
      // settles a constraint conflict caused by the new values by replacing the conflicting row.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `profiles` SET `id` = ?,`calories_amount` = ?,`calories_amount_type` = ?,`weight_amount` = ?,`weight_amount_type` = ?,`height_amount` = ?,`height_amount_type` = ?,`starting_weight_amount` = ?,`starting_weight_amount_type` = ?,`target_weight_amount` = ?,`target_weight_amount_type` = ?,`water_amount` = ?,`water_amount_type` = ?,`email` = ?,`bmi` = ?,`bmi_label` = ?,`name` = ?,`age` = ?,`locale` = ?,`region` = ?,`registration_date` = ?,`measurement_unit` = ?,`workouts_total_duration` = ?,`workouts_total_count` = ?,`workouts_latest_streak` = ?,`meal_plan_paid` = ?,`workout_paid` = ?,`workout_duration_days` = ?,`animal_food_preference` = ?,`essential_weight_amount` = ?,`essential_weight_amount_type` = ?,`timezone` = ?,`gender` = ? WHERE `id` = ?"

      // Parameters 1 to 33 mirror the insert adapter's bind exactly; parameter 34 feeds the WHERE
      // clause.
      protected override fun bind(statement: SQLiteStatement, entity: Profile) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.caloriesAmount)
        val _tmp: String = __AmountType_enumToString(entity.caloriesAmountType)
        statement.bindText(3, _tmp)
        statement.bindDouble(4, entity.weightAmount)
        val _tmp_1: String = __AmountType_enumToString(entity.weightAmountType)
        statement.bindText(5, _tmp_1)
        statement.bindDouble(6, entity.heightAmount)
        val _tmp_2: String = __AmountType_enumToString(entity.heightAmountType)
        statement.bindText(7, _tmp_2)
        statement.bindDouble(8, entity.startingWeightAmount)
        val _tmp_3: String = __AmountType_enumToString(entity.startingWeightAmountType)
        statement.bindText(9, _tmp_3)
        statement.bindDouble(10, entity.targetWeightAmount)
        val _tmp_4: String = __AmountType_enumToString(entity.targetWeightAmountType)
        statement.bindText(11, _tmp_4)
        statement.bindDouble(12, entity.waterAmount)
        val _tmp_5: String = __AmountType_enumToString(entity.waterAmountType)
        statement.bindText(13, _tmp_5)
        statement.bindText(14, entity.email)
        statement.bindDouble(15, entity.bmi)
        statement.bindText(16, entity.bmiLabel)
        statement.bindText(17, entity.name)
        statement.bindLong(18, entity.age.toLong())
        statement.bindText(19, entity.locale)
        statement.bindText(20, entity.region)
        statement.bindText(21, entity.registrationDate)
        val _tmp_6: String = __MeasurementSystem_enumToString(entity.measurementUnit)
        statement.bindText(22, _tmp_6)
        statement.bindLong(23, entity.workoutsTotalDuration)
        statement.bindLong(24, entity.workoutsTotalCount)
        statement.bindLong(25, entity.workoutsLatestStreak)
        statement.bindLong(26, (if (entity.mealPlanPaid) 1 else 0).toLong())
        statement.bindLong(27, (if (entity.workoutPaid) 1 else 0).toLong())
        statement.bindLong(28, entity.workoutDurationDays.toLong())
        val _tmp_7: String = __Diet_enumToString(entity.animalFoodPreference)
        statement.bindText(29, _tmp_7)
        statement.bindDouble(30, entity.essentialWeightAmount)
        val _tmp_8: String = __AmountType_enumToString(entity.essentialWeightAmountType)
        statement.bindText(31, _tmp_8)
        statement.bindText(32, entity.timezone)
        val _tmp_9: String = __Gender_enumToString(entity.gender)
        statement.bindText(33, _tmp_9)
        // The id is bound a second time for WHERE, so the updated row is the one whose stored id
        // equals entity.id; a Profile with no matching row changes nothing.
        statement.bindText(34, entity.id)
      }
    }
  }

  /**
   * performSuspending(__db, false, true) runs the block on a writable connection inside a
   * transaction; insertAndReturnId gives the new row id, or -1 when OR IGNORE skips a duplicate
   * id.
   */
  public override suspend fun insert(item: Profile): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertionAdapterOfProfile.insertAndReturnId(_connection, item)
  }

  /**
   * Emits the first profiles row, or null, and re-runs on every change to any listed table even
   * though the query reads only profiles, so getProfile's relation loading sees fresh data.
   */
  public override fun observeProfile(): Flow<Profile?> {
    // The list must name every table that loadCompound and its loaders read; a table left out here
    // could change without making the flow emit.
    val _tableNames: Array<String> = arrayOf("weight_history", "meal_plan",
        "meal_to_eating_group_relation", "meals", "eating_groups",
        "nutrition_restriction_to_mealplan_settings_relation", "nutrition_restrictions",
        "meal_plan_settings", "achievements", "weight_goals", "user_subscription", "profiles")
    // The true argument runs each re-query in a transaction.
    return createFlow(__db, true, _tableNames) { _connection ->
      val _sql: String = "SELECT * FROM profiles LIMIT 1"
      // The finally block closes the statement on every run, whether mapping succeeds or a
      // converter throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per query; getColumnIndexOrThrow throws if
        // profiles lacks one of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCaloriesAmount: Int = getColumnIndexOrThrow(_stmt,
            "calories_amount")
        val _columnIndexOfCaloriesAmountType: Int = getColumnIndexOrThrow(_stmt,
            "calories_amount_type")
        val _columnIndexOfWeightAmount: Int = getColumnIndexOrThrow(_stmt,
            "weight_amount")
        val _columnIndexOfWeightAmountType: Int = getColumnIndexOrThrow(_stmt,
            "weight_amount_type")
        val _columnIndexOfHeightAmount: Int = getColumnIndexOrThrow(_stmt,
            "height_amount")
        val _columnIndexOfHeightAmountType: Int = getColumnIndexOrThrow(_stmt,
            "height_amount_type")
        val _columnIndexOfStartingWeightAmount: Int = getColumnIndexOrThrow(_stmt,
            "starting_weight_amount")
        val _columnIndexOfStartingWeightAmountType: Int = getColumnIndexOrThrow(_stmt,
            "starting_weight_amount_type")
        val _columnIndexOfTargetWeightAmount: Int = getColumnIndexOrThrow(_stmt,
            "target_weight_amount")
        val _columnIndexOfTargetWeightAmountType: Int = getColumnIndexOrThrow(_stmt,
            "target_weight_amount_type")
        val _columnIndexOfWaterAmount: Int = getColumnIndexOrThrow(_stmt,
            "water_amount")
        val _columnIndexOfWaterAmountType: Int = getColumnIndexOrThrow(_stmt,
            "water_amount_type")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBmi: Int = getColumnIndexOrThrow(_stmt, "bmi")
        val _columnIndexOfBmiLabel: Int = getColumnIndexOrThrow(_stmt, "bmi_label")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_stmt,
            "registration_date")
        val _columnIndexOfMeasurementUnit: Int = getColumnIndexOrThrow(_stmt,
            "measurement_unit")
        val _columnIndexOfWorkoutsTotalDuration: Int = getColumnIndexOrThrow(_stmt,
            "workouts_total_duration")
        val _columnIndexOfWorkoutsTotalCount: Int = getColumnIndexOrThrow(_stmt,
            "workouts_total_count")
        val _columnIndexOfWorkoutsLatestStreak: Int = getColumnIndexOrThrow(_stmt,
            "workouts_latest_streak")
        val _columnIndexOfMealPlanPaid: Int = getColumnIndexOrThrow(_stmt,
            "meal_plan_paid")
        val _columnIndexOfWorkoutPaid: Int = getColumnIndexOrThrow(_stmt,
            "workout_paid")
        val _columnIndexOfWorkoutDurationDays: Int = getColumnIndexOrThrow(_stmt,
            "workout_duration_days")
        val _columnIndexOfAnimalFoodPreference: Int = getColumnIndexOrThrow(_stmt,
            "animal_food_preference")
        val _columnIndexOfEssentialWeightAmount: Int = getColumnIndexOrThrow(_stmt,
            "essential_weight_amount")
        val _columnIndexOfEssentialWeightAmountType: Int = getColumnIndexOrThrow(_stmt,
            "essential_weight_amount_type")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        // Only the first stepped row becomes the result; on an empty table step returns false and
        // the flow emits null.
        val _result: Profile?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCaloriesAmount: Double
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount)
          val _tmpCaloriesAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
          _tmpCaloriesAmountType = __AmountType_stringToEnum(_tmp)
          val _tmpWeightAmount: Double
          _tmpWeightAmount = _stmt.getDouble(_columnIndexOfWeightAmount)
          val _tmpWeightAmountType: AmountType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWeightAmountType)
          _tmpWeightAmountType = __AmountType_stringToEnum(_tmp_1)
          val _tmpHeightAmount: Double
          _tmpHeightAmount = _stmt.getDouble(_columnIndexOfHeightAmount)
          val _tmpHeightAmountType: AmountType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfHeightAmountType)
          _tmpHeightAmountType = __AmountType_stringToEnum(_tmp_2)
          val _tmpStartingWeightAmount: Double
          _tmpStartingWeightAmount = _stmt.getDouble(_columnIndexOfStartingWeightAmount)
          val _tmpStartingWeightAmountType: AmountType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfStartingWeightAmountType)
          _tmpStartingWeightAmountType = __AmountType_stringToEnum(_tmp_3)
          val _tmpTargetWeightAmount: Double
          _tmpTargetWeightAmount = _stmt.getDouble(_columnIndexOfTargetWeightAmount)
          val _tmpTargetWeightAmountType: AmountType
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfTargetWeightAmountType)
          _tmpTargetWeightAmountType = __AmountType_stringToEnum(_tmp_4)
          val _tmpWaterAmount: Double
          _tmpWaterAmount = _stmt.getDouble(_columnIndexOfWaterAmount)
          val _tmpWaterAmountType: AmountType
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfWaterAmountType)
          _tmpWaterAmountType = __AmountType_stringToEnum(_tmp_5)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpBmi: Double
          _tmpBmi = _stmt.getDouble(_columnIndexOfBmi)
          val _tmpBmiLabel: String
          _tmpBmiLabel = _stmt.getText(_columnIndexOfBmiLabel)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAge: Int
          // age is read as Long and narrowed with toInt, matching the widening done when it was
          // bound.
          _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          val _tmpLocale: String
          _tmpLocale = _stmt.getText(_columnIndexOfLocale)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpRegistrationDate: String
          _tmpRegistrationDate = _stmt.getText(_columnIndexOfRegistrationDate)
          val _tmpMeasurementUnit: UnitSystem
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfMeasurementUnit)
          _tmpMeasurementUnit = __MeasurementSystem_stringToEnum(_tmp_6)
          val _tmpWorkoutsTotalDuration: Long
          _tmpWorkoutsTotalDuration = _stmt.getLong(_columnIndexOfWorkoutsTotalDuration)
          val _tmpWorkoutsTotalCount: Long
          _tmpWorkoutsTotalCount = _stmt.getLong(_columnIndexOfWorkoutsTotalCount)
          val _tmpWorkoutsLatestStreak: Long
          _tmpWorkoutsLatestStreak = _stmt.getLong(_columnIndexOfWorkoutsLatestStreak)
          val _tmpMealPlanPaid: Boolean
          val _tmp_7: Int
          // Any nonzero stored integer reads as true, so 1 and 2 both give true and only 0 gives
          // false.
          _tmp_7 = _stmt.getLong(_columnIndexOfMealPlanPaid).toInt()
          _tmpMealPlanPaid = _tmp_7 != 0
          val _tmpWorkoutPaid: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfWorkoutPaid).toInt()
          _tmpWorkoutPaid = _tmp_8 != 0
          val _tmpWorkoutDurationDays: Int
          _tmpWorkoutDurationDays = _stmt.getLong(_columnIndexOfWorkoutDurationDays).toInt()
          val _tmpAnimalFoodPreference: Diet
          val _tmp_9: String
          _tmp_9 = _stmt.getText(_columnIndexOfAnimalFoodPreference)
          _tmpAnimalFoodPreference = __Diet_stringToEnum(_tmp_9)
          val _tmpEssentialWeightAmount: Double
          _tmpEssentialWeightAmount = _stmt.getDouble(_columnIndexOfEssentialWeightAmount)
          val _tmpEssentialWeightAmountType: AmountType
          val _tmp_10: String
          _tmp_10 = _stmt.getText(_columnIndexOfEssentialWeightAmountType)
          _tmpEssentialWeightAmountType = __AmountType_stringToEnum(_tmp_10)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpGender: Gender
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfGender)
          _tmpGender = __Gender_stringToEnum(_tmp_11)
          // Arguments are positional and must follow Profile's constructor order, which matches
          // the column order of the insert statement.
          _result = Profile(_tmpId, _tmpCaloriesAmount, _tmpCaloriesAmountType, _tmpWeightAmount,
              _tmpWeightAmountType, _tmpHeightAmount, _tmpHeightAmountType, _tmpStartingWeightAmount,
              _tmpStartingWeightAmountType, _tmpTargetWeightAmount, _tmpTargetWeightAmountType,
              _tmpWaterAmount, _tmpWaterAmountType, _tmpEmail, _tmpBmi, _tmpBmiLabel, _tmpName,
              _tmpAge, _tmpLocale, _tmpRegion, _tmpRegistrationDate, _tmpMeasurementUnit,
              _tmpWorkoutsTotalDuration, _tmpWorkoutsTotalCount, _tmpWorkoutsLatestStreak,
              _tmpMealPlanPaid, _tmpWorkoutPaid, _tmpWorkoutDurationDays, _tmpAnimalFoodPreference,
              _tmpEssentialWeightAmount, _tmpEssentialWeightAmountType, _tmpTimezone, _tmpGender)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For each emitted profile, the relations are read in a separate read-only transaction; a null
   * profile maps straight to null without touching the database.
   */
  public override fun getProfile(): Flow<ProfileCompoundEntity?> = observeProfile().map { profile ->
    if (profile == null) null else performSuspending(__db, true, true) { _connection ->
      loadCompound(_connection, profile)
    }
  }

  /** Reads the profile's relations through the loaders below, each keyed by the profile id. */
  @Suppress("UNCHECKED_CAST")
  private fun loadCompound(_connection: SQLiteConnection, profile: Profile): ProfileCompoundEntity {
    // Every map is seeded with the single profile id before loading, because the loaders fill only
    // keys already present and the later getValue calls need those keys.
    val _key: String = profile.id
    // List-valued maps start with empty lists, so a profile with no history, achievements, goals
    // or subscriptions still gets empty lists rather than null.
    val _history = ArrayMap<String, MutableList<WeightEntry>>().apply { put(_key, mutableListOf()) }
    // Single-valued maps start at null; loadMealPlans leaves null when the profile has no
    // meal_plan row, and ProfileCompoundEntity takes that as its nullable meal plan.
    val _mealPlans = ArrayMap<String, ProfileEntity?>().apply { put(_key, null) }
    val _settings = ArrayMap<String, EatingGroupProfile?>().apply { put(_key, null) }
    val _achievements = ArrayMap<String, MutableList<Achievement>>().apply { put(_key, mutableListOf()) }
    val _weightGoals = ArrayMap<String, MutableList<WeightProfileState>>().apply { put(_key, mutableListOf()) }
    val _subscriptions = ArrayMap<String, MutableList<SubscriptionContainer>>().apply { put(_key, mutableListOf()) }
    // The six loaders do not read each other's maps, so their order does not change the result;
    // each opens and closes its own statement on the same connection.
    loadWeightHistory(_connection, _history)
    loadMealPlans(_connection, _mealPlans)
    loadMealPlanSettings(_connection, _settings)
    loadAchievementsByProfile(_connection, _achievements)
    loadWeightGoals(_connection, _weightGoals)
    loadSubscriptions(_connection, _subscriptions)
    // A profile with no meal_plan_settings row whose id equals the profile id leaves this entry
    // null, and error then throws IllegalStateException, which fails getProfile's flow.
    val _mealPlanSettings: EatingGroupProfile = _settings[_key]
        ?: error("Relationship item 'mealPlanSettings' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
    // getValue cannot throw here, because each key was put before loading and the loaders add to
    // those lists without removing keys.
    return ProfileCompoundEntity(profile, _history.getValue(_key), _mealPlans[_key], _mealPlanSettings,
        _achievements.getValue(_key), _weightGoals.getValue(_key), _subscriptions.getValue(_key))
  }

  public override suspend fun upsertProfile(item: Profile) {
    // Runs the interface's default implementation inside a single transaction.
    performInTransactionSuspending(__db) {
      // All writes made by the inherited body commit together, or roll back together if it throws.
      super@ProfileDaoImpl.upsertProfile(item)
    }
  }

  /**
   * Runs the delete adapter in a writable transaction; deleting a profile whose id is absent
   * changes nothing.
   */
  public override suspend fun delete(item: Profile) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfProfile.handle(_connection, item)
    }
  }

  /**
   * The row is matched by id, and handle runs the UPDATE once for the item.
   */
  public override suspend fun update(item: Profile) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfProfile.handle(_connection, item)
    }
  }

  /**
   * Each subscription goes through INSERT OR REPLACE, so a nonzero id that already exists replaces
   * the stored row while an id of 0 inserts a new one; all items share one transaction.
   */
  public override suspend fun upsertItems(items: List<SubscriptionContainer>) {
    performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfSubscriptionContainer.insert(_connection, items)
    }
  }

  /**
   * Fills each list in the map with the achievements whose profile_id equals its key; the keys
   * choose which profiles are queried, so callers must put a key with an empty list for each
   * profile first.
   */
  internal fun loadAchievementsByProfile(connection: SQLiteConnection, profileId: ArrayMap<String, MutableList<Achievement>>) {
    // An empty map would give IN () with no placeholders, so the method returns before building
    // any SQL.
    if (profileId.isEmpty()) {
      return
    }
    // Larger key sets are split into batches that fit the bind parameter limit.
    if (profileId.size > 999) {
      // true marks the values as lists that the batches fill in place; with 2500 keys the map is
      // split into batches of 999, 999 and 502, each handled by a recursive call.
      recursiveFetchArrayMap(profileId, true) { _tmpMap ->
        loadAchievementsByProfile(connection, _tmpMap)
      }
      return
    }
    // appendPlaceholders writes one ? per key separated by commas, so three keys give "?,?,?".
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, profileId.keys.size)
    val _sql: String = "SELECT `id`,`weight_goal_id`,`name`,`image_url`,`icon_url`,`icon_title`,`type`,`completed`,`target`,`index`,`profile_id`,`target_relative`,`share_link`,`title`,`sub_title` FROM `achievements` WHERE `profile_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // Keys are bound in the map's iteration order starting at parameter 1, matching the
    // placeholders one to one.
    var _argIndex: Int = 1
    for (_item: String in profileId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 rather than throwing when the column is absent, and the method
      // then returns with every list unchanged.
      val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profile_id")
      if (_columnIndexOfProfileId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfProfileId)
        // Rows whose profile_id is not a key of this map are skipped.
        val _tmpBucket: MutableList<Achievement>? = profileId[_tmpKey]
        if (_tmpBucket != null) {
          val _item_1: Achievement
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          // Nullable columns are checked with isNull before reading, since reading NULL as a
          // number would not tell "no goal" apart from goal 0.
          val _tmpWeightGoalId: Long?
          if (_stmt.isNull(1)) {
            _tmpWeightGoalId = null
          } else {
            _tmpWeightGoalId = _stmt.getLong(1)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpImageUrl: String?
          if (_stmt.isNull(3)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(3)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(4)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(4)
          }
          val _tmpIconTitle: String
          _tmpIconTitle = _stmt.getText(5)
          val _tmpType: AchievementType
          val _tmp: String
          _tmp = _stmt.getText(6)
          // Text that toAchievementType does not recognise throws IllegalArgumentException and
          // ends the whole load.
          _tmpType = toAchievementType(_tmp)
          val _tmpCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(7).toInt()
          _tmpCompleted = _tmp_1 != 0
          val _tmpTarget: Int
          _tmpTarget = _stmt.getLong(8).toInt()
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(9).toInt()
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(10)
          val _tmpTargetRelative: Int
          _tmpTargetRelative = _stmt.getLong(11).toInt()
          val _tmpShareLink: String
          _tmpShareLink = _stmt.getText(12)
          val _tmpTopTitle: String
          _tmpTopTitle = _stmt.getText(13)
          val _tmpShortTitle: String
          _tmpShortTitle = _stmt.getText(14)
          _item_1 = Achievement(_tmpId, _tmpWeightGoalId, _tmpName, _tmpImageUrl, _tmpIconUrl,
              _tmpIconTitle, _tmpType, _tmpCompleted, _tmpTarget, _tmpIndex, _tmpProfileId,
              _tmpTargetRelative, _tmpShareLink, _tmpTopTitle, _tmpShortTitle)
          // Achievements are appended in the order SQLite returns rows, since the query has no
          // ORDER BY.
          _tmpBucket.add(_item_1)
        }
      }
    } finally {
      // Closing in finally also covers the early return taken when the key column is missing.
      _stmt.close()
    }
  }

  /**
   * Works like loadAchievementsByProfile but is keyed by weight_goal_id in a LongSparseArray;
   * loadWeightGoals calls it to fill each goal's achievement list.
   */
  internal fun loadAchievementsByWeightGoal(connection: SQLiteConnection, goalId: LongSparseArray<MutableList<Achievement>>) {
    if (goalId.isEmpty()) {
      return
    }
    // LongSparseArray exposes size() instead of a size property, but the batch threshold is the
    // same.
    if (goalId.size() > 999) {
      recursiveFetchLongSparseArray(goalId, true) { _tmpMap ->
        loadAchievementsByWeightGoal(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, goalId.size())
    val _sql: String = "SELECT `id`,`weight_goal_id`,`name`,`image_url`,`icon_url`,`icon_title`,`type`,`completed`,`target`,`index`,`profile_id`,`target_relative`,`share_link`,`title`,`sub_title` FROM `achievements` WHERE `weight_goal_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    val _size: Int = goalId.size()
    for (i in 0 until _size) {
      // keyAt(i) walks the keys in ascending order, and each long key is bound to the next
      // placeholder.
      _stmt.bindLong(_argIndex, goalId.keyAt(i))
      _argIndex++
    }
    try {
      val _columnIndexOfWeightGoalId: Int = getColumnIndex(_stmt, "weight_goal_id")
      if (_columnIndexOfWeightGoalId == -1) {
        return
      }
      while (_stmt.step()) {
        // weight_goal_id is nullable; a row with no goal cannot belong to any key, so the continue
        // below skips it.
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfWeightGoalId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfWeightGoalId)
        }
        if (_tmpKey == null) {
          continue
        }
        // get returns null for goal ids not in this batch, so only the requested goals receive
        // rows.
        val _tmpBucket: MutableList<Achievement>? = goalId.get(_tmpKey)
        if (_tmpBucket != null) {
          val _item_1: Achievement
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpWeightGoalId: Long?
          if (_stmt.isNull(1)) {
            _tmpWeightGoalId = null
          } else {
            _tmpWeightGoalId = _stmt.getLong(1)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpImageUrl: String?
          if (_stmt.isNull(3)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(3)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(4)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(4)
          }
          val _tmpIconTitle: String
          _tmpIconTitle = _stmt.getText(5)
          val _tmpType: AchievementType
          val _tmp: String
          _tmp = _stmt.getText(6)
          _tmpType = toAchievementType(_tmp)
          val _tmpCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(7).toInt()
          _tmpCompleted = _tmp_1 != 0
          val _tmpTarget: Int
          _tmpTarget = _stmt.getLong(8).toInt()
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(9).toInt()
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(10)
          val _tmpTargetRelative: Int
          _tmpTargetRelative = _stmt.getLong(11).toInt()
          val _tmpShareLink: String
          _tmpShareLink = _stmt.getText(12)
          val _tmpTopTitle: String
          _tmpTopTitle = _stmt.getText(13)
          val _tmpShortTitle: String
          _tmpShortTitle = _stmt.getText(14)
          _item_1 = Achievement(_tmpId, _tmpWeightGoalId, _tmpName, _tmpImageUrl, _tmpIconUrl,
              _tmpIconTitle, _tmpType, _tmpCompleted, _tmpTarget, _tmpIndex, _tmpProfileId,
              _tmpTargetRelative, _tmpShareLink, _tmpTopTitle, _tmpShortTitle)
          _tmpBucket.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null value in the map with an EatingGroupMeals built from the eating_groups row
   * with that id plus its meals; keys with no row stay null, which loadMealPlanSettings turns into
   * an error.
   */
  internal fun loadEatingGroups(connection: SQLiteConnection, eatingGroupId: ArrayMap<String, EatingGroupMeals?>) {
    if (eatingGroupId.isEmpty()) {
      return
    }
    if (eatingGroupId.size > 999) {
      // false because each value is replaced rather than appended to, so each batch's results are
      // copied back into the caller's map.
      recursiveFetchArrayMap(eatingGroupId, false) { _tmpMap ->
        loadEatingGroups(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, eatingGroupId.keys.size)
    // The selected column order fixes the positions read below: 0 id, 1 title, 2 active, 3
    // description.
    val _sql: String = "SELECT `id`,`title`,`active`,`description` FROM `eating_groups` WHERE `id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in eatingGroupId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      if (_columnIndexOfId == -1) {
        return
      }
      // Collects the ids of the returned groups so the meals for all of them are fetched in one
      // query instead of one query per group.
      val _collectionMeals: ArrayMap<String, MutableList<Meal>> = ArrayMap<String,
          MutableList<Meal>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        // containsKey keeps the existing list when an id comes back twice.
        if (!_collectionMeals.containsKey(_tmpKey)) {
          _collectionMeals.put(_tmpKey, mutableListOf<Meal>())
        }
      }
      // reset rewinds the statement and keeps its bindings, so the second step loop walks the same
      // rows again after the meals are loaded.
      _stmt.reset()
      // Must run before the second pass, which reads each group's finished meal list with
      // getValue.
      loadMealsForEatingGroups(connection, _collectionMeals)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        // Only ids the caller requested are written, even though every returned row was used to
        // gather meals.
        if (_tmpKey_1 in eatingGroupId) {
          val _item_1: EatingGroupMeals
          val _tmpEatingGroup: RecipeDescriptor
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(2).toInt()
          _tmpActive = _tmp != 0
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(3)
          // RecipeDescriptor takes description before active, which is not the column order.
          _tmpEatingGroup = RecipeDescriptor(_tmpId, _tmpTitle, _tmpDescription, _tmpActive)
          // getValue cannot throw, because the first pass put a list for every id this statement
          // returns.
          val _tmpMealsCollection: MutableList<Meal> = _collectionMeals
              .getValue(_stmt.getText(0))
          _item_1 = EatingGroupMeals(_tmpEatingGroup, _tmpMealsCollection)
          // Assigning replaces the null placeholder the caller put in for this key.
          eatingGroupId[_tmpKey_1] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets each key to the meal_plan row whose profile_id matches, or leaves null when there is
   * none; if several rows share a profile_id, the last one stepped is the one kept.
   */
  internal fun loadMealPlans(connection: SQLiteConnection, profileId: ArrayMap<String, ProfileEntity?>) {
    if (profileId.isEmpty()) {
      return
    }
    if (profileId.size > 999) {
      // false because values are replaced, so each batch's results are put back into this map.
      recursiveFetchArrayMap(profileId, false) { _tmpMap ->
        loadMealPlans(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, profileId.keys.size)
    // Columns 0 to 4 are read by position below, with profile_id at position 4.
    val _sql: String = "SELECT `id`,`start_date`,`updated_date_time`,`duration_days`,`profile_id` FROM `meal_plan` WHERE `profile_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in profileId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profile_id")
      if (_columnIndexOfProfileId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        if (_tmpKey in profileId) {
          val _item_1: ProfileEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpStartDate: String?
          if (_stmt.isNull(1)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(1)
          }
          val _tmpUpdatedDateTime: String?
          if (_stmt.isNull(2)) {
            _tmpUpdatedDateTime = null
          } else {
            _tmpUpdatedDateTime = _stmt.getText(2)
          }
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(3).toInt()
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(4)
          // ProfileEntity takes the duration first and the id second, which is not the column
          // order.
          _item_1 = ProfileEntity(_tmpDuration, _tmpId, _tmpStartDate, _tmpUpdatedDateTime,
              _tmpProfileId)
          profileId[_tmpKey] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads the meal_plan_settings rows whose id equals each key, then attaches each row's eating
   * group with its meals and its nutrition restrictions; loadCompound passes the profile id as the
   * key, so a settings row shares its id with its profile.
   */
  internal fun loadMealPlanSettings(connection: SQLiteConnection, profileId: ArrayMap<String, EatingGroupProfile?>) {
    if (profileId.isEmpty()) {
      return
    }
    if (profileId.size > 999) {
      recursiveFetchArrayMap(profileId, false) { _tmpMap ->
        loadMealPlanSettings(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, profileId.keys.size)
    // Column 0 is the settings id and column 1 the eating group id; both passes below read them by
    // position.
    val _sql: String = "SELECT `id`,`eating_group_id` FROM `meal_plan_settings` WHERE `id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in profileId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      if (_columnIndexOfId == -1) {
        return
      }
      // The first pass gathers child keys from every returned row: eating group ids with null
      // values for loadEatingGroups, and settings ids with empty lists for
      // loadNutritionRestrictions.
      val _collectionEatingGroup: ArrayMap<String, EatingGroupMeals?> = ArrayMap<String,
          EatingGroupMeals?>()
      val _collectionMealPlanStrategies: ArrayMap<String, MutableList<NutritionRestriction>> =
          ArrayMap<String, MutableList<NutritionRestriction>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(1)
        // A repeated eating group id just sets the same null value again before loading.
        _collectionEatingGroup.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionMealPlanStrategies.containsKey(_tmpKey_1)) {
          _collectionMealPlanStrategies.put(_tmpKey_1, mutableListOf<NutritionRestriction>())
        }
      }
      // Rewinds so the same rows can be stepped a second time once the children below are loaded.
      _stmt.reset()
      // Both nested loads must finish before the second pass, which reads their results.
      loadEatingGroups(connection, _collectionEatingGroup)
      loadNutritionRestrictions(connection, _collectionMealPlanStrategies)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_columnIndexOfId)
        if (_tmpKey_2 in profileId) {
          val _item_1: EatingGroupProfile
          val _tmpEatingGroup: EatingGroupRef
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpEatingGroupId: String
          _tmpEatingGroupId = _stmt.getText(1)
          _tmpEatingGroup = EatingGroupRef(_tmpId, _tmpEatingGroupId)
          val _tmpEatingGroupCollection: EatingGroupMeals? = _collectionEatingGroup
              .get(_stmt.getText(1))
          // A settings row whose eating_group_id has no eating_groups row leaves null here, and
          // error throws IllegalStateException, which stops the whole getProfile load.
          if (_tmpEatingGroupCollection == null) {
            error("Relationship item 'eatingGroup' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'eating_group_id' and entityColumn named 'id'.")
          }
          // getValue cannot throw, since the first pass put a list for every settings id; settings
          // with no restrictions get an empty list.
          val _tmpNutritionRestrictionsCollection: MutableList<NutritionRestriction> =
              _collectionMealPlanStrategies.getValue(_stmt.getText(0))
          _item_1 = EatingGroupProfile(_tmpEatingGroup, _tmpEatingGroupCollection,
              _tmpNutritionRestrictionsCollection)
          // Replaces the caller's null for this key with the assembled settings.
          profileId[_tmpKey_2] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends the meals linked to each eating group through the meal_to_eating_group_relation
   * junction; a meal linked to two requested groups is added to both lists.
   */
  internal fun loadMealsForEatingGroups(connection: SQLiteConnection, eatingGroupId: ArrayMap<String, MutableList<Meal>>) {
    if (eatingGroupId.isEmpty()) {
      return
    }
    if (eatingGroupId.size > 999) {
      recursiveFetchArrayMap(eatingGroupId, true) { _tmpMap ->
        loadMealsForEatingGroups(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, eatingGroupId.keys.size)
    // The INNER JOIN drops junction rows whose meal_id has no meals row, so such links yield no
    // Meal.
    val _sql: String = "SELECT `meals`.`id` AS `id`,`meals`.`position` AS `position`,`meals`.`name` AS `name`,`meals`.`tracker_type` AS `tracker_type`,_junction.`eating_group_id` FROM `meal_to_eating_group_relation` AS _junction INNER JOIN `meals` ON (_junction.`meal_id` = `meals`.`id`) WHERE _junction.`eating_group_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in eatingGroupId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's eating_group_id is the last selected column.
      val _itemKeyIndex: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows for groups not in this batch's map are ignored.
        val _tmpRelation: MutableList<Meal>? = eatingGroupId[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Meal
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpPosition: Int?
          if (_stmt.isNull(1)) {
            _tmpPosition = null
          } else {
            // position is nullable, so a stored NULL stays null instead of becoming 0.
            _tmpPosition = _stmt.getLong(1).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpTrackerType: MealType
          val _tmp: String
          _tmp = _stmt.getText(3)
          // tracker_type must be one of the five names toMealType accepts, otherwise the load
          // throws IllegalArgumentException.
          _tmpTrackerType = toMealType(_tmp)
          _item_1 = Meal(_tmpId, _tmpPosition, _tmpName, _tmpTrackerType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends the nutrition restrictions linked to each settings id through the junction table;
   * loadMealPlanSettings is its caller in this class.
   */
  private fun loadNutritionRestrictions(connection: SQLiteConnection, settingsId: ArrayMap<String, MutableList<NutritionRestriction>>) {
    if (settingsId.isEmpty()) {
      return
    }
    if (settingsId.size > 999) {
      recursiveFetchArrayMap(settingsId, true) { _tmpMap ->
        loadNutritionRestrictions(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, settingsId.keys.size)
    // Columns 0 to 4 come from nutrition_restrictions and column 5 is the junction's settings_id,
    // which picks the list to append to.
    val _sql: String = "SELECT `nutrition_restrictions`.`id` AS `id`,`nutrition_restrictions`.`active` AS `active`,`nutrition_restrictions`.`name` AS `name`,`nutrition_restrictions`.`title` AS `title`,`nutrition_restrictions`.`type` AS `type`,_junction.`settings_id` FROM `nutrition_restriction_to_mealplan_settings_relation` AS _junction INNER JOIN `nutrition_restrictions` ON (_junction.`restriction_id` = `nutrition_restrictions`.`id`) WHERE _junction.`settings_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in settingsId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's settings_id is the last selected column.
      val _itemKeyIndex: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<NutritionRestriction>? = settingsId[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: NutritionRestriction
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(1).toInt()
          _tmpActive = _tmp != 0
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(3)
          val _tmpType: PlanRestrictionKind
          val _tmp_1: String
          _tmp_1 = _stmt.getText(4)
          // toRestrictionType accepts only "Diet", "Unknown" and "Allergic".
          _tmpType = toRestrictionType(_tmp_1)
          // NutritionRestriction is built in column order: id, active, name, title, type.
          _item_1 = NutritionRestriction(_tmpId, _tmpActive, _tmpName, _tmpTitle, _tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each profile's list with its user_subscription rows; loadCompound uses it for the
   * subscriptions of the compound profile.
   */
  internal fun loadSubscriptions(connection: SQLiteConnection, profileId: ArrayMap<String, MutableList<SubscriptionContainer>>) {
    if (profileId.isEmpty()) {
      return
    }
    if (profileId.size > 999) {
      recursiveFetchArrayMap(profileId, true) { _tmpMap ->
        loadSubscriptions(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, profileId.keys.size)
    // The column order matches the insert statement, so positions 0 to 5 here line up with
    // parameters 1 to 6 there.
    val _sql: String = "SELECT `id`,`profile_id`,`payment_provider`,`status`,`expired_at`,`product_id` FROM `user_subscription` WHERE `profile_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in profileId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profile_id")
      if (_columnIndexOfProfileId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        val _tmpBucket: MutableList<SubscriptionContainer>? = profileId[_tmpKey]
        if (_tmpBucket != null) {
          val _item_1: SubscriptionContainer
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(1)
          val _tmpPaymentProvider: SubscriptionPlatform
          val _tmp: String
          _tmp = _stmt.getText(2)
          // Provider and status text must be one of the names the insert adapter writes, or the
          // converters throw IllegalArgumentException.
          _tmpPaymentProvider = toPaymentProvider(_tmp)
          val _tmpStatus: SubscriptionStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(3)
          _tmpStatus = toSubscriptionStatus(_tmp_1)
          val _tmpExpiredAt: LocalDateTime?
          val _tmp_2: String?
          if (_stmt.isNull(4)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(4)
          }
          // A stored NULL gives a null expiry; non-null text must be ISO-8601 as written by
          // LocalDateTime.toString, or parse throws DateTimeParseException.
          _tmpExpiredAt = _tmp_2?.let { LocalDateTime.parse(it) }
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(5)
          _item_1 = SubscriptionContainer(_tmpId, _tmpProfileId, _tmpPaymentProvider, _tmpStatus,
              _tmpExpiredAt, _tmpProductId)
          _tmpBucket.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each profile's list with WeightProfileState objects, each pairing a weight_goals row
   * with the achievements whose weight_goal_id equals that goal's id.
   */
  internal fun loadWeightGoals(connection: SQLiteConnection, profileId: ArrayMap<String, MutableList<WeightProfileState>>) {
    if (profileId.isEmpty()) {
      return
    }
    if (profileId.size > 999) {
      recursiveFetchArrayMap(profileId, true) { _tmpMap ->
        loadWeightGoals(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, profileId.keys.size)
    val _sql: String = "SELECT `id`,`profile_id`,`weight_start`,`weight_start_type`,`weight_end`,`weight_end_type`,`is_completed` FROM `weight_goals` WHERE `profile_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in profileId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profile_id")
      if (_columnIndexOfProfileId == -1) {
        return
      }
      // Keyed by goal id from column 0, so loadAchievementsByWeightGoal can fetch the achievements
      // for every goal in one pass.
      val _collectionEntries: LongSparseArray<MutableList<Achievement>> =
          LongSparseArray<MutableList<Achievement>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        // containsKey keeps the first list when a goal id repeats.
        if (!_collectionEntries.containsKey(_tmpKey)) {
          _collectionEntries.put(_tmpKey, mutableListOf<Achievement>())
        }
      }
      // Rewinds to step the same goal rows again after their achievements are loaded.
      _stmt.reset()
      loadAchievementsByWeightGoal(connection, _collectionEntries)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
        val _tmpBucket: MutableList<WeightProfileState>? = profileId[_tmpKey_1]
        if (_tmpBucket != null) {
          val _item_1: WeightProfileState
          val _tmpWeightProfile: WeightProfile
          val _tmpId: Int
          // The goal id is narrowed to Int for WeightProfile, while the achievement lookup below
          // uses the Long read again from column 0.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(1)
          val _tmpWeightStart: Float
          // Weights are stored as REAL and narrowed to Float here.
          _tmpWeightStart = _stmt.getDouble(2).toFloat()
          val _tmpWeightStartType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(3)
          _tmpWeightStartType = __AmountType_stringToEnum(_tmp)
          val _tmpWeightEnd: Float
          _tmpWeightEnd = _stmt.getDouble(4).toFloat()
          val _tmpWeightEndType: AmountType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(5)
          _tmpWeightEndType = __AmountType_stringToEnum(_tmp_1)
          val _tmpIsCompleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(6).toInt()
          _tmpIsCompleted = _tmp_2 != 0
          _tmpWeightProfile = WeightProfile(_tmpId, _tmpProfileId, _tmpWeightStart,
              _tmpWeightStartType, _tmpWeightEnd, _tmpWeightEndType, _tmpIsCompleted)
          // checkNotNull cannot fail, because the first pass put a list for every goal id; a goal
          // with no achievements gets an empty list.
          val _tmpEntriesCollection: MutableList<Achievement> =
              checkNotNull(_collectionEntries.get(_stmt.getLong(0)))
          // WeightProfileState is built with its no-argument constructor and then given its
          // properties, unlike the other entities in this class.
          _item_1 = WeightProfileState().apply {
            weightProfile = _tmpWeightProfile
            entries = _tmpEntriesCollection
          }
          _tmpBucket.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each profile's list with the weight_history rows whose profile_id matches; rows come in
   * SQLite's order because the query has no ORDER BY.
   */
  internal fun loadWeightHistory(connection: SQLiteConnection, profileId: ArrayMap<String, MutableList<WeightEntry>>) {
    if (profileId.isEmpty()) {
      return
    }
    if (profileId.size > 999) {
      recursiveFetchArrayMap(profileId, true) { _tmpMap ->
        loadWeightHistory(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    appendPlaceholders(_stringBuilder, profileId.keys.size)
    val _sql: String = "SELECT `id`,`date`,`profile_id`,`weight_amount`,`weight_amount_type`,`essential`,`is_starting` FROM `weight_history` WHERE `profile_id` IN (" + _stringBuilder + ")"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in profileId.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profile_id")
      if (_columnIndexOfProfileId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        val _tmpBucket: MutableList<WeightEntry>? = profileId[_tmpKey]
        if (_tmpBucket != null) {
          val _item_1: WeightEntry
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpDate: String
          _tmpDate = _stmt.getText(1)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(2)
          val _tmpWeightAmount: Float
          // weight_amount is read as Double and narrowed to Float, so a stored 72.3 comes back as
          // the nearest Float value.
          _tmpWeightAmount = _stmt.getDouble(3).toFloat()
          val _tmpWeightAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(4)
          _tmpWeightAmountType = __AmountType_stringToEnum(_tmp)
          val _tmpEssential: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(5).toInt()
          // essential and is_starting are integer flags: 0 reads as false, anything else as true.
          _tmpEssential = _tmp_1 != 0
          val _tmpIsStarting: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(6).toInt()
          _tmpIsStarting = _tmp_2 != 0
          _item_1 = WeightEntry(_tmpId, _tmpDate, _tmpProfileId, _tmpWeightAmount,
              _tmpWeightAmountType, _tmpEssential, _tmpIsStarting)
          _tmpBucket.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes Gender by constant name; it must stay in step with __Gender_stringToEnum so every
   * written value can be read back.
   */
  private fun __Gender_enumToString(_value: Gender): String = when (_value) {
    Gender.Unknown -> "Unknown"
    Gender.Male -> "Male"
    Gender.Female -> "Female"
  }

  /**
   * Holds text-to-enum converters; the three non-private functions let other code reuse the same
   * mappings that observeProfile applies.
   */
  internal companion object {
    /**
     * Delegates to the private converter, so it throws IllegalArgumentException for text that is
     * not an AmountType name.
     */
    fun toMeasureType(value: String): AmountType = __AmountType_stringToEnum(value)

    fun toDiet(value: String): Diet = __Diet_stringToEnum(value)

    fun toGender(value: String): Gender = __Gender_stringToEnum(value)

    /**
     * Matching is exact and case-sensitive, so "vegan" throws while "Vegan" gives Diet.Vegan.
     */
    private fun __Diet_stringToEnum(_value: String): Diet = when (_value) {
      "MeatEating" -> Diet.MeatEating
      "Vegan" -> Diet.Vegan
      "Vegetarian" -> Diet.Vegetarian
      "Unknown" -> Diet.Unknown
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Accepts the 14 names __AmountType_enumToString produces and throws IllegalArgumentException
     * on anything else, including the same names in another letter case.
     */
    private fun __AmountType_stringToEnum(_value: String): AmountType = when (_value) {
      "Length" -> AmountType.Length
      "Duration" -> AmountType.Duration
      "Slices" -> AmountType.Slices
      "Volume" -> AmountType.Volume
      "Weight" -> AmountType.Weight
      "Quantity" -> AmountType.Quantity
      "IntegerQuantity" -> AmountType.IntegerQuantity
      "Bar" -> AmountType.Bar
      "Cup" -> AmountType.Cup
      "Spoon" -> AmountType.Spoon
      "TableSpoon" -> AmountType.TableSpoon
      "Portion" -> AmountType.Portion
      "Unknown" -> AmountType.Unknown
      "Energy" -> AmountType.Energy
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Uses the same exact, case-sensitive match as the other converters.
     */
    private fun __Gender_stringToEnum(_value: String): Gender = when (_value) {
      "Male" -> Gender.Male
      "Unknown" -> Gender.Unknown
      "Female" -> Gender.Female
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Reads measurement_unit; only "Metric" and "Imperial" are accepted.
   */
  private fun __MeasurementSystem_stringToEnum(_value: String): UnitSystem = when (_value) {
    "Metric" -> UnitSystem.Metric
    "Imperial" -> UnitSystem.Imperial
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inverse of the platform when block in the subscription insert adapter; a stored name it does
   * not list throws.
   */
  private fun toPaymentProvider(_value: String): SubscriptionPlatform = when (_value) {
    "Apple" -> SubscriptionPlatform.Apple
    "Solid" -> SubscriptionPlatform.Solid
    "Unknown" -> SubscriptionPlatform.Unknown
    "Google" -> SubscriptionPlatform.Google
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inverse of the status when block in the subscription insert adapter.
   */
  private fun toSubscriptionStatus(_value: String): SubscriptionStatus = when (_value) {
    "Cancelled" -> SubscriptionStatus.Cancelled
    "Unknown" -> SubscriptionStatus.Unknown
    "Active" -> SubscriptionStatus.Active
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * loadMealsForEatingGroups uses it for the tracker_type column.
   */
  private fun toMealType(_value: String): MealType = when (_value) {
    "Lunch" -> MealType.Lunch
    "Snack" -> MealType.Snack
    "Breakfast" -> MealType.Breakfast
    "Unknown" -> MealType.Unknown
    "Dinner" -> MealType.Dinner
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun toRestrictionType(_value: String): PlanRestrictionKind = when (_value) {
    "Diet" -> PlanRestrictionKind.Diet
    "Unknown" -> PlanRestrictionKind.Unknown
    "Allergic" -> PlanRestrictionKind.Allergic
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Both achievement loaders use it for the type column, and it accepts only two names.
   */
  private fun toAchievementType(_value: String): AchievementType = when (_value) {
    "Unknown" -> AchievementType.Unknown
    "WeightGoal" -> AchievementType.WeightGoal
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Exhaustive over Diet, so a new Diet constant will not compile here until it has a text form,
   * and __Diet_stringToEnum then needs the matching case.
   */
  private fun __Diet_enumToString(_value: Diet): String = when (_value) {
    Diet.Unknown -> "Unknown"
    Diet.Vegan -> "Vegan"
    Diet.Vegetarian -> "Vegetarian"
    Diet.MeatEating -> "MeatEating"
  }

  /**
   * Covers all 14 AmountType constants, each written as its own name.
   */
  private fun __AmountType_enumToString(_value: AmountType): String = when (_value) {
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

  /**
   * Inverse of __MeasurementSystem_stringToEnum; the text it returns is stored in
   * measurement_unit.
   */
  private fun __MeasurementSystem_enumToString(_value: UnitSystem): String = when (_value) {
    UnitSystem.Metric -> "Metric"
    UnitSystem.Imperial -> "Imperial"
  }
}
