/*
 * Holds one context object and one cached value whose types depend on the constructor: a Context
 * with a lazily built cache directory, a request queue with a reusable RequestParams entry, or two
 * counters or a params entry with no context. Each method casts these fields to the type it
 * expects, so it must only be called on an instance built by the matching constructor.
 */
package app.animation;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import core.RequestQueue;

public class CacheHolder {

    public final Object context;
    public Object cachedValue;

    public CacheHolder(Context context) {
        this.context = context;
    }

    public File getVolleyCacheDir() {
        // Builds the directory under the context's cache dir on the first call and returns the
        // same File afterwards; this requires the Context constructor.
        if (cachedValue == null) {
            cachedValue = new File(((Context) context).getCacheDir(), "volley");
        }
        return (File) cachedValue;
    }

    public CacheHolder(core.RequestQueue requestQueue) {
        cachedValue = new RequestParams<>();
        context = requestQueue;
    }

    public CacheHolder(int type) {
        switch (type) {
            case 1:
                cachedValue = new AtomicInteger();
                context = new AtomicInteger();
                break;
            default:
                cachedValue = new RequestParams<>();
                context = null;
                break;
        }

    }

    public Object updateAndGet(float param1, float param2, Object param3, Object param4, float param5, float param6, float param7) {
        // Overwrites the one shared entry in place instead of allocating a new one, so an entry
        // obtained earlier shows the new values.
        RequestParams entry = (RequestParams) cachedValue;
        entry.first = param1;
        entry.second = param2;
        entry.third = param3;
        entry.fourth = param4;
        entry.fifth = param5;
        entry.sixth = param6;
        entry.seventh = param7;
        return getRequestQueue(entry);
    }

    public Object getRequestQueue(RequestParams key) {
        // Ignores the key and returns the stored context as a RequestQueue, which is null after
        // the default branch of the int constructor.
        return (core.RequestQueue) context;
    }
}
