package com.veltelio.uniwell.host

import android.content.Context
import app.rive.runtime.kotlin.core.RendererType
import app.rive.runtime.kotlin.core.Rive
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for the Rive runtime's start-up: Rive.init loads the runtime's native renderer
 * (librive-android), which the JVM host that Robolectric runs on doesn't have. The start is taken
 * as done and nothing is drawn. Registered for every test in robolectric.properties.
 */
@Implements(Rive::class)
class ShadowRive {
    @Implementation
    fun init(context: Context, defaultRenderer: RendererType) = Unit
}
