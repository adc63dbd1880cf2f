/*
 * Bundles the values for one conversation push: target activity, small icon and default avatar
 * resource have defaults, while deeplink, channel, ids, sender, message and the nullable avatarUrl
 * must be supplied.
 */
package notification

import androidx.annotation.DrawableRes
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.splash.SplashActivity

internal data class ConversationPushConfig(
    val targetActivityClass: Class<*> = SplashActivity::class.java,
    val smallIconResId: Int = R.drawable.ic_logo_notification,
    val deeplink: String,
    val channel: ChannelInfo,
    val notificationId: Int,
    val conversationId: String,
    val senderName: String,
    val message: String,
    @DrawableRes val defaultAvatarRes: Int = R.drawable.ic_notification_avatar_large,
    val avatarUrl: String?,
)
