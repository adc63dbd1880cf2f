/*
 * Supplies a new AchievementsInfoViewModel on every get call, with no dependencies, through one
 * shared factory instance.
 */
package achievements;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override
    public final Object get() {
        return new AchievementsInfoViewModel();
    }
}
