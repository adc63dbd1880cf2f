/*
 * Returns a source value read through one of two static fields chosen by kind, and offers
 * stateless static helpers for path building, size scaling, flow abortion and quiet closing.
 */
package app.data.access

import path.PathEncoder
import path.PathNode
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.T4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2
import java.io.IOException
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import java.io.Closeable

class DualSourceProvider(
    @JvmField val kind: Int
) : Provider {
    /**
     * kind 0 reads through v4_2.b; every other value, negatives included, reads through T4_2.b.
     */
    override fun getSource(): Any? =
        when (kind) {
            0 -> (v4_2.b.get() as u4_2).e()
            else -> (T4_2.b.get() as S4_2).a()
        }

    companion object {
        @JvmStatic
        fun childNode(parent: PathNode, segment: String): PathNode {
            val child: PathNode = parent.child(PathEncoder.encode(segment))
            return child
        }
        // Each size packs two float bit patterns: width in the high 32 bits, height in the low 32 bits.
        @JvmStatic
        fun scaleFactor(downloadSize: Long, thumbnailSize: Long): Float {
            // Example: download 200x100 and thumbnail 100x80 give ratios 0.5 and 0.8; the smaller,
            // 0.5, keeps both axes inside the thumbnail.
            val downloadSizeRatio: Float = Float.fromBits((thumbnailSize shr 32).toInt()) / Float.fromBits((downloadSize shr 32).toInt())
            val downloadSizeRatio2: Float = Float.fromBits((thumbnailSize and 4294967295L).toInt()) / Float.fromBits((downloadSize and 4294967295L).toInt())
            return java.lang.Math.min(downloadSizeRatio, downloadSizeRatio2)
        }
        @JvmStatic
        suspend fun emitOrAbort(collector: FlowCollector<Any?>, value: Any?, owner: Any?): Nothing {
            collector.emit(value)
            throw AbortFlowException(owner)
        }
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null argument does nothing, and only IOException is swallowed; other exceptions
            // from close propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }
}
