package app.ui.di;

import inject.AnalyticsProvider;

/**
 * Only carries an AnalyticsProvider. It adds no behaviour of its own.
 */
public final class ViewModelHolder {
    public final AnalyticsProvider provider;

    public ViewModelHolder(AnalyticsProvider provider) {
        this.provider = provider;
    }
}
