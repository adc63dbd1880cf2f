package com.veltelio.uniwell.presentation.splash.fragments

import android.os.Bundle

/** The link the app was launched with (the launch intent's "launchSource" extra); empty when none. */
val Bundle?.launchSource: String
    get() = this?.getString("launchSource").orEmpty()
