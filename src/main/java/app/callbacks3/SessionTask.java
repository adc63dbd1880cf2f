/*
 * Runnable with two roles, chosen by the constructor that built it. Kind 0 sends a custom action
 * to the media session. It finds a custom SessionCommand with that action among the controller's
 * available session commands and confirms it is still available. It then sends a new
 * SessionCommand built from the action and the extras, and any failure is logged through
 * CustomCommandFailureCallback. Kind 1 passes a Context and a PerfSession to SessionManager.b.
 */
package app.callbacks3;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.firebase.perf.session.SessionManager;

import java.util.Iterator;

import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.session.PerfSession;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Parcelable extras;

    /**
     * Builds the kind-0 variant: target is the controller, argument the action name and extras the
     * command's bundle.
     */
    public SessionTask(androidx.media3.session.MediaNotificationManager notificationManager, androidx.media3.session.MediaController holder,
            String customAction, Bundle args) {
        kind = 0;
        target = holder;
        argument = customAction;
        extras = args;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    androidx.media3.session.MediaController holder = (androidx.media3.session.MediaController) target;
                    // The thread check runs before this first read of the command set, and again
                    // before the second read below.
                    holder.verifyApplicationThread();
                    androidx.media3.session.MediaController.MediaControllerImpl state = holder.impl;
                    // A disconnected controller yields the empty set, so no command is found and
                    // nothing is sent.
                    Iterator iterator = (!state.isConnected() ? CommandSet.EMPTY : state.getAvailableSessionCommands()).commands.iterator();
                    String customAction = (String) argument;
                    SessionCommand foundCommand = null;
                    while (iterator.hasNext()) {
                        SessionCommand command = (SessionCommand) iterator.next();
                        // Only commands with type 0 are matched, and the first match wins.
                        if (command.type == 0 && command.customAction.equals(customAction)) {
                            foundCommand = command;
                            break;
                        }
                    }
                    if (foundCommand != null) {
                        holder.verifyApplicationThread();
                        CommandSet commands2;
                        // The set is read again; if the controller has disconnected in between,
                        // the empty set fails the contains check and nothing is sent.
                        if (!state.isConnected()) {
                            commands2 = CommandSet.EMPTY;
                        } else {
                            commands2 = state.getAvailableSessionCommands();
                        }
                        // Note that we allow only the custom action that's available in the session command.
                        if (commands2.commands.contains(foundCommand)) {
                            // The sent command is rebuilt from the extras and the action rather
                            // than reusing foundCommand, and the call's own extras are
                            // Bundle.EMPTY.
                            ListenableFuture future = holder.sendCustomCommand(new SessionCommand((Bundle) extras, customAction), Bundle.EMPTY);

                            CustomCommandFailureCallback callback =
                                    new CustomCommandFailureCallback(customAction);
                            // With Guava's direct executor, the callback runs on the thread that
                            // completes the future: a success is ignored and a failure is logged
                            // with the action name.
                            future.addListener(
                                    new Futures.CallbackListener<>(future, callback),
                                    DirectExecutor.INSTANCE);
                        }
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 0 takes this path; only the second constructor sets kind
                    // 1.
                    PerfSession session = (PerfSession) extras;
                    SessionManager.b((SessionManager) target, (Context) argument, session);
                    return;
                }
        }
    }

    /**
     * Builds the kind-1 variant; storing the PerfSession in the Parcelable field requires it to be
     * Parcelable.
     */
    public SessionTask(SessionManager sessionManager, Context context, PerfSession session) {
        kind = 1;
        target = sessionManager;
        argument = context;
        extras = session;
    }
}
