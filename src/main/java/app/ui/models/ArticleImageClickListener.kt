/*
 * Forwards a click to the article model's optional image callback and hands it the bound image
 * view; a null callback does nothing.
 */
package app.ui.models

import android.view.View
import com.veltelio.uniwell.databinding.VAdapterLearnSearchFoundArticleItemBinding

class ArticleImageClickListener(
    val articleModel: BaseArticleEpoxyModel,
    val binding: VAdapterLearnSearchFoundArticleItemBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        articleModel.onImageClick?.invoke(binding.image)
    }
}
