package com.veltelio.uniwell.update.models

/**
 * An activity that can host the app-update flow: the update check runs against it and shows the
 * update screens in it.
 */
interface UpdatesAwareActivity
