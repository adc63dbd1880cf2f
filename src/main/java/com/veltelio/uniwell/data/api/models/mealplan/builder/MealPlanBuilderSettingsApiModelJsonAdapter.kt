/*
 * Parses and writes MealPlanBuilderSettingsApiModel as an object holding five lists. Each list
 * goes through a list adapter whose element adapter comes from the same Moshi instance. fromJson
 * fills nullable locals by key position in options, skips unknown keys, and throws if any list is
 * null or absent. toJson writes the five lists under the same keys, so singular JSON keys such as
 * alteTorGroup map to plural properties in both directions. All adapters are resolved at
 * construction, so a type Moshi cannot handle fails there rather than on the first read.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.PreparationTimeApiModel

class MealPlanBuilderSettingsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealPlanBuilderSettingsApiModel>() {

    /**
     * Positions 0 to 4 here select the when branches in fromJson. Reordering one without the other
     * sends a list to the wrong local, where it fails or is misread.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "restrictions", "alteTorGroup", "timePreparation", "kitchenAppliance",
        "restrictionSets"
    )

    /**
     * Reads elements with the adapter Moshi supplies for NutritionRestrictionApiModel, a type also
     * nested inside each RestrictionSetApiModel.
     */
    private val listOfNutritionRestrictionApiModelAdapter:
            JsonAdapter<List<NutritionRestrictionApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NutritionRestrictionApiModel::class.java
        ),
        emptySet(),
        "restrictions"
    )

    /**
     * The last argument is the property name, not the JSON key, so lookup errors mention
     * alteTorGroups.
     */
    private val listOfEatingGroupApiModelAdapter:
            JsonAdapter<List<EatingGroupApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EatingGroupApiModel::class.java
        ),
        emptySet(),
        "alteTorGroups"
    )

    private val listOfPreparationTimeApiModelAdapter:
            JsonAdapter<List<PreparationTimeApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PreparationTimeApiModel::class.java
        ),
        emptySet(),
        "timePreparations"
    )

    /**
     * Nothing here catches element errors, so one malformed appliance makes fromJson fail for the
     * whole settings object.
     */
    private val listOfKitchenApplianceApiModelAdapter:
            JsonAdapter<List<KitchenApplianceApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            KitchenApplianceApiModel::class.java
        ),
        emptySet(),
        "kitchenAppliances"
    )

    private val listOfRestrictionSetApiModelAdapter:
            JsonAdapter<List<com.veltelio.uniwell.data.api.models.mealplan.builder.RestrictionSetApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                com.veltelio.uniwell.data.api.models.mealplan.builder.RestrictionSetApiModel::class.java
            ),
            emptySet(),
            "restrictionSets"
        )

    override fun fromJson(reader: JsonReader): MealPlanBuilderSettingsApiModel {
        reader.beginObject()
        var restrictions: List<NutritionRestrictionApiModel>? = null
        var alteTorGroups: List<EatingGroupApiModel>? = null
        var timePreparations: List<PreparationTimeApiModel>? = null
        var kitchenAppliances: List<KitchenApplianceApiModel>? = null
        var restrictionSets: List<com.veltelio.uniwell.data.api.models.mealplan.builder.RestrictionSetApiModel>? =
            null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty JSON array is accepted and only null is rejected. Errors report both
                // the property and the JSON key, for example alteTorGroups and alteTorGroup for
                // index 1.
                0 -> {
                    restrictions = listOfNutritionRestrictionApiModelAdapter.fromJson(reader)
                    if (restrictions == null) {
                        throw Util.unexpectedNull(
                            "restrictions",
                            "restrictions", reader
                        )
                    }
                }
                1 -> {
                    alteTorGroups = listOfEatingGroupApiModelAdapter.fromJson(reader)
                    if (alteTorGroups == null) {
                        throw Util.unexpectedNull(
                            "alteTorGroups", "alteTorGroup",
                            reader
                        )
                    }
                }
                2 -> {
                    timePreparations = listOfPreparationTimeApiModelAdapter.fromJson(reader)
                    if (timePreparations == null) {
                        throw Util.unexpectedNull(
                            "timePreparations",
                            "timePreparation", reader
                        )
                    }
                }
                3 -> {
                    kitchenAppliances = listOfKitchenApplianceApiModelAdapter.fromJson(reader)
                    if (kitchenAppliances == null) {
                        throw Util.unexpectedNull(
                            "kitchenAppliances",
                            "kitchenAppliance", reader
                        )
                    }
                }
                4 -> {
                    restrictionSets =
                        listOfRestrictionSetApiModelAdapter.fromJson(reader)
                    if (restrictionSets == null) {
                        throw Util.unexpectedNull(
                            "restrictionSets", "restrictionSets",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed, in constructor argument
        // order, so the first missing list in that order is the one reported.
        return MealPlanBuilderSettingsApiModel(
            restrictions = restrictions ?: throw Util.missingProperty(
                "restrictions",
                "restrictions",
                reader
            ),
            alteTorGroups = alteTorGroups ?: throw Util.missingProperty(
                "alteTorGroups",
                "alteTorGroup", reader
            ),
            timePreparations = timePreparations ?: throw Util.missingProperty(
                "timePreparations",
                "timePreparation", reader
            ),
            kitchenAppliances = kitchenAppliances ?: throw Util.missingProperty(
                "kitchenAppliances",
                "kitchenAppliance", reader
            ),
            restrictionSets = restrictionSets ?: throw Util.missingProperty(
                "restrictionSets", "restrictionSets",
                reader
            )
        )
    }

    /**
     * Each list is passed to its adapter as is, under the same keys and in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: MealPlanBuilderSettingsApiModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("restrictions")
        listOfNutritionRestrictionApiModelAdapter.toJson(writer, value.restrictions)
        writer.name("alteTorGroup")
        listOfEatingGroupApiModelAdapter.toJson(writer, value.alteTorGroups)
        writer.name("timePreparation")
        listOfPreparationTimeApiModelAdapter.toJson(writer, value.timePreparations)
        writer.name("kitchenAppliance")
        listOfKitchenApplianceApiModelAdapter.toJson(writer, value.kitchenAppliances)
        writer.name("restrictionSets")
        listOfRestrictionSetApiModelAdapter.toJson(writer, value.restrictionSets)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(MealPlanBuilderSettingsApiModel)"
}
