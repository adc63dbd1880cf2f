/*
 * Holds a Moshi adapter for JSON arrays of SlideItemJsonModel, built from a parameterized List
 * type.
 */
package app.json.adapters

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SlideItemsAdapter(moshi: Moshi) {
    val slideItemsAdapter = moshi.adapter<List<SlideItemJsonModel>>(
        Types.newParameterizedType(List::class.java, SlideItemJsonModel::class.java)
    )
}
