/*
 * Adapts one target to several callback interfaces, and each method casts it to its own type. The
 * methods build image track infos for a track group, start a repository future for a capture task,
 * and register breadcrumb handlers on an AnalyticsDeferredHandler. They also evaluate an inverse
 * transfer function for a colour space and pass a track descriptor to a visitor.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import camera2.GlassClickHandler;
import camera2.UserRepositoryImpl;

import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import listeners.CookingModeNavAction;

import media.LearnDaoImpl;
import media.MealDao;
import media.TrackDescriptor;

import resolvers.FutureResolver;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

// Forwards each implemented callback to the wrapped target object.
public final class LambdaAdapter implements BreadcrumbSource, CookingModeNavAction.BooleanCallback, DefaultTrackSelector.TrackInfo.Factory, DoubleFunction, AsyncFunction {
   public final Object target;

   public LambdaAdapter(Object target) {
      this.target = target;
   }

   @Override
   public com.google.common.collect.ImmutableList create(int index, LearnDaoImpl group, int[] flags) {
      com.google.common.collect.g_2.b_2 unused = com.google.common.collect.g_2.b;
      com.google.common.collect.ImmutableList.Builder builder = new com.google.common.collect.ImmutableList.Builder<>();
      // One ImageTrackInfo is built per track, paired with the flags at the same index, so flags
      // must be at least group.length long.
      for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
         int trackFlags = flags[trackIndex];
         DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
         builder.add(new DefaultTrackSelector.ImageTrackInfo(index, group, trackIndex, parameters, trackFlags));
      }
      return builder.build();
   }

   @Override
   public ListenableFuture apply(Object input) {
      UserRepositoryImpl repository = ((GlassClickHandler.CaptureTask) this.target).camera.userRepository;
      return CallbackToFutureAdapter.getFuture(new FutureResolver(repository, 5));
   }

   @Override
   public void registerBreadcrumbHandler(BreadcrumbHandler listener) {
      AnalyticsDeferredHandler handler = (AnalyticsDeferredHandler) this.target;
      synchronized (handler) {
         // While the sink is a disabled source, the listener is also queued so that
         // CrashlyticsListener.handle can replay it onto the real handler. The lock shared with
         // handle keeps queueing and the later swap from interleaving.
         if (handler.analyticsListener instanceof DisabledBreadcrumbSource) {
            handler.listeners.add(listener);
         }
         // The listener is registered on the current sink in every case.
         handler.analyticsListener.registerBreadcrumbHandler(listener);
      }
   }

   /**
    * With D=0.5 and C=1 the threshold is 0.5; x=1, E=0, gamma=0.5, B=0 and A=1 give 1^2 / 1 = 1.
    */
   @Override
   public double invoke(double x) {
      TransferParameters parameters = (TransferParameters) this.target;
      // The local names differ from the getters: b holds A, e holds D and d holds C.
      double b = parameters.getA();
      double e = parameters.getD();
      double d = parameters.getC();
      // At or above e*d the power branch applies, otherwise the linear one; e.g. f=0, c=2, x=1
      // gives 0.5.
      return x >= e * d ? (Math.pow(x - parameters.getE(), 1.0 / parameters.getGamma()) - parameters.getB()) / b : (x - parameters.getF()) / d;
   }

   @Override
   public void invoke(Object listener) {
      ((MealDao.Visitor) listener).visitDescriptor((TrackDescriptor) this.target);
   }
}
