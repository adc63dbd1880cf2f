/*
 * Dispatches one deferred action by integer code: run casts the stored target and argument to the
 * types that code expects and acts on them. A mismatched code and object pair fails with a cast
 * exception.
 */
package app.tasks

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.view.ViewGroup
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaControllerStub
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
import androidx.camera.camera2.internal.Camera2CameraControlImpl.CameraControlSessionCallback
import com.appsflyer.internal.AFj1vSDK
import app.crashshield.CrashGuard
import app.serial.CommandMarker

// Runs one of several deferred tasks, chosen by targetType, on targetObj with stateObj.
class TaskRunnable(type:Int, target:Any, state:Any):Runnable{
  /**
   * Codes outside 0 to 4 all take the capture-result branch.
   */
  val targetType=type;val targetObj=target;val stateObj=state

  override fun run(){when(targetType){
    // Skips the query once CrashGuard has tracked BillingHost, and records any throwable instead
    // of letting it escape. The query gets a copy of productIds.
    0->{val t=targetObj as BillingHost;val a=stateObj as PurchaseHistoryQuery;if(!CrashGuard.isTracked(BillingHost::class.java)){try{t.queryProductDetails(ArrayList(t.productIds),a)}catch(th:Throwable){CrashGuard.trackCrash(BillingHost::class.java,th)}}}
    // Drops the controller task if the controller was released before this runs.
    1->{val t=targetObj as MediaControllerImplBase;if(!t.released){(stateObj as MediaControllerStub.ControllerTask<MediaControllerImplBase>).run(t)}}
    2->{(targetObj as MediaSessionImpl).sessionStub.queueSessionTaskWithPlayerCommandForControllerInfo(stateObj as MediaSession.ControllerInfo,Int.MIN_VALUE,1,MediaSessionStub.sendSessionResultSuccess(CommandMarker(4)))}
    3->{val t=targetObj as DefaultSpecialEffectsController.TransitionEffect;val a=stateObj as ViewGroup;for(sl in t.transitionInfos){val i=sl.operation;val v=i.fragment.view;if(v!=null){i.finalState.applyState(v,a)}}}
    4->{AFj1vSDK.a(targetObj as AFj1vSDK,stateObj as Context)}
    else->{val t=targetObj as CameraControlSessionCallback;val fulfilled=HashSet<CaptureResultListener>()
      // Listeners whose onCaptureResult returns true are collected here and removed only after the
      // loop, so the list is not changed while it is being iterated.
      for(matcher in t.mResultListeners){if(matcher.onCaptureResult(stateObj as TotalCaptureResult))fulfilled.add(matcher)};
      if(fulfilled.isNotEmpty()){t.mResultListeners.removeAll(fulfilled)}}
  }}
}
