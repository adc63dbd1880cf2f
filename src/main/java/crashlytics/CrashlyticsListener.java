/*
 * Adapts one target object to whichever of several unrelated callback interfaces is invoked, and
 * each method casts target to the type it expects. The analytics path does the most work. When the
 * deferred connector becomes available, handle registers a CrashlyticsHelper listener and builds
 * the breadcrumb and timeout handlers. It then replays listeners queued earlier and swaps the
 * handlers into the AnalyticsDeferredHandler under its lock. The camera path forwards postview
 * images to the processing node's postview edge, or closes them.
 */
package crashlytics;

import accessibility.AccessibilityCommand;

import analytics.AnalyticsConnectorAdapter;
import analytics.DeferredAnalyticsHandler;
import analytics.TimeoutAnalyticsListener;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.media3.session.MediaControllerImplBase;

import breadcrumbs.AnalyticsEventListener;

import androidx.camera.core.Logger;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.imagecapture.ProcessingRequest;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.CookingModeNavAction;

import logging.CrashlyticsLogger;

import media.MealDao;

import androidx.camera.view.TextureViewImplementation;

import app.tasks4.ListenerHolder;

import registration.ListenerRegistration;

/**
 * Since each method casts target to its own type, an instance works only through the callback
 * matching what it was constructed with.
 */
public final class CrashlyticsListener implements Deferred.DeferredHandler, CookingModeNavAction.BooleanCallback, MediaControllerImplBase.RemoteSessionTask, ImageReaderProxy.OnImageAvailableListener, CallbackToFutureAdapter.Resolver, AccessibilityCommand {
   public final Object target;

   public CrashlyticsListener(Object target) {
      this.target = target;
   }

   @Override
   public void onImageAvailable(ImageReaderProxy imageReader) {
      CaptureNode node = (CaptureNode) this.target;
      try {
         ImageProxy image = imageReader.acquireLatestImage();
         if (image != null) {
            // With no request in flight the image is closed here, since nothing downstream would
            // take it over.
            if (node.mCurrentRequest == null) {
               Logger.w("CaptureNode", "Postview image is closed due to request completed or aborted");
               image.close();
            } else {
               ProcessingNode.In outputs = node.mOutputEdge;
               // Only IllegalStateException is caught, so a missing output edge surfaces to the
               // caller as a NullPointerException.
               Objects.requireNonNull(outputs);
               ListenerHolder<ProcessingNode.InputPacket> postviewEdge = outputs.getPostviewEdge();
               ProcessingRequest request = node.mCurrentRequest;
               postviewEdge.accept(ProcessingNode.InputPacket.of(request, image));
            }
         }
      } catch (IllegalStateException e) {
         Logger.e("CaptureNode", "Failed to acquire latest image of postview", e);
      }
   }

   @Override
   public void f(androidx.media3.session.IMediaSession session, int sequence) throws RemoteException {
      session.b0(((MediaControllerImplBase) this.target).controllerStub, sequence);
   }

   @Override
   public void handle(Provider provider) {
      AnalyticsDeferredHandler handler = (AnalyticsDeferredHandler) this.target;
      CrashlyticsLogger logger = CrashlyticsLogger.instance;
      logger.log("AnalyticsConnector now available.");
      AnalyticsConnector connector = (AnalyticsConnector) provider.get();
      AnalyticsConnectorAdapter adapter = new AnalyticsConnectorAdapter(connector);
      CrashlyticsHelper listener = new CrashlyticsHelper();
      // The helper is registered before its primary and secondary are set, so messages arriving
      // before the synchronized block below are dropped by its null check.
      ListenerRegistration registration = connector.registerListener("clx", listener);
      if (registration == null) {
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                  null);
         }
         // Fall back to the older origin name
         registration = connector.registerListener("crash", listener);
         // If registration succeeds only under the older origin, the listener is still registered,
         // but a warning asks for an update of the analytics library.
         if (registration != null) {
            Log.w("FirebaseCrashlytics",
                  "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                  null);
         }
      }
      if (registration != null) {
         logger.log("Registered Firebase Analytics listener.");
         DeferredAnalyticsHandler breadcrumbHandler = new DeferredAnalyticsHandler();
         TimeoutAnalyticsListener eventLogger = new TimeoutAnalyticsListener(adapter, TimeUnit.MILLISECONDS);
         // Locking the handler matches LambdaAdapter.registerBreadcrumbHandler. A breadcrumb
         // listener queued concurrently is therefore either replayed here or registered straight
         // on the new handler, and never lost between the copy and the swap.
         synchronized (handler) {
            for (AnalyticsEventListener pending : (ArrayList<AnalyticsEventListener>) handler.listeners) {
               breadcrumbHandler.addListener(pending);
            }
            // These assignments give onAnalyticsMessage its routing: clx-origin events reach
            // eventLogger, and all others reach breadcrumbHandler.
            listener.secondary = breadcrumbHandler;
            listener.primary = eventLogger;
            handler.analyticsListener = breadcrumbHandler;
            handler.deferredHandler = eventLogger;
         }
      } else {
         // Without a registration the handler keeps the sink and deferred handler it already had,
         // which are the constructor's no-op ones unless they were replaced earlier.
         logger.logWithCause("Could not register Firebase Analytics listener; a listener is already registered.", null);
      }
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      ((TextureViewImplementation) this.target).mNextFrameCompleter.set(completer);
      // The returned string serves as the debug tag of the future that CallbackToFutureAdapter
      // creates.
      return "textureViewImpl_waitForNextFrame";
   }

   @Override
   public void invoke(Object listener) {
      ((MealDao.Visitor) listener).visitPlayerState(((androidx.media3.exoplayer.ExoPlayerImpl) this.target).M);
   }

   @Override
   public boolean perform(View view, AccessibilityCommand.Arguments arguments) {
      return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view, arguments);
   }
}
