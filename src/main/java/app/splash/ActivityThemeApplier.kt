/*
 * Resolves attributes from the splash activity's current theme and, when one attribute names a
 * theme resource, switches the activity to that theme. applyTheme reads several attributes into
 * one shared TypedValue and ends with applyThemeAttr, which subclasses can call from their own
 * override.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import com.veltelio.uniwell.presentation.splash.SplashActivity

internal open class ActivityThemeApplier(
    val activity: SplashActivity,
) {
    open fun applyTheme() {
        // Every resolveAttribute call below writes into this one TypedValue, so each call
        // overwrites the previous result before applyThemeAttr reuses it.
        val typedValue = TypedValue()
        val theme = activity.theme
        theme.resolveAttribute(
            2130970236,
            typedValue,
            true,
        )
        if (theme.resolveAttribute(
                2130970234,
                typedValue,
                true,
            )
        ) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(
            2130969929,
            typedValue,
            true,
        )
        applyThemeAttr(theme, typedValue)
    }

    // Switches the activity to the theme referenced by the attribute, if one is set.
    fun applyThemeAttr(currentTheme: Resources.Theme, typedValue: TypedValue) {
        // Both checks are needed because an attribute can resolve to an inline value, which leaves
        // resourceId at 0, and 0 is no theme to switch to.
        if (currentTheme.resolveAttribute(
                2130969733,
                typedValue,
                true,
            )
            && typedValue.resourceId != 0
        ) {
            activity.setTheme(typedValue.resourceId)
        }
    }
}
