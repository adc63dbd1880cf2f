/*
 * Finds and caches the device's density bucket, which is the last declared Density whose threshold
 * the device density reaches. XHDPI is used when no bucket matches.
 */
package app.display

import android.content.Context
import app.density2.Density
import app.diary.provider.DomainProvider

class DisplayDensityProvider(
    private val context: Context
) : DomainProvider {

    private var cachedBucket: Density? = null

    override fun getDomain(): Density {
        cachedBucket?.let { return it }

        // Reversing the list lets firstOrNull return the last declared match.
        cachedBucket = Density.values()
            .reversed()
            .firstOrNull {
                context.resources.displayMetrics.density >= it.density
            }

        return cachedBucket ?: Density.XHDPI.also { cachedBucket = it }
    }
}
