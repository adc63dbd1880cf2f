/*
 * Reads and writes GroupedChallengesApiModel as a JSON object with a current array and a groups
 * object. Each challenge element goes through the adapter Moshi supplies for ChallengeApiModel.
 * Each groups key is decoded from its JSON name through the adapter for ChallengeGroupKey. Both
 * fields must be present and non-null, and unknown keys are skipped.
 */
package com.veltelio.uniwell.data.api.models.challenge

import challenges.ChallengeGroupKey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupedChallengesApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedChallengesApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("current", "groups")

    /**
     * Used for current only; the groups values have the same list type but are read by
     * groupsAdapter as part of the map.
     */
    private val challengesAdapter: JsonAdapter<List<ChallengeApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChallengeApiModel::class.java),
        emptySet(), "current")

    /**
     * Built for a Map from ChallengeGroupKey to List of ChallengeApiModel, so a key whose adapter
     * rejects the name fails the whole read.
     */
    private val groupsAdapter: JsonAdapter<Map<ChallengeGroupKey, List<ChallengeApiModel>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, ChallengeGroupKey::class.java,
            Types.newParameterizedType(List::class.java, ChallengeApiModel::class.java)),
            emptySet(), "groups")

    override fun fromJson(reader: JsonReader): GroupedChallengesApiModel {
        var current: List<ChallengeApiModel>? = null
        var groups: Map<ChallengeGroupKey, List<ChallengeApiModel>>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = challengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "current", "current", reader)
                }
                1 -> {
                    // An empty groups object yields an empty map and passes; only null or absence
                    // fail.
                    groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                        "groups", reader)
                }
                -1 -> {
                    // selectName does not consume unmatched names, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return GroupedChallengesApiModel(
            current = current ?: throw Util.missingProperty("current", "current", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupedChallengesApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("current")
        challengesAdapter.toJson(writer, value.current)

        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)

        writer.endObject()
    }

    override fun toString(): String {
        // 47 = 21 + 25 + 1 characters.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("GroupedChallengesApiModel")
            append(')')
        }
    }
}
