package achievements;

import js.d_2;

/**
 * Despite its shared instance, get returns a new view model on every call.
 */
public final class SingletonFactory implements d_2 {
    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override
    public final Object get() {
        return new AchievementsInfoViewModel();
    }
}
