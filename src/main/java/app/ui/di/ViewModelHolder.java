package app.ui.di;

import dagger.internal.DoubleCheck;

/**
 * Only carries a DoubleCheck. It adds no behaviour of its own.
 */
public final class ViewModelHolder {
    public final DoubleCheck provider;

    public ViewModelHolder(DoubleCheck provider) {
        this.provider = provider;
    }
}
