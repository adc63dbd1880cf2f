/*
 * Each get returns a new ChangeEatingGroupAction, and InstanceHolder keeps one shared
 * SimpleProvider.
 */
package app.wiring.simple;

import javax.inject.Provider;

public final class SimpleProvider implements Provider {

    public static final class InstanceHolder {
        public static final SimpleProvider INSTANCE = new SimpleProvider();
    }

    @Override
    public final Object get() {
        return new ChangeEatingGroupAction();
    }
}
