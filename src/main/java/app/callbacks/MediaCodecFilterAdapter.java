/*
 * Gives one target object to five callback roles, casting it to a different type in each. getScore
 * treats the target as a Format and scores a codec 1 or 0. then copies a finished task's outcome
 * into a TaskCompletionSource. invoke sends one of three listener events. onSuccess may start an
 * immediate topic sync through a FirebaseMessaging target. Because each method casts the target on
 * its own, an instance works only with the callback whose type matches its target.
 */
package app.callbacks;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import androidx.media3.common.Player;
import androidx.media3.common.Format;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

/** Adapter that filters decoder candidates by the given format and forwards several other callbacks. */
public final class MediaCodecFilterAdapter
    implements ListenerSet.Event, Continuation, MediaCodecUtil.ScoreProvider, OnSuccessListener {

    /**
     * kind affects only invoke: 0 expects a List target, 1 a PlayerInfo and any other value a MediaControllerImplLegacy.ControllerInfo.
     * a() needs a ProviderRegistration target and onSuccess a FirebaseMessaging.
     */
    public final int kind;
    public final Object target;

    public MediaCodecFilterAdapter(Object target, int invocationKind) {
        this.kind = invocationKind;
        this.target = target;
    }

    @Override
    public int getScore(Object obj) {
        int i;
        androidx.media3.exoplayer.mediacodec.MediaCodecInfo codecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj;
        // getClass only forces a NullPointerException for a null codec before any field is read.
        codecInfo.getClass();
        Format topLevelProviderRegistration = (Format) this.target;
        String str = topLevelProviderRegistration.sampleMimeType;
        String str2 = codecInfo.mimeType;
        boolean accepted = false;
        // The codec's mimeType must equal either the registration's mimeType or what MediaCodecUtil.b
        // returns for it.
        if (str2.equals(str) || str2.equals(MediaCodecUtil.b(topLevelProviderRegistration))) {
            i = 1;
        } else {
            i = 0;
        }
        // All three checks must pass for a score of 1: a matching mime type, c(format, false) and
        // d(format). For example, a codec whose mimeType equals neither value scores 0 and never
        // reaches c or d, because && short-circuits.
        if (i != 0 && codecInfo.c(topLevelProviderRegistration, false) && codecInfo.d(topLevelProviderRegistration)) {
            accepted = true;
        }
        return accepted ? 1 : 0;
    }

    @Override
    public Object then(Task task) {
        boolean succeeded = task.n();
        TaskCompletionSource completion = (TaskCompletionSource) this.target;
        // When n() is true, j() becomes the result. Otherwise a non-null i() becomes the
        // exception, and a null i() leaves the completion source untouched. The method always
        // returns null.
        if (succeeded) {
            completion.setResult(task.j());
        } else if (task.i() != null) {
            completion.setException(task.i());
        }
        return null;
    }

    @Override
    public void invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) receiver).onCues((List) this.target);
                return;
            case 1:
                ((Player.Listener) receiver).onSessionStateChanged(((androidx.media3.session.PlayerInfo) this.target).g);
                return;
            default:
                ((Player.Listener) receiver).onControllerStateChanged(((androidx.media3.session.MediaControllerImplLegacy.ControllerInfo) this.target).c);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        com.google.firebase.messaging.TopicsSubscriber syncTask = (com.google.firebase.messaging.TopicsSubscriber) obj;
        // Nothing happens while autoInit reports disabled.
        if (firebaseMessaging.autoInit.isEnabled()) {
            // With no pending topic operation there is nothing to sync, so the method returns
            // early.
            if (syncTask.store.getNextTopicOperation() == null) {
                return;
            }
            boolean started;
            // The flag is read under the subscriber's own monitor; the sync call below runs
            // outside that lock.
            synchronized (syncTask) {
                started = syncTask.syncScheduledOrRunning;
            }
            if (started) {
                return;
            }
            // A zero delay asks for the sync at once. This point is reached only when no sync is
            // already scheduled or running, so a second one is not started.
            syncTask.syncWithDelaySecondsInternal(0L);
        }
    }
}
