package app.json.adapters

import com.veltelio.uniwell.data.api.models.dairy.FoodTag
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A helper wrapper for Moshi to parse lists of [FoodTag].
 */
class FoodTagsAdapter(moshi: Moshi) {
    /**
     * Built once with the element type given explicitly, because a bare List class would lose the
     * FoodTag type to erasure.
     */
    val tagsAdapter = moshi.adapter<List<FoodTag>>(
        Types.newParameterizedType(List::class.java, FoodTag::class.java)
    )

    /** Parse a Food Tags JSON array */
    fun parseTags(value: String): List<FoodTag> {
        // A JSON null literal gives an empty list instead of null; malformed JSON still throws.
        return tagsAdapter.fromJson(value) ?: listOf()
    }
}
