package app.json.adapters

import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A helper wrapper for Moshi to parse lists of [ArticleBlockJsonModel].
 */
class ArticleBlocksAdapter(moshi: Moshi) {
    /**
     * The parameterized List type keeps the element type past erasure, so Moshi builds an adapter
     * for the block model, not a raw list.
     */
    val blocksAdapter = moshi.adapter<List<ArticleBlockJsonModel>>(
        Types.newParameterizedType(List::class.java, ArticleBlockJsonModel::class.java)
    )
}
