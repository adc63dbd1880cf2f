/*
 * Binds an inflated challenges-list view. bind fetches the toolbar and the list, the list under
 * the camel-case id recyclerView, and keeps the given view as root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of f_profile_challenges_list: the toolbar and the challenges list.
 */
class FProfileChallengesListBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws at bind time if either id is absent.
         */
        @JvmStatic
        fun bind(view: View): FProfileChallengesListBinding = FProfileChallengesListBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recyclerView),
        )
    }
}
