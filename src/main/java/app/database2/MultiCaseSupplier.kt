/*
 * Returns a value or performs an action chosen by caseIndex. The options are a profile DAO, a meal
 * risk-label help click, coil's shared disk cache, a back click, opening a localized link in a
 * custom tab after hiding the keyboard, or a State's number as a Float.
 */
package app.database2

import androidx.compose.runtime.State
import android.net.Uri
import dao.ProfileDaoImpl
import app.ui2.hideKeyboard
import app.ui2.openCustomTab
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.backClick
import com.veltelio.uniwell.presentation.localization.fragment.LanguageFragment
import java.io.File

class MultiCaseSupplier(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ProfileDaoImpl(target as AppDatabase_Impl)
        // When no listener is set, nothing happens.
        1 -> { (target as MealsController).onRiskLabelHelpClicked?.invoke(); Unit }
        2 -> {
            val builder = target as coil.ImageLoader.Builder
            val context = builder.applicationContext
            // Shared cache, created once in "image_cache" under the cache directory.
            synchronized(coil.util.SingletonDiskCache) {
                var diskCache: coil.disk.RealDiskCache? = coil.util.SingletonDiskCache.instance
                if (diskCache == null) {
                    val cacheBuilder = coil.disk.DiskCache.Builder()
                    o6.n_2.a
                    // Throws if the context reports no cache directory.
                    val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                    // Creates the directory ahead of the cache; a false result is ignored.
                    cacheDir.mkdirs()
                    val file: File = cacheDir.resolve("image_cache")
                    okio.Path.Companion
                    cacheBuilder.directory = okio.Path.Companion.get(file)
                    diskCache = cacheBuilder.build()
                    coil.util.SingletonDiskCache.instance = diskCache
                }
                diskCache
            }
        }
        3 -> backClick(target as (String) -> Unit)
        4 -> {
            val frag = target as LanguageFragment
            val view = frag.requireView()
            view.hideKeyboard()
            val localization = frag.localization
            val uri = Uri.parse(localization.resolveString(frag.getString(2132017670), frag.getString(2132019729)))
            openCustomTab(frag.requireContext(), uri)
            Unit
        }
        else -> ((target as State<*>).value as Number).toFloat()
    }
}
