/*
 * Implements several callback interfaces, and each method casts target to the one type its path
 * needs. then() loads two config stores, execute() cleans an EventStore, handle() registers a
 * rollouts subscriber, and two session-task methods act for media controllers. invoke() reports a
 * playback error, and construct() always throws. Only attachCompleter reads kind, choosing between
 * the camera-control update path and the capture-session release path.
 */
package app.camera2;

import callbacks.ControllerCallback;

import android.util.Log;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionLegacyStub;
import androidx.media3.session.MediaSessionStub;

import androidx.camera.camera2.internal.CaptureSession;

import androidx.core.util.Preconditions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

import remoteconfig.ConfigLoader;
import remoteconfig.LoadContinuation;

import rollouts.RolloutsRegistry;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import subscribers.RolloutsSubscriber;

import com.google.android.gms.tasks.SuccessContinuation;

public final class TaggedCallback implements CallbackToFutureAdapter.Resolver, Deferred.DeferredHandler, ListenerSet.Event, MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.SessionTask, ObjectConstructor, SynchronizationGuard.CriticalSection, SuccessContinuation {

    public final int kind;
    public final Object target;

    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    @Override
    public Task then(Object value) {
        Void v = (Void) value;
        ConfigLoader target = (ConfigLoader) this.target;
        Task playbackParamsTask = target.primaryStore.load();
        Task syncParamsTask = target.secondaryStore.load();
        Task paramTask = Tasks.f(playbackParamsTask, syncParamsTask);
        LoadContinuation callback = new LoadContinuation(target, playbackParamsTask, syncParamsTask);
        return paramTask.h(target.executor, callback);
    }

    @Override
    public Object execute() {
        return ((EventStore) target).cleanUp();
    }

    @Override
    public void handle(Provider provider) {
        ((RolloutsRegistry) provider.get()).register((RolloutsSubscriber) target);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer t) {
        // Kind 0 posts a kind-0 KindedRunnable to the state's executor, so the completer is
        // installed there and not on the caller's thread. It then returns the operation label as
        // the future's tag.
        switch (kind) {
            case 0:
                CameraControlState file = (CameraControlState) target;
                Objects.requireNonNull(file);
                KindedRunnable task = new KindedRunnable(0, file, t);
                file.executor.execute(task);
                break;
            default:
                // Any other kind treats target as a CaptureSession and stores the completer under
                // the session lock. A second call before the completer is cleared fails the
                // precondition with IllegalStateException.
                CaptureSession session = (CaptureSession) target;
                synchronized (session.mSessionLock) {
                    Preconditions.checkState(session.mReleaseCompleter == null, "Release completer expected to be null");
                    session.mReleaseCompleter = t;
                    return "Release[session=" + session + "]";
                }
        }
        return "clearCaptureRequestOptions";
    }



    @Override
    public void c(MediaSession.ControllerInfo controller) {
        ((MediaSessionLegacyStub) target).g.t.q0();
    }



    @Override
    public Object d(MediaSessionImpl session, MediaSession.ControllerInfo controller, int argument) {
        // Wraps controller and argument in a ControllerCallback and hands target, itself a session
        // task, to handleSessionTaskWhenReady.
        ControllerCallback callback = new ControllerCallback(controller, argument);
        return MediaSessionStub.handleSessionTaskWhenReady(session, controller, argument, (MediaSessionStub.SessionTask) target, callback);
    }



    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onError((PlaybackException) target);
    }



    @Override
    public Object construct() {
        // Never produces an object. Every call throws JsonIOException with target as its message.
        throw new JsonIOException((String) target);
    }
}
