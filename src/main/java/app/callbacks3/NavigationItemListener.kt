/*
 * Answers five unrelated callbacks, with state holding a different type for each entry point. As a
 * controller task it replaces the controller's position with a newer snapshot. As a session task
 * it answers a library request for the recent-items root. As a player event it forwards metadata,
 * and on task completion it cancels a scheduled future. As the bottom bar's item listener it opens
 * the create screen through a deep link or leaves other items to NavigationUI.
 */
package app.callbacks3

import android.os.SystemClock
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.common.util.concurrent.Futures
import deeplinks.DeepLinkIntents
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.ui.NavigationUI
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import trackingevents.CreateTabOpenedEvent
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import java.util.concurrent.ScheduledFuture

class NavigationItemListener(
    val state: Any?,
) :
    ListenerSet.Event<Any?>,
    androidx.media3.session.MediaControllerStub.ControllerTask, androidx.media3.session.MediaSessionStub.SessionTask, OnCompleteListener<Any>,
    NavigationBarView.OnItemSelectedListener {

    override fun c(controllerCb: androidx.media3.session.MediaControllerImplBase) {
        // Nothing changes unless the controller is connected and controllerCb.k is empty.
        if (controllerCb.isConnected() && controllerCb.k.isEmpty()) {
            val currentPosition = controllerCb.o.c
            val currentTimestamp = currentPosition.timestamp
            // Example: with a current timestamp of 1000, a snapshot at 1200 replaces it if the
            // period check passes, while a snapshot at 1000 or earlier is ignored.
            val newPosition = (state as PositionSnapshot)
            // Only a snapshot with a strictly later timestamp that MediaUtils.areSessionPositionInfosInSamePeriodOrAd accepts replaces the
            // current position.
            if (currentTimestamp < newPosition.timestamp && androidx.media3.session.MediaUtils.areSessionPositionInfosInSamePeriodOrAd(
                    newPosition,
                    currentPosition
                )
            ) {
                controllerCb.o = controllerCb.o.g(newPosition)
            }
        }
    }

    override fun d(
        session: androidx.media3.session.MediaSessionImpl,
        controller: androidx.media3.session.MediaSession.ControllerInfo,
        index: Int,
    ): Any? {
        val librarySession = session as androidx.media3.session.MediaLibrarySessionImpl
        val params = state as BrowseParams?
        if (params != null) {
            if (params.recent && androidx.media3.session.MediaSessionImpl.m(controller)) {
                // When librarySession.h.m is null, the request is answered with a future holding
                // error code -6 instead of an item.
                val result = if (librarySession.h.m != null) {
                    val clipping = MediaItem.ClippingConfiguration.Builder()
                    val live = MediaItem.LiveConfiguration.Builder()
                    val requestInfo = MediaItem.RequestMetadata.EMPTY
                    val metadataBuilder = MediaMetadata.Builder()
                    // The recent root is browsable but not playable and carries the media id
                    // androidx.media3.session.recent.root; checkItem runs on it before it is
                    // wrapped.
                    metadataBuilder.isBrowsable = true
                    metadataBuilder.isPlayable = false
                    val metadata = MediaMetadata(metadataBuilder)
                    val item = MediaItem(
                        "androidx.media3.session.recent.root",
                        MediaItem.ClippingProperties(clipping),
                        null,
                        MediaItem.LiveConfiguration(live),
                        metadata,
                        requestInfo
                    )
                    BrowseResult.checkItem(item)
                    // The future is already complete and is stamped with the current elapsed
                    // realtime.
                    Futures.immediateFuture(
                        BrowseResult(0, SystemClock.elapsedRealtime(), params, null, item, 2)
                    )
                } else Futures.immediateFuture(BrowseResult.ofError(-6))
                return result
            }
        }
        // Requests without params, or that do not take the recent-root path above, reach this
        // point.
        librarySession.w(controller)
        throw NullPointerException()
    }

    override fun invoke(o: Any?) {
        (o as Player.Listener).onMetadataChanged((state as androidx.media3.session.PlayerInfo).mediaMetadata)
    }

    /**
     * cancel(false) stops the scheduled work but does not interrupt it if it is already running.
     */
    override fun onComplete(task: Task<Any>) {
        (state as ScheduledFuture<*>).cancel(false)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val homeFragment = state as HomeFragment

        return if (item.itemId == R.id.navigation_create) {
            // A tap from the tab bar is tracked with daysFromToday 0; a selection that follows a
            // deeplink is not tracked.
            if (!homeFragment.openedFromDeeplink) {
                val analytics = homeFragment.analytics
                analytics.tracker.track(CreateTabOpenedEvent, mapOf(
                    "source" to SourceValue.TabBar.value,
                    "daysFromToday" to 0,
                ))
            }
            val bottomNavigationStyle =
                if (homeFragment.openedFromDeeplink) SourceValue.Deeplink else SourceValue.TabBar

            // The flag is read for the source above before it is cleared, so only the first
            // selection after a deeplink reports Deeplink and later taps report TabBar.
            homeFragment.openedFromDeeplink = false
            val requireActivity = homeFragment.requireActivity()
            val builder = NavDeepLinkBuilder(homeFragment.requireContext())
            builder.initGraph()
            builder.initStack()
            NavDeepLinkBuilder.setDestination(builder, R.id.createFragment)
            // NavController reads this extras key for deep-link arguments, so the create
            // destination receives the source.
            builder.intent.putExtra(
                "android-support-nav:controller:deepLinkExtras",
                bundleOf("source" to bottomNavigationStyle)
            )
            DeepLinkIntents.createPendingIntent(builder, requireActivity).send()
            // Returning true marks the create item as selected; every other item is handled by
            // NavigationUI against the fragment's navController.
            true
        } else NavigationUI.onNavDestinationSelected(item, homeFragment.navController)
    }
}
