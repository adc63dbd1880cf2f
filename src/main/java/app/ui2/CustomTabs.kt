/*
 * Opens a URI in a Custom Tab whose toolbar, secondary toolbar and navigation bar are all white.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

fun Context.openCustomTab(uri: Uri) {
    val colors = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(Color.WHITE)
        .setSecondaryToolbarColor(Color.WHITE)
        .setNavigationBarColor(Color.WHITE)
        .build()
    val builder = CustomTabsIntent.Builder()
    builder.setDefaultColorSchemeParams(colors)
    val intent = builder.build()
    // The URI is set on the wrapped intent, and its start-animation bundle is passed as the
    // activity options.
    intent.intent.data = uri
    startActivity(intent.intent, intent.startAnimationBundle)
}
