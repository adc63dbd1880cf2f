package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/** View binding of d_share_quote: the quote share sheet's content, its close button and the quote's picture. */
class DShareQuoteBinding private constructor(
    private val rootView: View,
    val dialogContentView: View,
    val closeButton: View,
    val shareImageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DShareQuoteBinding = DShareQuoteBinding(
            view,
            view.requireViewById(R.id.dialogContentView),
            view.requireViewById(R.id.closeButton),
            view.requireViewById(R.id.shareImageView),
        )
    }
}
