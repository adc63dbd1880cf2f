/*
 * Runnable that posts the stored Notification under the stored id through the service's
 * NotificationManager. Because the id is fixed, posting again with the same id replaces the
 * notification already shown instead of adding another one. The Notification is built beforehand
 * and is posted only when run executes.
 */
package app.foreground;

import android.app.NotificationManager;
import android.content.Context;
import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyTask implements Runnable
{
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public NotifyTask(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(this.notificationId, this.notification);
    }
}
