// Stand-in: Zendesk Support SDK (not served). provider() is null until init has run with an initialized Zendesk.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providers;

    public void init(Zendesk zendesk) {
        if (!zendesk.isInitialized()) throw new IllegalStateException("Zendesk is not initialized");
        RequestProvider requests = new RequestProvider(zendesk);
        providers = () -> requests;
    }

    public ProviderStore provider() {
        return providers;
    }
}
