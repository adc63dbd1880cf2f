/*
 * A provider that returns a new RecordStore on every get(), with a nested holder that keeps one
 * shared factory instance.
 */
package app.factory;

import javax.inject.Provider;

public final class SimpleFactory implements Provider {

    // Holds the shared factory instance.
    public static final class SimpleFactoryHolder {
        /**
         * Created when the holder class is first initialized, which happens on first access.
         */
        public static final SimpleFactory instance = new SimpleFactory();
    }

    @Override
    public final Object get() {
        return new RecordStore();
    }
}
