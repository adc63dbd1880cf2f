package app.billing;

import app.data.access.AppMetadata;
import app.data.access.ConfigKeys;
import app.data.access.ConfigReader;
import app.data.access.MeasurementComponent;
import app.data.access.MeasurementConfig;
import app.data.access.MeasurementHost;
import app.data.access.MeasurementLog;
import app.data.access.MeasurementService;
import app.data.access.MeasurementServiceClient;
import app.data.access.ReferrerCall;
import app.data.access.ReferrerFetcher;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.measurement.internal.zzhp;
import com.google.android.gms.internal.play_billing.p2;

import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several unrelated tasks; {@code kind} picks which one. */
public final class InstallReferrerTask implements Runnable {
    /**
     * kind 0 is a purchase-query timeout, 1 an install referrer call, 2 a config lookup, anything
     * else an app-launch send; payload and target types depend on it.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                p2 reason = p2.EXECUTE_ASYNC_TIMEOUT;
                com.android.billingclient.api.BillingResult result = com.android.billingclient.api.c_2.k;
                ((BillingConnection) this.payload).recordResult(9, result, reason);
                com.google.android.gms.internal.play_billing.A_2 preloaded = com.google.android.gms.internal.play_billing.C_2.b;
                ((PurchasesRequester) this.target).postPurchases(result, com.google.android.gms.internal.play_billing.J_2.e);
                return;
            }
            case 1: {
                ReferrerCall call = (ReferrerCall) this.target;
                ReferrerFetcher fetcher = call.owner;
                MeasurementHost host = fetcher.host;
                zzhp worker = host.worker;
                // Must run on the measurement worker thread; checkOnThread enforces this before
                // the service is touched.
                MeasurementHost.checkInitialized(worker);
                worker.zzt();
                zzbz referrerService = (zzbz) this.payload;
                MeasurementLog log = host.log;
                Bundle bundle = new Bundle();
                bundle.putString("package_name", call.packageName);
                try {
                    // A null response or an exception is only logged; either way execution
                    // continues to the throw below.
                    if (referrerService.zza(bundle) == null) {
                        MeasurementHost.checkInitialized(log);
                        log.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementHost.checkInitialized(log);
                    log.error.logWithValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                zzhp currentWorker = fetcher.host.worker;
                MeasurementHost.checkInitialized(currentWorker);
                currentWorker.zzt();
                // This branch always ends by throwing, so callers must expect an
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 2:
                // Waiters on this reference are woken in finally even if the lookup throws.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        AtomicReference reference = (AtomicReference) this.payload;
                        MeasurementHost host = ((ConfigReader) this.target).host;
                        MeasurementConfig config = host.config;
                        String appId = host.idProvider().getAppId();
                        config.getClass();
                        // The looked-up config value for this app id becomes the result the
                        // waiting caller reads.
                        reference.set(config.lookup(appId, ConfigKeys.LOOKUP));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            default: {
                AppMetadata metadata = (AppMetadata) this.payload;
                MeasurementServiceClient client = (MeasurementServiceClient) this.target;
                MeasurementService service = client.service;
                // With no bound service the launch data is dropped, not queued.
                if (service == null) {
                    client.log().error.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    service.sendAppLaunch(metadata);
                    // Session tracking and the pending flush run only after sendAppLaunch
                    // succeeds; a RemoteException skips them and markActive.
                    client.host.sessionTracker().onLaunch();
                    client.flushPending(service, null, metadata);
                    client.markActive();
                    return;
                } catch (RemoteException e) {
                    client.log().error.logWithValue(e, "Failed to send app launch to the service");
                    return;
                }
            }
        }
    }

    /**
     * Generic constructor for kinds 2 and higher; kind 0 and 1 have their own constructors, which
     * fix the field types.
     */
    public InstallReferrerTask(MeasurementComponent component, Object obj, int i) {
        this.kind = i;
        this.payload = obj;
        this.target = component;
    }

    public InstallReferrerTask(BillingConnection connection, PurchasesRequester purchasesRequester) {
        this.kind = 0;
        this.payload = connection;
        this.target = purchasesRequester;
    }

    /**
     * The third argument is not stored.
     */
    public InstallReferrerTask(ReferrerCall call, zzbz referrerService, ReferrerCall ignoredCall) {
        this.kind = 1;
        this.payload = referrerService;
        this.target = call;
    }
}
