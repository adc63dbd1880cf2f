package app.lambdas;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.post.PostActivityV2;

import java.security.SecureRandom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Creates one of several values; {@code kind} picks which one. */
public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 falls to the default branch, so an unknown value never
        // throws; it builds the same value as the highest kind.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A fresh SecureRandom is made on every call; nothing is cached between
                // invocations.
                return new SecureRandom();
            case 2:
                return TicketDetailDestinationKt.b();
            default:
                return PostActivityV2.o();
        }
    }
}
