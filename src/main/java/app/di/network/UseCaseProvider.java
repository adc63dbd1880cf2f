/*
 * Produces either a profile manager or a user-visit use case on each get() call. Which one depends
 * on the constructor overload used: the one taking a PresenterFactoryE sets kind 0, and the one
 * taking a plain Provider sets kind 1. The three providers fill different roles in each kind.
 */
package app.di.network;

import app.injection.presenter.ObserveUserProfileUseCase;
import app.injection.presenter.PresenterFactoryE;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import units.UnitSystemManager;
import app.settings3.AppSettings;
import app.callbacks4.ResultHandler;
import feature.async.task.SendUserVisitActivityUseCase;
import app.provider3.Providers;

public final class UseCaseProvider implements Factory {
    /**
     * Never passed in; each constructor hardcodes it, so kind 0 always has a PresenterFactoryE in
     * baseProvider.
     */
    public final int kind;
    public final Provider baseProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public UseCaseProvider(Provider provider2, Provider lazy, Provider lazy2) {
        this.kind = 1;
        this.firstProvider = lazy;
        this.baseProvider = provider2;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The kind-0 constructor guarantees the cast to PresenterFactoryE. Its result is
                // then treated as an ObserveUserProfileUseCase.
                return new ProfileManagerImpl((ObserveUserProfileUseCase) ((PresenterFactoryE) this.baseProvider).get(), (CoroutineScope) this.firstProvider.get(), (UnitSystemManager) this.secondProvider.get());
            default:
                // Argument order differs from field order: firstProvider gives AppSettings,
                // baseProvider gives ResultHandler and secondProvider gives Providers.
                return new SendUserVisitActivityUseCase((AppSettings) this.firstProvider.get(), (ResultHandler) this.baseProvider.get(), (Providers) this.secondProvider.get());
        }
    }

    public UseCaseProvider(PresenterFactoryE factory, Provider lazy, Provider lazy2) {
        this.kind = 0;
        this.baseProvider = factory;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }
}
