/*
 * Holds the breadcrumb sink and the event handler that Crashlytics uses. Both start as no-op
 * objects, and the deferred analytics provider is asked to call back once a connector exists, at
 * which point CrashlyticsListener.handle replaces them.
 */
package crashlytics;

import analytics.DeferredHandler;
import analytics.NoOpDeferredHandler;

import breadcrumbs.AnalyticsEventSink;
import breadcrumbs.NoOpEventSink;

import com.google.firebase.components.OptionalProvider;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class AnalyticsDeferredHandler {
   /**
    * Volatile because handle swaps it from the provider's callback while other threads read it.
    */
   public volatile AnalyticsEventSink analyticsListener;
   // Listeners added while no analytics connector was available yet
   public final ArrayList listeners;
   public volatile DeferredHandler deferredHandler;

   public AnalyticsDeferredHandler(Deferred<AnalyticsConnector> provider) {
      NoOpEventSink noOpSink = new NoOpEventSink();
      NoOpDeferredHandler noOpHandler = new NoOpDeferredHandler(0);
      this.analyticsListener = noOpSink;
      this.listeners = new ArrayList<>();
      this.deferredHandler = noOpHandler;
      CrashlyticsListener listener = new CrashlyticsListener(this);
      ((OptionalProvider) provider).whenAvailable(listener);
   }
}
