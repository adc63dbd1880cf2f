/*
 * Converts a profile JSON object to and from ProfileApiModel through Moshi, handing each value to
 * a child adapter obtained from the Moshi instance at construction. fromJson matches keys against
 * a fixed options table and keeps each value in a nullable local. It then checks the required ones
 * and builds the model. weightGoals has a constructor default, so a bit mask records whether it
 * was read; that choice decides between the plain constructor and a reflectively found
 * default-argument constructor cached in constructorRef. toJson writes the same keys in the same
 * order, and several JSON names differ from property names, such as userId for id and streak for
 * workoutInfo.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanSettingsApiModel
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel
import java.lang.reflect.Constructor

class ProfileApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileApiModel>() {

    /**
     * The position of each key here is the number selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting or reordering a name shifts every later
     * branch, and index 21 is also the bit cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "calories", "weight",
        "height", "startingWeight", "targetWeight", "BMI", "email", "measurementUnit", "BMILabel",
        "water", "name", "age", "localeWithRegion", "registeredAt", "products", "reminders", "streak",
        "mealPlanProfile", "animalFoodPreference", "splits", "weightGoals", "essentialWeight",
        "timezone", "gender")

    /**
     * One String adapter serves userId, email, BMILabel, name and registeredAt. The last argument
     * only names the property in Moshi's error messages, so it need not match every use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by calories, weight, height, startingWeight, targetWeight and water, all of which are
     * required in fromJson.
     */
    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "calories")

    /**
     * Primitive types are requested for bmi and age, which are the two primitive float and int
     * slots in the constructor signature looked up in fromJson.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "bmi")

    private val unitSystemAdapter: JsonAdapter<UnitSystem> =
        moshi.adapter(UnitSystem::class.java, emptySet(), "measurementUnit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "age")

    private val localeApiModelAdapter: JsonAdapter<LocaleApiModel> =
        moshi.adapter(LocaleApiModel::class.java, emptySet(), "localeWithRegion")

    private val productsAdapter: JsonAdapter<ProfileApiModel.Products> =
        moshi.adapter(ProfileApiModel.Products::class.java, emptySet(), "products")

    /**
     * Built with Types.newParameterizedType so each element is read with the ReminderApiModel
     * adapter; splits and weightGoals below use the same approach for their element types.
     */
    private val reminderApiModelsAdapter: JsonAdapter<List<ReminderApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReminderApiModel::class.java),
            emptySet(), "reminders")

    /**
     * Reads the object stored under the streak key, which fills the workoutInfo property.
     */
    private val workoutsInfoAdapter: JsonAdapter<ProfileApiModel.WorkoutsInfo> =
        moshi.adapter(ProfileApiModel.WorkoutsInfo::class.java, emptySet(), "workoutInfo")

    private val mealPlanSettingsApiModelAdapter: JsonAdapter<MealPlanSettingsApiModel> =
        moshi.adapter(MealPlanSettingsApiModel::class.java, emptySet(), "mealPlanSettings")

    private val animalFoodPreferenceAdapter: JsonAdapter<ProfileApiModel.AnimalFoodPreference> =
        moshi.adapter(ProfileApiModel.AnimalFoodPreference::class.java, emptySet(),
            "animalFoodPreference")

    private val mapStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "splits")

    private val weightGoalsApiModelsAdapter: JsonAdapter<List<WeightGoalsApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WeightGoalsApiModel::class.java),
            emptySet(), "weightGoals")

    /**
     * Same AmountApiModel type as amountApiModelAdapter, but typed nullable because
     * essentialWeight accepts a JSON null, which fromJson stores without throwing.
     */
    private val nullableAmountApiModelAdapter: JsonAdapter<AmountApiModel?> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "essentialWeight")

    private val timezoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "timezone")

    private val genderAdapter: JsonAdapter<ProfileApiModel.Gender> =
        moshi.adapter(ProfileApiModel.Gender::class.java, emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<ProfileApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProfileApiModel)"

    override fun fromJson(reader: JsonReader): ProfileApiModel {
        // Each property starts as null, meaning not yet seen. Required ones become errors only
        // after the whole object is read, and a repeated key simply overwrites the earlier value.
        var id: String? = null
        var calories: AmountApiModel? = null
        var weight: AmountApiModel? = null
        var height: AmountApiModel? = null
        var startingWeight: AmountApiModel? = null
        var targetWeight: AmountApiModel? = null
        var bmi: Float? = null
        var email: String? = null
        var measurementUnit: UnitSystem? = null
        var bmiLabel: String? = null
        var water: AmountApiModel? = null
        var name: String? = null
        var age: Int? = null
        var localeWithRegion: LocaleApiModel? = null
        var registrationDate: String? = null
        var products: ProfileApiModel.Products? = null
        var reminders: List<ReminderApiModel>? = null
        var workoutInfo: ProfileApiModel.WorkoutsInfo? = null
        var mealPlanSettings: MealPlanSettingsApiModel? = null
        var animalFoodPreference: ProfileApiModel.AnimalFoodPreference? = null
        var splits: Map<String, String>? = null
        var weightGoals: List<WeightGoalsApiModel>? = null
        var essentialWeight: AmountApiModel? = null
        var timezone: String? = null
        var gender: ProfileApiModel.Gender? = null
        // Bit mask of constructor parameters still needing their default. It starts with every bit
        // set (-1), and only bit 21, for weightGoals, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // consumed and ignored so the reader stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null is rejected at once with unexpectedNull,
                    // naming both the property and the JSON key; the same applies to every branch
                    // below that ends in a throw.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "userId", reader)
                }
                1 -> {
                    calories = amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calories", "calories", reader)
                }
                2 -> {
                    weight = amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weight", "weight", reader)
                }
                3 -> {
                    height = amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                }
                4 -> {
                    startingWeight = amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startingWeight", "startingWeight", reader)
                }
                5 -> {
                    targetWeight = amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetWeight", "targetWeight", reader)
                }
                6 -> {
                    // The BMI key maps to bmi and BMILabel maps to bmiLabel. Names are matched
                    // exactly, so a lowercase bmi key falls into the -1 branch and is skipped.
                    bmi = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bmi", "BMI", reader)
                }
                7 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                8 -> {
                    measurementUnit = unitSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("measurementUnit", "measurementUnit", reader)
                }
                9 -> {
                    bmiLabel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bmiLabel", "BMILabel", reader)
                }
                10 -> {
                    water = amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("water", "water", reader)
                }
                11 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                12 -> {
                    age = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("age", "age", reader)
                }
                13 -> {
                    localeWithRegion = localeApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("localeWithRegion", "localeWithRegion", reader)
                }
                14 -> {
                    // registeredAt is kept as the raw string in registrationDate; no date parsing
                    // happens in this adapter.
                    registrationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registrationDate", "registeredAt", reader)
                }
                15 -> {
                    products = productsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }
                16 -> {
                    reminders = reminderApiModelsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reminders", "reminders", reader)
                }
                17 -> {
                    // workoutInfo, read from the streak key, is optional: a null result is kept as
                    // is, as are animalFoodPreference, splits, essentialWeight, timezone and
                    // gender below.
                    workoutInfo = workoutsInfoAdapter.fromJson(reader)
                }
                18 -> {
                    // The mealPlanProfile key fills the mealPlanSettings property and, unlike
                    // streak, must not be null.
                    mealPlanSettings = mealPlanSettingsApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mealPlanSettings", "mealPlanProfile", reader)
                }
                19 -> {
                    animalFoodPreference = animalFoodPreferenceAdapter.fromJson(reader)
                }
                20 -> {
                    splits = mapStringStringAdapter.fromJson(reader)
                }
                21 -> {
                    // weightGoals rejects an explicit null even though it has a default; only
                    // leaving the key out lets the default apply.
                    weightGoals = weightGoalsApiModelsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weightGoals", "weightGoals", reader)
                    // Clear bit 21: weightGoals was read and needs no default
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // For essentialWeight an absent key and an explicit null both end as null in
                    // the model.
                    essentialWeight = nullableAmountApiModelAdapter.fromJson(reader)
                }
                23 -> {
                    timezone = timezoneAdapter.fromJson(reader)
                }
                24 -> {
                    gender = genderAdapter.fromJson(reader)
                }
            }
        }
        // endObject runs before any missing-property check, so the whole object is consumed even
        // when the result is an error.
        reader.endObject()
        // mask0 equals 0xffdfffff only if weightGoals was read: -1 with bit 21 cleared is
        // 0xffdfffff, which is -2097153 as an Int. Then every argument is known and the ordinary
        // constructor is called without reflection.
        return if (mask0 == 0xffdfffff.toInt()) {
            // Required properties absent from the JSON throw missingProperty here in argument
            // order, so the first missing one in this list is the one reported.
            ProfileApiModel(
                id = id ?: throw Util.missingProperty("id", "userId", reader),
                calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                startingWeight = startingWeight ?: throw Util.missingProperty("startingWeight",
                    "startingWeight", reader),
                targetWeight = targetWeight ?: throw Util.missingProperty("targetWeight",
                    "targetWeight", reader),
                bmi = bmi ?: throw Util.missingProperty("bmi", "BMI", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                measurementUnit = measurementUnit ?: throw Util.missingProperty("measurementUnit",
                    "measurementUnit", reader),
                bmiLabel = bmiLabel ?: throw Util.missingProperty("bmiLabel", "BMILabel", reader),
                water = water ?: throw Util.missingProperty("water", "water", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                age = age ?: throw Util.missingProperty("age", "age", reader),
                localeWithRegion = localeWithRegion ?: throw Util.missingProperty(
                    "localeWithRegion", "localeWithRegion", reader),
                registrationDate = registrationDate ?: throw Util.missingProperty(
                    "registrationDate", "registeredAt", reader),
                products = products ?: throw Util.missingProperty("products", "products", reader),
                reminders = reminders ?: throw Util.missingProperty("reminders", "reminders",
                    reader),
                workoutInfo = workoutInfo,
                mealPlanSettings = mealPlanSettings ?: throw Util.missingProperty(
                    "mealPlanSettings", "mealPlanProfile", reader),
                animalFoodPreference = animalFoodPreference,
                splits = splits,
                weightGoals = weightGoals as List<WeightGoalsApiModel>,
                essentialWeight = essentialWeight,
                timezone = timezone,
                gender = gender
            )
        } else {
            // weightGoals was absent: the synthetic constructor applies its default from the mask
            val localConstructor: Constructor<ProfileApiModel> = this.constructorRef
                ?: ProfileApiModel::class.java.getDeclaredConstructor(String::class.java,
                    AmountApiModel::class.java, AmountApiModel::class.java,
                    AmountApiModel::class.java, AmountApiModel::class.java,
                    AmountApiModel::class.java, Float::class.javaPrimitiveType, String::class.java,
                    UnitSystem::class.java, String::class.java, AmountApiModel::class.java,
                    String::class.java, Int::class.javaPrimitiveType, LocaleApiModel::class.java,
                    String::class.java, ProfileApiModel.Products::class.java, List::class.java,
                    ProfileApiModel.WorkoutsInfo::class.java, MealPlanSettingsApiModel::class.java,
                    ProfileApiModel.AnimalFoodPreference::class.java, Map::class.java,
                    List::class.java, AmountApiModel::class.java, String::class.java,
                    ProfileApiModel.Gender::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties are checked only after the constructor lookup above; a missing
            // one throws missingProperty exactly as in the direct branch.
            val idParam: String = id ?: throw Util.missingProperty("id", "userId", reader)
            val caloriesParam: AmountApiModel = calories ?: throw Util.missingProperty("calories",
                "calories", reader)
            val weightParam: AmountApiModel = weight ?: throw Util.missingProperty("weight",
                "weight", reader)
            val heightParam: AmountApiModel = height ?: throw Util.missingProperty("height",
                "height", reader)
            val startingWeightParam: AmountApiModel = startingWeight ?: throw Util.missingProperty(
                "startingWeight", "startingWeight", reader)
            val targetWeightParam: AmountApiModel = targetWeight ?: throw Util.missingProperty(
                "targetWeight", "targetWeight", reader)
            val bmiParam: Float = bmi ?: throw Util.missingProperty("bmi", "BMI", reader)
            val emailParam: String = email ?: throw Util.missingProperty("email", "email", reader)
            val measurementUnitParam: UnitSystem = measurementUnit ?: throw Util.missingProperty(
                "measurementUnit", "measurementUnit", reader)
            val bmiLabelParam: String = bmiLabel ?: throw Util.missingProperty("bmiLabel",
                "BMILabel", reader)
            val waterParam: AmountApiModel = water ?: throw Util.missingProperty("water", "water",
                reader)
            val nameParam: String = name ?: throw Util.missingProperty("name", "name", reader)
            val ageParam: Int = age ?: throw Util.missingProperty("age", "age", reader)
            val localeWithRegionParam: LocaleApiModel = localeWithRegion ?: throw Util.missingProperty(
                    "localeWithRegion", "localeWithRegion", reader)
            val registrationDateParam: String = registrationDate ?: throw Util.missingProperty(
                    "registrationDate", "registeredAt", reader)
            val productsParam: ProfileApiModel.Products = products ?: throw Util.missingProperty(
                "products", "products", reader)
            val remindersParam: List<ReminderApiModel> = reminders ?: throw Util.missingProperty(
                    "reminders", "reminders", reader)
            val mealPlanSettingsParam: MealPlanSettingsApiModel = mealPlanSettings
                ?: throw Util.missingProperty("mealPlanSettings", "mealPlanProfile", reader)
            // Arguments follow the declared order: the 25 properties, then the Int mask and the
            // DefaultConstructorMarker slot, per Kotlin's default-argument constructor convention.
            // weightGoals is passed as null, but because bit 21 of mask0 is still set the
            // constructor substitutes its default.
            localConstructor.newInstance(
                idParam,
                caloriesParam,
                weightParam,
                heightParam,
                startingWeightParam,
                targetWeightParam,
                bmiParam,
                emailParam,
                measurementUnitParam,
                bmiLabelParam,
                waterParam,
                nameParam,
                ageParam,
                localeWithRegionParam,
                registrationDateParam,
                productsParam,
                remindersParam,
                workoutInfo,
                mealPlanSettingsParam,
                animalFoodPreference,
                splits,
                weightGoals,
                essentialWeight,
                timezone,
                gender,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options, with renamed
     * properties written under their JSON names so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: ProfileApiModel?) {
        // A null model throws instead of producing a JSON null; wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.id)
        writer.name("calories")
        amountApiModelAdapter.toJson(writer, value.calories)
        writer.name("weight")
        amountApiModelAdapter.toJson(writer, value.weight)
        writer.name("height")
        amountApiModelAdapter.toJson(writer, value.height)
        writer.name("startingWeight")
        amountApiModelAdapter.toJson(writer, value.startingWeight)
        writer.name("targetWeight")
        amountApiModelAdapter.toJson(writer, value.targetWeight)
        writer.name("BMI")
        floatAdapter.toJson(writer, value.bmi)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("measurementUnit")
        unitSystemAdapter.toJson(writer, value.measurementUnit)
        writer.name("BMILabel")
        stringAdapter.toJson(writer, value.bmiLabel)
        writer.name("water")
        amountApiModelAdapter.toJson(writer, value.water)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("localeWithRegion")
        localeApiModelAdapter.toJson(writer, value.localeWithRegion)
        writer.name("registeredAt")
        stringAdapter.toJson(writer, value.registrationDate)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("reminders")
        reminderApiModelsAdapter.toJson(writer, value.reminders)
        // workoutInfo goes out under streak, matching index 17 in options, and the optional
        // properties from here on are passed to their adapters even when null.
        writer.name("streak")
        workoutsInfoAdapter.toJson(writer, value.workoutInfo)
        writer.name("mealPlanProfile")
        mealPlanSettingsApiModelAdapter.toJson(writer, value.mealPlanSettings)
        writer.name("animalFoodPreference")
        animalFoodPreferenceAdapter.toJson(writer, value.animalFoodPreference)
        writer.name("splits")
        mapStringStringAdapter.toJson(writer, value.splits)
        writer.name("weightGoals")
        weightGoalsApiModelsAdapter.toJson(writer, value.weightGoals)
        writer.name("essentialWeight")
        nullableAmountApiModelAdapter.toJson(writer, value.essentialWeight)
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value.timezone)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.endObject()
    }
}
