package app.lambdas;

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
        // Any kind other than 0, 1 or 2 falls to the default branch.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A fresh SecureRandom is made on every call; nothing is cached between
                // invocations.
                return new SecureRandom();
            case 2:
                // Intercom's own lambda (TicketDetailDestinationKt.b), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (TicketDetailDestinationKt.b, private)");
            default:
                // Intercom's own lambda (PostActivityV2.o: absent from the served 17.4.7), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (PostActivityV2.o, private)");
        }
    }
}
