/*
 * Runs on an executor as one of four jobs chosen by kind. Kind 0 reports a purchase query as timed
 * out to the BillingConnection and posts the same result to a PurchasesRequester. Kind 1 asks a
 * referrer service about a package name, logs a null reply or an exception, and then throws. Kind
 * 2 fills a shared AtomicReference with a config lookup while holding its monitor and notifies
 * waiters. Any other kind sends an app launch through zzlp's zzb service. payload and target are
 * untyped, so each branch casts them back to what its constructor stored.
 */
package app.billing;

import com.google.android.gms.measurement.internal.zzp;
import app.data.access.ConfigKeys;
import com.google.android.gms.measurement.internal.zzjk;
import app.data.access.MeasurementComponent;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzhw;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzlp;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhd;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.measurement.internal.zzhp;
import com.google.android.gms.internal.play_billing.p2;

import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several unrelated tasks; {@code kind} picks which one. */
public final class InstallReferrerTask implements Runnable {
    /**
     * The generic constructor can set any value, so for 0 or 1 its objects must still fit that
     * branch's casts, or run throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                p2 reason = p2.EXECUTE_ASYNC_TIMEOUT;
                com.android.billingclient.api.BillingResult result = com.android.billingclient.api.zzcj.zzn;
                ((BillingConnection) this.payload).recordResult(9, result, reason);
                com.google.android.gms.internal.play_billing.zzdx preloaded = com.google.android.gms.internal.play_billing.zzco.zza;
                ((PurchasesRequester) this.target).postPurchases(result, com.google.android.gms.internal.play_billing.zzdk.zza);
                return;
            }
            case 1: {
                zzhc call = (zzhc) this.target;
                zzhd fetcher = call.zza;
                zzhw host = fetcher.zza;
                zzhp worker = host.zzl;
                zzhw.zza(worker);
                worker.zzt();
                zzbz referrerService = (zzbz) this.payload;
                zzgi log = host.zzk;
                Bundle bundle = new Bundle();
                // The package name comes from call.zzb and goes under the key package_name.
                bundle.putString("package_name", call.zzb);
                try {
                    if (referrerService.zza(bundle) == null) {
                        zzhw.zza(log);
                        log.zzg().zza("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    zzhw.zza(log);
                    log.zzg().zza("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                zzhp currentWorker = fetcher.zza.zzl;
                zzhw.zza(currentWorker);
                currentWorker.zzt();
                // Reached on every path through kind 1, a non-null response included, so this
                // branch never returns normally.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 2:
                synchronized ((AtomicReference) this.payload) {
                    try {
                        AtomicReference reference = (AtomicReference) this.payload;
                        zzhw host = ((zzjk) this.target).zzu;
                        zzah config = host.zzi;
                        String appId = host.zzh().zzad();
                        // getClass() throws NullPointerException here if host.zzi is null, before
                        // any lookup.
                        config.getClass();
                        reference.set(config.lookup(appId, ConfigKeys.LOOKUP));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            default: {
                zzp metadata = (zzp) this.payload;
                zzlp client = (zzlp) this.target;
                zzgb service = client.zzb;
                if (service == null) {
                    client.zzj().zzg().zza("Discarding data. Failed to send app launch");
                    // With no service the launch is dropped and only logged.
                    return;
                }
                try {
                    // onLaunch and the two calls after it run only once zzd returns; a
                    // RemoteException from zzd skips all three.
                    service.zzd(metadata);
                    client.zzu.sessionTracker().onLaunch();
                    client.zza(service, null, metadata);
                    zzlp.zze(client);
                    return;
                } catch (RemoteException e) {
                    client.zzj().zzg().zza("Failed to send app launch to the service", e);
                    return;
                }
            }
        }
    }

    /**
     * component becomes target and obj becomes payload; used for kinds 2 and up.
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
     * Only call and referrerService are stored; the third argument is not kept.
     */
    public InstallReferrerTask(zzhc call, zzbz referrerService, zzhc ignoredCall) {
        this.kind = 1;
        this.payload = referrerService;
        this.target = call;
    }
}
