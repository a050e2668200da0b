/*
 * Hilt service-component builder that stores a Service. build passes the stored service to
 * ComponentPreconditions.checkBuilderRequirement and then creates a ServiceComponentImpl.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public Service service;

    public ServiceComponentBuilderImpl(Service service) {
        this.service = service;
    }

    public ServiceComponentBuilderImpl() {
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // Rejects a null service with NullPointerException, and returns this so calls can be
        // chained.
        service.getClass();
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        ComponentPreconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl();
    }
}
