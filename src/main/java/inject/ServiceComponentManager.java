/*
 * Lazily builds one ServiceComponent per manager from the rootComponent of the
 * ApplicationComponent that z0.L yields for the service's Application. The Application must
 * implement b_2, or d() throws IllegalStateException. Later calls return the stored component.
 */
package inject;

import W2.z0;

import android.app.Application;
import android.app.Service;

import app.host.ApplicationComponent;
import app.host.ServiceComponent;

import m3.b_2;

public final class ServiceComponentManager implements b_2 {
    public final Service service;
    public ServiceComponent component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object d() {
        if (this.component == null) {
            Application application = this.service.getApplication();
            if (application instanceof b_2) {
                ApplicationComponent applicationComponent = ((ApplicationComponent) z0.L(application, ApplicationComponent.class)).rootComponent;
                this.component = new ServiceComponent(applicationComponent);
            } else {
                // The field stays null on this path, so every later call checks the Application
                // again.
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
            }
        }
        return this.component;
    }
}
