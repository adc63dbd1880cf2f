// Stand-in: Zendesk SDK core (not served). Holds the account URL and the identity that requests are sent with.
package zendesk.core;

import android.content.Context;

/**
 * Keeps the URL, with a trailing slash added, and both ids in memory only. The context goes
 * unused, and a null or empty URL throws.
 */
public enum Zendesk {
    INSTANCE;

    private String url;
    private String applicationId;
    private String clientId;
    private Identity identity;

    public void init(Context context, String url, String applicationId, String clientId) {
        if (url == null || url.isEmpty()) throw new IllegalArgumentException("Zendesk URL is empty");
        this.url = url.endsWith("/") ? url : url + "/";
        this.applicationId = applicationId;
        this.clientId = clientId;
    }

    public boolean isInitialized() {
        return url != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public String getZendeskUrl() {
        return url;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getOauthClientId() {
        return clientId;
    }
}
