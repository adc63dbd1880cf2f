/*
 * Builds one of four objects on each get() call, chosen by kind: a push handler, an eating-group
 * use case, a chat-session local source or a diary use case. Two constructors fill the same fields
 * with different argument orders. For kinds 0 and 1 and the default, get() casts sourceProvider to
 * a concrete factory class, so these kinds only work when that field holds that class.
 */
package app.intercom;

import android.app.Application;

import io.intercom.android.sdk.push.IntercomPushClient;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

import app.di4.AppProviderFactory;
import app.provider3.Providers;
import data.api.services.AccountApi;
import app.data.repository.WeightHistoryProvider;
import app.injection.presenter.ChangeUserEatingGroupUseCase;
import app.functions.RoomDatabase;
import app.chat.sessions.ConsultationChatSessionDao;
import app.chat.session.ChatSessionLocalDataSource;
import common.handlers.RequestHandler;
import app.consultation.data.RequestHandlerProvider;
import diary.usecase.DiaryUseCase;

public final class PushProvider implements Factory {
    public final Provider clientProvider;
    public final Provider sourceProvider;
    public final int kind;

    /**
     * provider2 is stored as sourceProvider and lazy as clientProvider, the reverse of their
     * parameter order.
     */
    public PushProvider(int i10, Provider provider2, Provider lazy) {
        this.kind = i10;
        this.clientProvider = lazy;
        this.sourceProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // sourceProvider must be an AppProviderFactory for this cast to succeed.
                return new IntercomPushHandler((Application) ((AppProviderFactory) this.sourceProvider).get(), (IntercomPushClient) this.clientProvider.get());
            case 1:
                // Here sourceProvider must be a WeightHistoryProvider, and its result is taken as
                // AccountApi.
                return new ChangeUserEatingGroupUseCase((Providers) this.clientProvider.get(), (AccountApi) ((WeightHistoryProvider) this.sourceProvider).get());
            case 2:
                return new ChatSessionLocalDataSource((RoomDatabase) this.clientProvider.get(), (ConsultationChatSessionDao) this.sourceProvider.get());
            default:
                // Default branch for kind 3 and any other value; sourceProvider must be a
                // RequestHandlerProvider.
                return new DiaryUseCase((RequestHandler) ((RequestHandlerProvider) this.sourceProvider).get(), (Providers) this.clientProvider.get());
        }
    }

    /**
     * Fills the same fields as the other constructor, but takes the Factory first and kind last.
     */
    public PushProvider(Factory provider, Provider lazy, int i10) {
        this.kind = i10;
        this.sourceProvider = provider;
        this.clientProvider = lazy;
    }
}
