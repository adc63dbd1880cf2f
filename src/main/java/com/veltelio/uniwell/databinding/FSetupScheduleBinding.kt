/*
 * Turns an already inflated view into typed handles for seven child views; no inflate helper is
 * offered, so the caller creates the tree.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of f_setup_schedule: the toolbar, the schedule list and the buttons of the eating
 * and workout schedule screens.
 */
class FSetupScheduleBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val recyclerView: RecyclerView,
    val selectAllButton: Button,
    val unselectAllButton: Button,
    val continueButton: Button,
    val doneButton: Button,
    val skipButton: Button,
) : ViewBinding {
    /**
     * Returns exactly the view passed to bind, typed only as View because bind never casts it.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Callable as a static method from Java. Lookups run in argument order, so if done_button
         * is absent the call throws IllegalArgumentException after five earlier lookups succeed
         * and before skip_button is tried.
         */
        @JvmStatic
        fun bind(view: View): FSetupScheduleBinding = FSetupScheduleBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recycler_view),
            view.requireViewById(R.id.select_all_button),
            view.requireViewById(R.id.unselect_all_button),
            view.requireViewById(R.id.continue_button),
            view.requireViewById(R.id.done_button),
            view.requireViewById(R.id.skip_button),
        )
    }
}
