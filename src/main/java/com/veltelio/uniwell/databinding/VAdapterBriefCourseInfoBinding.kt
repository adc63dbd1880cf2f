/*
 * Holds the value, subtitle and title text views of an info row, all resolved from an inflated
 * root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of info_row: an info row with its value, percent and footer lines.
 */
class VAdapterBriefCourseInfoBinding private constructor(
    private val rootView: View,
    val valueText: TextView,
    val subtitleText: TextView,
    val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each requireViewById takes its view type from the constructor parameter. A view of
         * another class under one of these ids therefore fails with ClassCastException here, not
         * at first use.
         */
        @JvmStatic
        fun bind(view: View): VAdapterBriefCourseInfoBinding = VAdapterBriefCourseInfoBinding(
            view,
            view.requireViewById(R.id.value_text),
            view.requireViewById(R.id.subtitle_text),
            view.requireViewById(R.id.title_text),
        )
    }
}
