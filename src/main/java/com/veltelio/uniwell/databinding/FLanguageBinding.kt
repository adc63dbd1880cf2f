package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of f_language: the title, the group that holds one radio button per language, and
 * the legal text.
 */
class FLanguageBinding private constructor(
    private val rootView: View,
    val titleText: TextView,
    val languagesGroup: RadioGroup,
    val legalInfoView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FLanguageBinding = FLanguageBinding(
            view,
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.languages_group),
            view.requireViewById(R.id.legal_info_view),
        )
    }
}
