package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** Resource look-ups for callers that hold a context. */
object ResourceUtils {
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = context.getDrawableCompat(id)

    /**
     * The app's string resource named [name]; "" when no name is given. Throws
     * Resources.NotFoundException when no string has that name.
     */
    @JvmStatic
    @SuppressLint("DiscouragedApi")
    fun getResourceString(context: Context, name: String?, resources: Resources): String {
        if (name == null) return ""
        return resources.getString(resources.getIdentifier(name, "string", context.packageName))
    }

    /** The height of the system status bar, or 0 where the platform defines none. */
    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** [dp] density-independent pixels in whole device pixels, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
