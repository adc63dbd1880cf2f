/*
 * Builds a new RemoveLessonLastSlideIdUseCase on each get() from Providers, an AccountApi and a
 * UserDataSource, read in that order. It has no case selector and always makes this one type.
 */
package learn;

import app.data.source.UserDataSource;
import app.provider3.Providers;
import data.api.services.AccountApi;
import dagger.Lazy;
import javax.inject.Provider;

public final class DirectProvider implements Provider {
    public final javax.inject.Provider secondDep;
    public final Lazy<UserDataSource> thirdDep;
    public final Lazy<Providers> firstDep;

    @Override
    public final Object get() {
        return new RemoveLessonLastSlideIdUseCase(this.firstDep.get(), (AccountApi) this.secondDep.get(), this.thirdDep.get());
    }

    public DirectProvider(Lazy firstDep, javax.inject.Provider secondDep, Lazy thirdDep) {
        this.firstDep = firstDep;
        this.secondDep = secondDep;
        this.thirdDep = thirdDep;
    }
}
