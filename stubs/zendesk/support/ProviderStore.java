// Stand-in: Zendesk Support providers.
package zendesk.support;

public interface ProviderStore {
    RequestProvider requestProvider();
}
