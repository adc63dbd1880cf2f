/*
 * Provider that builds a new view model on each get(), choosing the type by variant from one Lazy
 * and one Provider. Variant 0 needs the Provider to be a DoubleCheck yielding a DiaryDataSource.
 * Any other value needs a ContextProvider and a Lazy yielding Analytics; otherwise the casts throw
 * ClassCastException.
 */
package app.config.usecase;

import analytics.Analytics;

import android.content.Context;

import app.context.ContextProvider;
import app.provider3.Providers;
import app.scanmeal.camera.ScanMealCameraViewModel;
import app.tracker.diary.DiaryDataSource;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    // Selects which object get() builds.
    public final int variant;
    public final Lazy lazy;
    public final Provider provider;

    public ProviderFactory(final Lazy lazy, final Provider provider, final int variant) {
        this.variant = variant;
        this.lazy = lazy;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new LessonViewModel((Providers) this.lazy.get(), (DiaryDataSource) ((DoubleCheck) this.provider).get());
            default:
                return new ScanMealCameraViewModel((Analytics) this.lazy.get(), (Context) ((ContextProvider) this.provider).get());
        }
    }
}
