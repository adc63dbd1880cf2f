/*
 * Runnable that removes the notification with the stored id through the service's
 * NotificationManager. Only that id is cancelled, other notifications stay, and cancelling an id
 * that is not showing has no effect.
 */
package app.foreground;

import android.app.NotificationManager;
import android.content.Context;
import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable
{
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationTask(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
    }
}
