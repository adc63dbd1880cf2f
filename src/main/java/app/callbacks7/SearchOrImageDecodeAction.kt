package app.callbacks7

import app.search.RecentSearchQuery
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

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
            // coil-gif's own lambda (ImageDecoderDecoder.decode$lambda$3), merged here by the optimizer; the served library keeps its copy.
            1 -> error("coil-gif lambda: the served library keeps it (ImageDecoderDecoder.decode\$lambda\$3, private)")
            // Intercom's own lambda (TeamPresenceComponentKt.TeamPresenceComponent$lambda$5$lambda$2$lambda$1 or its twin), merged here by the optimizer; the served SDK keeps its copy.
            2 -> error("Intercom lambda: the served SDK keeps it (TeamPresenceComponentKt.TeamPresenceComponent lambda (TeamPresenceState, Context), private)")
            // Intercom's own lambda (AttachmentBlockKt.TextAttachmentBlock_FNF3uiM$lambda$4$lambda$3), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Intercom lambda: the served SDK keeps it (AttachmentBlockKt.TextAttachmentBlock_FNF3uiM\$lambda\$4\$lambda\$3, private)")
        }
    }
}
