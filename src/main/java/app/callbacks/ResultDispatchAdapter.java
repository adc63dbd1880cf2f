/*
 * Gives one target object to three callback roles. then copies a finished task's outcome into a
 * TaskCompletion. attachCompleter stores the future's completer on a RequestCompleteHolder. invoke
 * dispatches a listener event chosen by kind. The target's type must match the callback that will
 * run.
 */
package app.callbacks;

import com.google.android.gms.tasks.Task;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import app.runnables.RequestCompleteHolder;
import app.serial.ReportSink;
import app.tasks.TaskCompletion;
import app.tasks.TaskContinuation;
import androidx.media3.common.util.ListenerSet;

/** Kind-tagged adapter that forwards task results, completers and listener events for a single target. */
public final class ResultDispatchAdapter
    implements ListenerSet.Event, CallbackToFutureAdapter.Resolver, TaskContinuation {

    public final int kind;
    public final Object target;

    public ResultDispatchAdapter(ReportSink.EventInfo eventInfo, IsUserTempUseCase isUserTempUseCase) {
        // The eventInfo argument is discarded; kind 1 pairs this target with invoke's report
        // branch.
        this.kind = 1;
        this.target = isUserTempUseCase;
    }

    @Override
    public Object then(Task task) {
        boolean succeeded = task.n();
        TaskCompletion completion = (TaskCompletion) this.target;
        // When n() is true, j() is copied into the result. Otherwise a non-null i() becomes the
        // exception, and a null i() leaves the completion unresolved.
        if (succeeded) {
            completion.setResult(task.j());
        } else if (task.i() != null) {
            completion.setException(task.i());
        }
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((RequestCompleteHolder) this.target).completer = completer;
        // CallbackToFutureAdapter uses the returned string as the future's debug label.
        return "RequestCompleteFuture";
    }

    @Override
    public void invoke(Object receiver) {
        // kind picks the target type: 0 MediaDetails, 1 IsUserTempUseCase, 2 PlayerInfo, any other value
        // MediaControllerImplLegacy.ControllerInfo. then and attachCompleter ignore kind.
        switch (this.kind) {
            case 0:
                ((Player.Listener) receiver).onMediaDetailsChanged((MediaMetadata) this.target);
                return;
            case 1:
                ((ReportSink) receiver).report((IsUserTempUseCase) this.target);
                return;
            case 2:
                ((Player.Listener) receiver).onSessionValueChanged(((androidx.media3.session.PlayerInfo) this.target).isPlaying);
                return;
            default:
                Player.Listener playerListener = (Player.Listener) receiver;
                androidx.media3.session.PlayerInfo playerInfo = ((androidx.media3.session.MediaControllerImplLegacy.ControllerInfo) this.target).playerInfo;
                // Device volume and the muted flag come from the same PlayerInfo, so the listener
                // gets both values from one snapshot.
                playerListener.onSessionValuesChanged(playerInfo.deviceVolume, playerInfo.deviceMuted);
                return;
        }
    }

    public ResultDispatchAdapter(Object target, int sessionManagerKind) {
        this.kind = sessionManagerKind;
        this.target = target;
    }
}
