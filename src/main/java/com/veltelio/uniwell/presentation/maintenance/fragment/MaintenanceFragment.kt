/*
 * Shows the maintenance layout and, once its view exists, hides the status and navigation bars
 * through the activity's window.
 */
package com.veltelio.uniwell.presentation.maintenance.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.dialog.BaseFragment
import com.veltelio.uniwell.R

class MaintenanceFragment : BaseFragment(R.layout.fragment_maintenance) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the system bars while the maintenance screen is shown
        val window = requireActivity().window
        // requireActivity() throws when the fragment is detached, so only the window can be
        // missing here; the check then skips hiding instead of crashing.
        if (window != null) {
            WindowInsetsControllerCompat(window, window.decorView)
                .hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
