/*
 * Provides static bounds checks for index access, and a helper that closes a Closeable while
 * ignoring IOException. Instances delegate camcorder-profile queries straight to CamcorderProfile.
 * They also return a value from one of two suppliers, chosen by kind. Index errors are reported as
 * IndexOutOfBoundsException with the values in the message, while a reversed range raises
 * IllegalArgumentException.
 */
package app.ui.util

import androidx.camera.camera2.internal.CamcorderProfileHelper
import com.google.android.gms.measurement.internal.zzfx
import app.rollout.RolloutAdapter
import app.serial.KeyFormatter
import android.media.CamcorderProfile
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.s5_2
import java.io.Closeable
import java.io.IOException

class CamcorderProfileSource(val kind: Int) : zzfx<Any>, CamcorderProfileHelper {
    companion object {
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(KeyFormatter.formatPair(index, size, "index: ", ", size: "))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(KeyFormatter.formatPair(index, size, "index: ", ", size: "))
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    RolloutAdapter.buildMixedString("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex)
                        .append(size).toString()
                )
            } else if (fromIndex > toIndex) {
                throw IllegalArgumentException(KeyFormatter.formatPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        @JvmStatic
        fun closeQuietly(source: Closeable?) {
            if (source != null) {
                try {
                    source.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    override fun get(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun zza(): Any {
        // Kind 2 reads the zzow supplier, and every other kind reads the s5_2 supplier.
        return when (kind) {
            2 -> (zzow.zza.get() as zzov).zzs()
            else -> (s5_2.b.get() as r5_2).a()
        }
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }
}
