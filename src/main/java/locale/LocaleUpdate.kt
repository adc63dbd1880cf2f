package locale

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList

/**
 * Points the resources of [context] at the locale of the application's resources, which the
 * localization provider updates when the language changes. With [force] false an unchanged locale
 * is left alone.
 */
@Suppress("DEPRECATION")
fun updateLocale(context: Context, force: Boolean) {
    val locale = context.applicationContext.resources.configuration.locales[0]
    val resources = context.resources
    if (!force && resources.configuration.locales[0] == locale) return
    val configuration = Configuration(resources.configuration)
    configuration.setLocales(LocaleList(locale))
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
