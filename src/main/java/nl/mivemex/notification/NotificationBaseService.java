/*
 * Sets up dependency injection for a messaging service through Hilt's ServiceComponentManager.
 * onCreate calls inject() before its superclass's onCreate. inject() casts the lazily built
 * component to NotificationMessagingInjector and fills in NotificationMessagingService's fields at
 * most once.
 */
package nl.mivemex.notification;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.jalsanix.dap.fcm.DapMessagingService;

/**
 * Only NotificationMessagingService can extend this class, because inject() casts this and the
 * component to matching types.
 */
public abstract class NotificationBaseService extends DapMessagingService implements GeneratedComponentManager {
    /**
     * volatile so the unlocked check in getComponentManager never sees a partly built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;
    private final Object componentLock = new Object();

    NotificationBaseService() {
    }

    // Lazily creates the component manager with double-checked locking
    public final ServiceComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /**
     * The flag is set before the injector runs, so a throwing injection is not repeated.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NotificationMessagingInjector) generatedComponent()).injectNotificationMessagingService((NotificationMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the injected fields are already set while the
        // superclass's onCreate runs.
        inject();
        super.onCreate();
    }
}
