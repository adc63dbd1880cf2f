/*
 * Deferred notification refresh that acts only if the manager's notification count still matches
 * the count captured when it was built. On a match, it updates the notification for the stored
 * session and action, passing the result of shouldRunInForeground(false) as the flag.
 */
package app.callbacks3;

public final class PendingPlayerUpdate implements Runnable {
    public final androidx.media3.session.MediaNotificationManager player;
    public final int expected;
    public final androidx.media3.session.MediaSession ops;
    public final SupportLinkAction action;

    public PendingPlayerUpdate(androidx.media3.session.MediaNotificationManager player, int expected,
                               androidx.media3.session.MediaSession ops, SupportLinkAction action) {
        this.player = player;
        this.expected = expected;
        this.ops = ops;
        this.action = action;
    }

    @Override
    public final void run() {
        androidx.media3.session.MediaNotificationManager sessionPlayer = player;
        int current = sessionPlayer.totalNotificationCount;
        // For example, a task built when the count was 3 does nothing if the count has since
        // reached 4.
        if (expected == current) {
            boolean flag = sessionPlayer.shouldRunInForeground(false);
            sessionPlayer.updateNotificationInternal(ops, action, flag);
        }
    }
}
