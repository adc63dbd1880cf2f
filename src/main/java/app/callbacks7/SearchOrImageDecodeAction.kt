package app.callbacks7

import okio.buffer
import platform.compat.E_2
import a6.`E_2$c`
import platform.compat.L_2
import platform.compat.M_2
import platform.compat.n_2
import platform.compat.o_2
import android.content.Context
import android.graphics.ImageDecoder
import app.search.RecentSearchQuery
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment
import io.intercom.android.sdk.helpcenter.articles.ArticleViewState
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import io.intercom.android.sdk.survey.block.AttachmentBlockKt
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref

/**
 * Kind picks the branch; 2 and any higher value go to the chat presence and attachment helpers
 * with a context.
 */
class SearchOrImageDecodeAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).notifyDeleteRequestClicked(payload as RecentSearchQuery)
            1 -> {
                val sampledFlag = payload as BooleanRef
                val imageDecoder = Ref.ObjectRef<ImageDecoder>()
                val decoder = receiver as E_2
                var source: L_2 = decoder.a
                // Only when this flag is set is the source header inspected, so other sources
                // decode untouched.
                if (decoder.c) {
                    // Wraps the source when its header matches either of the two known signatures.
                    val bufferedSource = source.j()
                    // Both checks read from offset zero, so only a leading signature counts.
                    if (bufferedSource.d1(0L, o_2.b) || bufferedSource.d1(0L, o_2.a)) {
                        source = M_2.a(n_2(source.j()).buffer(), decoder.b.a)
                    }
                }
                // The decoder and source are closed even when decoding throws, so neither stays
                // open after a failure.
                try {
                    ImageDecoder.decodeDrawable(decoder.a(source), `E_2$c`(imageDecoder, decoder, sampledFlag))
                } finally {
                    // The decoder reference may still be null if decoding failed before the
                    // callback stored it.
                    imageDecoder.element?.close()
                    source.close()
                }
            }
            2 -> TeamPresenceComponentKt.c(receiver as ArticleViewState.TeamPresenceState, payload as Context)
            else -> AttachmentBlockKt.d(receiver as BlockAttachment, payload as Context)
        }
    }
}
