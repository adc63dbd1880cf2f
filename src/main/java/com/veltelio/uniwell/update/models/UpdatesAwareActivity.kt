package com.veltelio.uniwell.update.models

/**
 * An activity that hosts the update check's blocking screens.
 */
interface UpdatesAwareActivity {
    /** Shows the screen asking to update from the marketplace. */
    fun showForceUpdate()

    /** Shows the maintenance screen. */
    fun showMaintenance()
}
