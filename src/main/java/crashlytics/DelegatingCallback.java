/*
 * Adapts a single target whose methods cast it to the type the invoked callback expects. It
 * reports camera capture failures to the current request and builds a capture-result future
 * bounded by a timeout. It also wraps a value as a completed Task and forwards analytics events to
 * whichever deferred handler an AnalyticsDeferredHandler currently holds.
 */
package crashlytics;

import analytics.DeferredHandler;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.media3.session.MediaControllerImplBase;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CapturePipeline;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.o_2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import app.ui.topbar.IntHashHelper;

import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingRequest;

import java.util.concurrent.TimeUnit;

import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.tasks.SuccessContinuation;

/**
 * Since each method casts target to its own type, an instance must be used only through the
 * callback it was built for.
 */
public final class DelegatingCallback implements DeferredHandler, MediaControllerImplBase.RemoteSessionTask, ImageReaderProxy.OnImageAvailableListener, AsyncFunction, SuccessContinuation {
   public final Object target;

   public DelegatingCallback(Object target) {
      this.target = target;
   }

   @Override
   public void onImageAvailable(ImageReaderProxy imageReader) {
      CaptureNode node = (CaptureNode) this.target;
      try {
         ImageProxy image = imageReader.acquireLatestImage();
         // A present image goes to the node. A null image or a failed acquisition is reported as a
         // capture error for the in-flight request, and is ignored when no request is pending.
         if (image != null) {
            node.onImageProxyAvailable(image);
         } else {
            ProcessingRequest request = node.mCurrentRequest;
            if (request != null) {
               int requestId = request.getRequestId();
               ImageCaptureException exception = new ImageCaptureException("Failed to acquire latest image", null);
               node.sendCaptureError(TakePictureManager.CaptureError.of(requestId, exception));
            }
         }
      } catch (IllegalStateException e) {
         ProcessingRequest request = node.mCurrentRequest;
         if (request != null) {
            ImageCaptureException exception = new ImageCaptureException("Failed to acquire latest image", e);
            node.sendCaptureError(TakePictureManager.CaptureError.of(request.getRequestId(), exception));
         }
      }
   }

   @Override
   public ListenableFuture apply(Object input) {
      IntHashHelper helper = new IntHashHelper();
      Camera2CapturePipeline.CaptureTask task = (Camera2CapturePipeline.CaptureTask) this.target;
      ScheduledExecutorService scheduler = task.mScheduler;
      long timeoutNanos = Camera2CapturePipeline.CaptureTask.timeoutNanos;
      // The conversion truncates to whole milliseconds; e.g. 1,500,000 ns becomes 1 ms.
      long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
      Camera2CapturePipeline.ResultListener listener = new Camera2CapturePipeline.ResultListener(helper);
      Camera2CameraControlImpl camera = task.mCameraControl;
      camera.addCaptureResultListener(listener);
      o_2 cleanup = new o_2(1, camera, listener);
      CallbackToFutureAdapter.SafeFuture future = listener.mFuture;
      // An o_2 built from the camera control and the listener runs on the camera's executor once
      // the listener's future completes.
      future.delegate.addListener(cleanup, camera.mExecutor);
      // The input argument is ignored; every call starts a new listener and a new timeout.
      return Futures.makeTimeoutFuture(timeoutMillis, scheduler, future);
   }

   @Override
   public Task then(Object input) {
      // Ignores the preceding result and completes immediately with the target.
      return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
   }

   /**
    * deferredHandler is read on each event, so events go to the no-op handler until
    * CrashlyticsListener.handle installs the timeout listener.
    */
   @Override
   public void onEvent(Bundle bundle) {
      ((AnalyticsDeferredHandler) this.target).deferredHandler.onEvent(bundle);
   }

   @Override
   public void f(androidx.media3.session.IMediaSession session, int sequence) throws RemoteException {
      session.U1(((MediaControllerImplBase) this.target).controllerStub, sequence);
   }
}
