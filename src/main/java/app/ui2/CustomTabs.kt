package app.ui2

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Toolbar, secondary toolbar and navigation bar are all set to white.
 */
fun Uri.openCustomTab(context: Context) {
    val colors = CustomTabColorSchemeParams(Color.WHITE, Color.WHITE, Color.WHITE)
    val builder = CustomTabsIntent.Builder()
    builder.mDefaultColorSchemeBundle = Bundle().apply {
        colors.toolbarColor?.let { putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it) }
        colors.secondaryToolbarColor?.let { putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", it) }
        colors.navigationBarColor?.let { putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", it) }
    }
    builder.b()
    val intent = builder.build()
    // The uri is set on the intent just before launching, after the builder has made it.
    intent.intent.data = this
    context.startActivity(intent.intent, intent.startAnimationBundle)
}
