/*
 * Wraps an inflated v_article_status view, exposing its two state groups, icon and three texts as
 * fields. bind is the only entry: it casts the root to ViewGroup and fetches each child once by
 * id.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_article_status: the article's read state, with the mark-as-read action while
 * unread and the read badge once read.
 */
class VArticleStatusBinding private constructor(
    private val rootView: ViewGroup,
    val isReadGroup: View,
    val notReadGroup: View,
    val iconView: ImageView,
    val firstText: TextView,
    val secondText: TextView,
    val thirdText: TextView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /**
         * requireViewById throws on the first id it does not find, so a partial layout never
         * yields a binding.
         */
        @JvmStatic
        fun bind(view: View): VArticleStatusBinding = VArticleStatusBinding(
            view as ViewGroup,
            view.requireViewById(R.id.is_read_group),
            view.requireViewById(R.id.not_read_group),
            view.requireViewById(R.id.icon_view),
            view.requireViewById(R.id.first_text),
            view.requireViewById(R.id.second_text),
            view.requireViewById(R.id.third_text),
        )
    }
}
