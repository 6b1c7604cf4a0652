package nl.mivemex.notification;

import S6.i_2;

import V6.b_2;
import V6.d_2;

/**
 * Only NotificationMessagingService may extend this class, because inject() casts to it. Injection
 * happens only in onCreate.
 */
public abstract class NotificationBaseService extends n5.a_2 implements b_2 {
    private volatile i_2 componentManager;
    private boolean injected = false;
    private final Object componentLock = new Object();

    NotificationBaseService() {
    }

    // Lazily creates the component manager with double-checked locking
    public final i_2 getComponentManager() {
        // The volatile field plus a second check under the lock ensure only one manager is ever
        // built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected i_2 createComponentManager() {
        return new i_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NotificationMessagingInjector) k()).injectService((NotificationMessagingService) d_2.a(this));
        }
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so the fields are already set when the superclass's
        // creation code runs.
        inject();
        super.onCreate();
    }
}
