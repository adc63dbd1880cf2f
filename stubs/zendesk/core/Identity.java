// Stand-in: Zendesk SDK user identity.
package zendesk.core;

public interface Identity {
}
