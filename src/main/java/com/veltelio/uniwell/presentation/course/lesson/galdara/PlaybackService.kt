/*
 * Runs a media playback service around one ExoPlayer-backed media3 session, which is created in
 * onCreate and released in onDestroy. The session callback accepts two extra commands: one loads a
 * lesson through customCommandCoroutine on the service scope, and the other clears the player. On
 * each session update a single notification is rebuilt with a compat MediaStyle and one play/pause
 * action. The service then either enters the foreground, when playing and required, or posts the
 * notification and leaves the foreground once no session plays. The deeplink from the latest init
 * command is put into the notification's tap intent to HomeActivity.
 */
package com.veltelio.uniwell.presentation.course.lesson.galdara

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.ui2.ResourceUtils
import java.io.ByteArrayOutputStream

class PlaybackService : MediaSessionService() {
    /**
     * Null before onCreate and after onDestroy. customCommandCoroutine also reads this field.
     */
    internal var mediaSession: MediaSession? = null
    /**
     * Set by each init_player command and read only when building the notification's tap intent.
     * It is null until the first such command arrives.
     */
    private var deeplink: String? = null
    /**
     * Created on the first notification build and then reused, so every notification carries the
     * same session token. It is released in onDestroy.
     */
    private var compatSession: MediaSessionCompat? = null
    /**
     * As a SupervisorJob, one failing child does not cancel the others. Cancelling it in onDestroy
     * stops any loads still running.
     */
    private val scope = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + scope)

    override fun onGetSession(
        controllerInfo: MediaSession.ControllerInfo
    ): MediaSession? = mediaSession

    @SuppressLint("MissingPermission")
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // A session not added to the service, or a player that is idle or has an empty timeline,
        // asks for the notification to be dropped. stopForegroundIfIdle does this only when no
        // session is playing.
        if (!isSessionAdded(session) || !session.player.isPlayerActive) {
            stopForegroundIfIdle(removeNotification = true)
            return
        }

        val notification = buildNotification(session)
        // When paused, the notification is only re-posted, and only if notifications are enabled,
        // so it stays visible after the service leaves the foreground.
        if (!session.player.playWhenReady || !session.player.isPlayerActive) {
            if (ResourceUtils.areNotificationsEnabled(this)) {
                NotificationManagerCompat
                    .from(this@PlaybackService)
                    .notify(NOTIFICATION_ID, notification.notification)
            }
            stopForegroundIfIdle(removeNotification = false)
        } else if (startInForegroundRequired) {
            val startIntent = Intent(this@PlaybackService, PlaybackService::class.java)
            ContextCompat.startForegroundService(this@PlaybackService, startIntent)
            startForegroundNotification(notification)
        }
    }

    @SuppressLint("WrongConstant")
    private fun buildNotification(session: MediaSession): MediaNotification {
        val mediaSession = compatSession
            ?: MediaSessionCompat(baseContext, "PlaybackService").also { compatSession = it }

        // MediaStyle has a member apply(), so the builder calls are chained instead of in apply {}.
        val notificationStyle = MediaStyle()
            .setMediaSession(mediaSession.sessionToken)
            .setShowActionsInCompactView(0)
        val playAction = NotificationCompat.Action(
            R.drawable.ic_play,
            getString(R.string.lesson_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                this,
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        )
        val pauseAction = NotificationCompat.Action(
            R.drawable.ic_pause,
            getString(R.string.lesson_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                this,
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        )

        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtra("deeplink", deeplink)
        }
        // FLAG_UPDATE_CURRENT makes the existing PendingIntent with REQUEST_CODE carry the latest
        // deeplink extra.
        val contentIntent = PendingIntent.getActivity(
            this, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The button is chosen from playWhenReady: false shows the play entry, true the pause
        // entry; both send the same play/pause toggle.
        val action = if (!session.player.playWhenReady) playAction else pauseAction
        
        // The channel id comes from resources. The notification makes no sound, has low priority
        // and shows its full content on the lock screen.
        val notification = NotificationCompat.Builder(this, getString(R.string.audio_channel_id))
            .setSmallIcon(R.drawable.ic_notfication)
            .setStyle(notificationStyle)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(contentIntent)
            .addAction(action)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()

        // One NOTIFICATION_ID is used for notify, startForeground and cancel, so each update
        // replaces the single notification.
        return MediaNotification(NOTIFICATION_ID, notification)
    }

    // Leaves the foreground state only when no session is still playing.
    private fun stopForegroundIfIdle(removeNotification: Boolean) {
        // The return leaves the whole function, not just the lambda, so one playing session leaves
        // both the foreground state and the notification untouched.
        sessions.forEach { mediaSession ->
            if (mediaSession.player.playWhenReady && mediaSession.player.isPlayerActive) return
        }
        stopForeground(removeNotification)
        if (removeNotification) {
            // Also clears a notification that was posted with notify() while the service was not
            // in the foreground.
            NotificationManagerCompat.from(this).cancel(null, NOTIFICATION_ID)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The player runs on the main looper, which is why customCommandCoroutine switches to Main
        // before using it.
        val exoPlayer = ExoPlayer.Builder(this)
            .setLooper(Looper.getMainLooper())
            .build()
        // Passing true lets ExoPlayer manage audio focus for media playback.
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .build(), true
        )
        val callBack = CustomMediaSessionCallback()

        mediaSession = MediaSession.Builder(this, exoPlayer)
            .setCallback(callBack)
            .build()
    }

    override fun onDestroy() {
        // The player is released before the session. A failure while releasing the session is
        // ignored, so the compat session and the scope are still cleaned up.
        mediaSession?.run {
            player.release()
            try {
                release()
            } catch (exception: Exception) {
            }
            mediaSession = null
        }
        compatSession?.release()
        compatSession = null
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Promotes the service to the foreground as soon as it is started, which
        // startForegroundService from onUpdateNotification requires. Without a session nothing is
        // shown.
        mediaSession?.let { mediaSession ->
            startForegroundNotification(buildNotification(mediaSession))
        }
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        mediaSession?.run {
            // Removing the app's task stops the service only when playback is not requested. While
            // playing, it keeps running.
            if (!player.playWhenReady) {
                stopSelf()
            }
        }
    }

    private inner class CustomMediaSessionCallback : MediaSession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            // Keeps the default session and player commands and adds the two custom actions, so
            // controllers are allowed to send them.
            return super.onConnect(session, controller).let {
                val newSessionCommands = it.availableSessionCommands.buildUpon().let { builder ->
                    builder.add(SessionCommand("init_player", Bundle()))
                    builder.add(SessionCommand("clear_media_items", Bundle()))
                    builder.build()
                }

                MediaSession.ConnectionResult.accept(
                    newSessionCommands,
                    it.availablePlayerCommands
                )
            }
        }

        // "init_player" sets the player up with the lesson its extras carry (off the main thread, where the artwork is
        // fetched below S); "clear_media_items" empties the player.
        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            val extras = customCommand.customExtras
            when (customCommand.customAction) {
                "init_player" -> {
                    deeplink = extras.getString("galdaRaDeepLink")
                    // The load runs on IO in serviceScope, so success is returned before the item
                    // is set. Missing string extras become empty strings, and a missing position
                    // or playWhenReady defaults to 0 and false.
                    serviceScope.launch(Dispatchers.IO) {
                        customCommandCoroutine(
                            extras.getString("imageUri").orEmpty(),
                            extras.getString("mediaId").orEmpty(),
                            extras.getString("audioUri").orEmpty(),
                            extras.getString("title").orEmpty(),
                            extras.getString("subTitle").orEmpty(),
                            extras.getLong("audioPosition"),
                            extras.getBoolean("playWhenReady")
                        )
                    }
                }
                "clear_media_items" -> session.player.clearMediaItems()
                else -> return super.onCustomCommand(session, controller, customCommand, args)
            }
            // Both custom actions report success without waiting for their effect.
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }
    }

    private fun startForegroundNotification(mediaNotification :  MediaNotification) {
        val notification = mediaNotification.notification
        // From Q the media playback type is passed, and failures are logged rather than thrown.
        // Below Q any exception propagates to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                startForeground(
                    mediaNotification.notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        } else {
            startForeground(mediaNotification.notificationId, notification)
        }
    }

    internal companion object {
        const val NOTIFICATION_ID = 123
        const val REQUEST_CODE = 1267

        /**
         * Blocks the calling thread until Glide delivers, so it must run off the main thread. The
         * image is centre-cropped to width by height, and its source data is cached on disk.
         */
        fun loadArtwork(context: Context, url: String, width: Int, height: Int): Bitmap? =
            Glide.with(context)
                .apply {
                    applyDefaultRequestOptions(
                        RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                    )
                }
                .asBitmap()
                .load(url)
                .submit(width, height)
                .get()

        /**
         * Quality 100 keeps full JPEG quality. The context parameter is not used.
         */
        fun bitmapToJpeg(context: Context, bitmap: Bitmap): ByteArray =
            ByteArrayOutputStream().apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
            }.toByteArray()

        fun createPlaceholderBitmap(context: Context): Bitmap {
            // A 1x1 bitmap filled with the grey_active colour.
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(context.resources.getColor(R.color.grey_active, null))
            return bitmap
        }

        /**
         * Active means not idle and holding at least one timeline item. For example, after
         * clear_media_items the timeline is empty, so the player counts as inactive and the
         * notification is dropped.
         */
        val Player.isPlayerActive: Boolean get() = playbackState != Player.STATE_IDLE && !currentTimeline.isEmpty
    }
}
