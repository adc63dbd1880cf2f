package app.ui2

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import s.a_2
import s.e_2

/**
 * Toolbar, secondary toolbar and navigation bar are all set to white.
 */
fun Uri.openCustomTab(context: Context) {
    val colors = a_2(Color.WHITE, Color.WHITE, Color.WHITE)
    val builder = e_2.d_2()
    builder.d = Bundle().apply {
        colors.a?.let { putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it) }
        colors.b?.let { putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", it) }
        colors.c?.let { putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", it) }
    }
    builder.b()
    val intent = builder.a()
    // The uri is set on the intent just before launching, after the builder has made it.
    intent.a.data = this
    context.startActivity(intent.a, intent.b)
}
