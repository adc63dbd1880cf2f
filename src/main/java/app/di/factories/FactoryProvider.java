/*
 * Provider that builds a new object on every get call, with the mode choosing what to wrap around
 * its single source. Mode 0 wraps the source's AsyncTaskRunner in a TaskRunnerImpl. Any other mode
 * builds a SurveyLocalRepositoryImpl from a BooleanStateSource.
 */
package app.di.factories;

import javax.inject.Provider;
import javax.inject.Provider;

import app.asynctask.domain.AsyncTaskRunner;

import app.survey.data.SurveyLocalRepositoryImpl;

import surveysource.BooleanStateSourceProvider;

import app.connectivity.BooleanStateSource;

public final class FactoryProvider implements Provider
{
    public final int mode;
    public final Provider source;

    public FactoryProvider(final Provider source, final int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 0: {
                return new TaskRunnerImpl((AsyncTaskRunner)source.get());
            }
            default: {
                // Non-zero modes need a source that is a BooleanStateSourceProvider, otherwise
                // this cast throws ClassCastException.
                return new SurveyLocalRepositoryImpl((BooleanStateSource)((BooleanStateSourceProvider)source).get());
            }
        }
    }
}
