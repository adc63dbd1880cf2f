/*
 * One factory class for two bindings chosen by kind. Kind 0 builds HasProductAccessAsyncUseCase,
 * and any other kind builds ScanMealRepositoryImpl. Each branch reads dependencyHolder first and
 * then provider.
 */
package feature.factory;

import app.chart.ValueMapper;
import app.provider3.Providers;
import app.scan.meal.ScanMealRepositoryImpl;
import file.FileLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    public final int kind;
    public final Provider dependencyHolder;
    public final Provider provider;

    public RepositoryFactory(int kind, Provider dependencyHolder, Provider provider) {
        this.kind = kind;
        this.dependencyHolder = dependencyHolder;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // dependencyHolder must be a TaskFactory built with kind 0, since that is the
                // TaskFactory branch that returns a HasProductAccessUseCase.
                HasProductAccessUseCase hasProductAccessUseCase =
                        (HasProductAccessUseCase) ((TaskFactory) dependencyHolder).get();
                Providers providers = (Providers) provider.get();
                return new HasProductAccessAsyncUseCase(hasProductAccessUseCase, providers);
            }
            // Any kind other than 0, including negatives, takes this branch, with dependencyHolder
            // supplying the FileLoader and provider the ValueMapper.
            default: {
                FileLoader fileLoader = (FileLoader) dependencyHolder.get();
                ValueMapper valueMapper = (ValueMapper) provider.get();
                return new ScanMealRepositoryImpl(fileLoader, valueMapper);
            }
        }
    }
}
