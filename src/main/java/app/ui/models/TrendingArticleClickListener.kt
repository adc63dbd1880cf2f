/*
 * Forwards a tap on an article row to the model's onClick with its itemId and cover view; does
 * nothing when onClick is null.
 */
package app.ui.models

import android.view.View
import com.veltelio.uniwell.databinding.VAdapterLearnTrendingArticleItemBinding

class TrendingArticleClickListener(
    private val model: TrendingArticleModelBase,
    private val binding: VAdapterLearnTrendingArticleItemBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        model.onClick?.invoke(model.itemId, binding.cover)
    }
}
