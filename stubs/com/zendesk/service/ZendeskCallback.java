// Stand-in: Zendesk SDK callback (the SDK is not served); called on the main thread.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
