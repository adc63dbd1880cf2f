/*
 * Gives one target object to several callback roles; only then reads kind. With kind 2, then
 * finishes a queued crash report by logging it and deleting its file. With any other kind, then
 * applies an activated remote config fetch: it clears the cached fetch and the stored file,
 * replaces experiments and publishes rollouts to subscribers. Both branches return a Boolean that
 * is true exactly when the task's n() is true. The other callbacks ignore kind and cast the target
 * to their own types.
 */
package app.callbacks;

import android.os.RemoteException;
import android.util.Log;

import app.abt.ExperimentsReporter;
import app.config.RemoteConfigManager;
import app.config.storage.ConfigCache;
import app.config.storage.ConfigStorage;
import app.crash.CrashLog;
import androidx.media3.common.Player;
import com.android.volley.Response;
import app.reports.QueuedReport;
import app.reports.ReportSender;
import app.rive.runtime.kotlin.core.CDNAssetLoader;
import app.rollouts.RolloutsPublisher;
import app.rollouts.api.RolloutsSnapshot;
import app.rollouts.api.RolloutsSubscriber;
import app.runnables.MultiRunnable;
import com.google.android.gms.tasks.Continuation;
import androidx.media3.common.util.ListenerSet;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

/** Adapter that bridges a result-producing task to completion callbacks. */
public final class TaskResultAdapter
    implements ListenerSet.Event, androidx.media3.session.MediaControllerImplBase.RemoteSessionTask, Continuation,
        Response.ErrorListener {

    /**
     * In then, 2 selects the report branch and every other value selects the config branch.
     */
    public final int kind;
    public final Object target;

    public TaskResultAdapter(Object target, int invocationKind) {
        this.kind = invocationKind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CDNAssetLoader.a((CDNAssetLoader) this.target, volleyError);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 2: {
                ((ReportSender) this.target).getClass();
                boolean succeeded = false;
                if (task.n()) {
                    QueuedReport report = (QueuedReport) task.j();
                    CrashLog log = CrashLog.instance;
                    log.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getId());
                    File file = report.getFile();
                    // A failed delete is only logged as a warning; the result is still true
                    // because the report was already enqueued.
                    if (file.delete()) {
                        log.debug("Deleted report file: " + file.getPath());
                    } else {
                        log.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    succeeded = true;
                } else {
                    // When n() is false, the task's i() is attached to the warning and the branch
                    // returns false.
                    Log.w("FirebaseCrashlytics",
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.i());
                }
                return Boolean.valueOf(succeeded);
            }
            default: {
                RemoteConfigManager manager = (RemoteConfigManager) this.target;
                manager.getClass();
                boolean activated;
                if (task.n()) {
                    ConfigCache cache = manager.fetchedConfigs;
                    // cachedTask is replaced with Tasks.d(null) under the cache's monitor, and the
                    // file is deleted under the storage's monitor. Both steps happen before the
                    // configs are read from the task.
                    synchronized (cache) {
                        cache.cachedTask = Tasks.d(null);
                    }
                    ConfigStorage storage = cache.storage;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    com.google.firebase.remoteconfig.internal.b_2 configs =
                            (com.google.firebase.remoteconfig.internal.b_2) task.j();
                    // A null config is logged as an error, yet the branch still returns true
                    // because n() was true.
                    if (configs != null) {
                        JSONArray experiments = configs.d;
                        ExperimentsReporter reporter = manager.experimentsReporter;
                        // Experiments are replaced only when a reporter exists. Parse and update
                        // errors are logged and do not stop rollout publishing below.
                        if (reporter != null) {
                            try {
                                reporter.replaceAllExperiments(RemoteConfigManager.toExperimentInfos(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                        RolloutsPublisher publisher = manager.rolloutsPublisher;
                        try {
                            RolloutsSnapshot snapshot = publisher.converter.toState(configs);
                            // Each subscriber gets its own MultiRunnable, built with 2 and the
                            // same snapshot, on the publisher's executor, so delivery is
                            // asynchronous. If toState throws, no subscriber is notified.
                            for (RolloutsSubscriber subscriber : publisher.subscribers) {
                                publisher.executor.execute(new MultiRunnable(2, subscriber, snapshot));
                            }
                        } catch (FirebaseRemoteConfigException e) {
                            Log.w("FirebaseRemoteConfig",
                                    "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                    e);
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    activated = true;
                } else {
                    activated = false;
                }
                // The boolean is boxed to satisfy the Object return type of Continuation.then.
                return activated;
            }
        }
    }

    @Override
    public void run(androidx.media3.session.IMediaSession sessionInterface, int seq) throws RemoteException {
        // The outer controller's stub is taken from the SurfaceCallback target, and null is passed
        // as the surface.
        sessionInterface.setVideoSurface(((androidx.media3.session.MediaControllerImplBase.SurfaceCallback) this.target).this$0.controllerStub, seq, null);
    }

    @Override
    public void invoke(Object receiver) {
        ((Player.Listener) receiver).onTracksChanged(((PlaybackSnapshot) this.target).trackSelection.d);
    }
}
