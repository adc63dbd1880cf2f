/*
 * Returns the App for classId 0 and a new PaymentRegistrationRepository for any other value. The
 * single module field changes meaning with classId: it is an AppModuleHolder in the first case and
 * a Provider of PurchaseApi in the second.
 */
package app.di4;

import com.veltelio.uniwell.app.App;
import javax.inject.Provider;
import javax.inject.Provider;
import app.payment.api.PurchaseApi;
import payment.registration.data.PaymentRegistrationRepository;
import dagger.internal.Preconditions;

public final class AppProviderFactory implements Provider {
    // Selects which dependency get() builds.
    public final int classId;
    public final Object module;

    public AppProviderFactory(Object obj, int classId) {
        this.classId = classId;
        this.module = obj;
    }

    @Override
    public final Object get() {
        int classId = this.classId;
        Object obj = this.module;
        switch (classId) {
            case 0:
                App app = ((AppModuleHolder) obj).getApplication();
                // The application is passed through checkNotNullFromProvides before being returned, and the same
                // instance comes back.
                Preconditions.checkNotNullFromProvides(app);
                return app;
            default:
                // The PurchaseApi is fetched from the inner provider on each call, and each call
                // wraps it in a new repository.
                return new PaymentRegistrationRepository((PurchaseApi) ((Provider) obj).get());
        }
    }
}
