/*
 * Runs on an executor as one of two jobs, and the constructor used fixes which. Kind 0 reports a
 * consume call as timed out. It records the result on the BillingConnection, then passes the same
 * result and the purchase token to the ConsumeRequester. Kind 1 fetches an app instance id from
 * zzlp's zzb service into a shared AtomicReference while holding that reference's monitor. It then
 * notifies the reference, so a thread waiting on it wakes whether the fetch worked, was refused or
 * threw.
 */
package app.billing;

import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzlp;

import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.p2;

import java.util.concurrent.atomic.AtomicReference;

/** Runs one of two unrelated tasks; {@code kind} picks which one. */
public final class AppInstanceIdTask implements Runnable {
    /**
     * Set to 0 or 1 by the constructors; run treats any value other than 0 as the fetch path.
     */
    public final int kind;
    /**
     * Holds the BillingConnection for kind 0 and the AtomicReference for kind 1, so run's casts
     * only hold when kind matches the constructor that stored these fields.
     */
    public final Object subject;
    public final Object argument;
    public final Object source;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                p2 reason = p2.EXECUTE_ASYNC_TIMEOUT;
                com.android.billingclient.api.BillingResult result = com.android.billingclient.api.zzcj.zzn;
                ((BillingConnection) this.subject).recordResult(4, result, reason);
                String token = (String) ((ConsumeArgs) this.source).token;
                ((ConsumeRequester) this.argument).consumePurchase(result, token);
                return;
            default:
                AtomicReference atomicReference = (AtomicReference) this.subject;
                // Holding this monitor is what lets the finally block call notify without an
                // IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        try {
                            // When this check is false, the else branch clears the id in both
                            // stores and sets the reference to null instead of fetching.
                            if (((zzlp) this.source).zzk().zzn().zza(zzjc.zza.zzb)) {
                                zzlp client = (zzlp) this.source;
                                zzgb service = client.zzb;
                                if (service == null) {
                                    client.zzj().zzg().zza("Failed to get app instance id");
                                    // Returning here still runs the finally block, so waiters wake
                                    // with whatever the reference already held.
                                    return;
                                }
                                ((AtomicReference) this.subject).set(service.zzb((zzp) this.argument));
                                String appInstanceId = (String) ((AtomicReference) this.subject).get();
                                // Only a non-null id is pushed into zzm().zzc and zzk().zze; a
                                // null reply is left in the reference alone.
                                if (appInstanceId != null) {
                                    ((zzlp) this.source).zzm().zzc(appInstanceId);
                                    ((zzlp) this.source).zzk().zze.zza(appInstanceId);
                                }
                                zzlp.zze((zzlp) this.source);
                            } else {
                                ((zzlp) this.source).zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                                ((zzlp) this.source).zzm().zzc(null);
                                ((zzlp) this.source).zzk().zze.zza(null);
                                ((AtomicReference) this.subject).set(null);
                            }
                        } catch (RemoteException e) {
                            ((zzlp) this.source).zzj().zzg().zza("Failed to get app instance id", e);
                        }
                    } finally {
                        ((AtomicReference) this.subject).notify();
                    }
                }
                return;
        }
    }

    public AppInstanceIdTask(BillingConnection connection, ConsumeRequester consumeRequester, ConsumeArgs consumeArgs) {
        this.kind = 0;
        this.subject = connection;
        this.argument = consumeRequester;
        this.source = consumeArgs;
    }

    public AppInstanceIdTask(zzlp client, AtomicReference atomicReference, zzp metadata) {
        this.kind = 1;
        this.subject = atomicReference;
        this.argument = metadata;
        this.source = client;
    }
}
