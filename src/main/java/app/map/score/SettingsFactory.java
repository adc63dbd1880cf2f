/*
 * Provider that creates a new MapScoreSettings on every get(). The preferences, clock and Moshi
 * instance come from Lazy values that are computed once and reused, while the dao is read from the
 * Provider on each call.
 */
package app.map.score;

import android.content.SharedPreferences;

import dagger.Lazy;

import javax.inject.Provider;
import javax.inject.Provider;

import mapscore.db.MapScoreDao;

import kotlinx.datetime.Clock;

import com.squareup.moshi.Moshi;

public final class SettingsFactory implements Provider {
    public final Lazy<SharedPreferences> preferences;
    public final Provider dao;
    public final Lazy<Clock> clock;
    public final Lazy<Moshi> json;

    /**
     * The dao comes first in the parameters, followed by the three Lazy arguments in preferences,
     * clock, Moshi order.
     */
    public SettingsFactory(final Provider dao, final Lazy<SharedPreferences> lazy, final Lazy<Clock> lazy2, final Lazy<Moshi> lazy3) {
        this.preferences = lazy;
        this.dao = dao;
        this.clock = lazy2;
        this.json = lazy3;
    }

    @Override
    public final Object get() {
        return new MapScoreSettings(this.preferences.get(), (MapScoreDao) this.dao.get(), this.clock.get(), this.json.get());
    }
}
