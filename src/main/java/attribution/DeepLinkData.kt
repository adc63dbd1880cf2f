package attribution

import android.net.Uri

/**
 * A deep link resolved by the attribution SDK, with the UTM values that came with it (null when
 * the link carries none).
 */
data class DeepLinkData(
    val deepLinkUri: Uri,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?
)
