package nl.mivemex.main;

import S6.h_2;

import V6.b_2;
import V6.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Only MainActivity may extend this class, because inject() casts to that type and k()'s result to
 * MainInjector.
 */
public abstract class MainBaseActivity extends AppCompatActivity implements b_2 {
    private h_2 componentHelper;
    private volatile S6.a_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Set when the first injection starts. Every later call to inject() does nothing.
     */
    private boolean injected = false;

    MainBaseActivity() {
        registerInjectionCallback();
    }

    MainBaseActivity(int layoutId) {
        super(layoutId);
        registerInjectionCallback();
    }

    // Injects as soon as a context is available
    private void registerInjectionCallback() {
        a0(new c.b_2() {
            @Override
            public void a(Context context) {
                MainBaseActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The helper is created only when the application implements b_2. Otherwise
        // componentHelper stays null and onDestroy skips it.
        if (getApplication() instanceof b_2) {
            h_2 createComponentHelper = getComponentManager().b();
            this.componentHelper = createComponentHelper;
            if (createComponentHelper.b()) {
                this.componentHelper.c(q());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final S6.a_2 getComponentManager() {
        // The volatile field lets this unlocked read see a fully built manager. The second check
        // under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected S6.a_2 createComponentManager() {
        return new S6.a_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a re-entrant inject() returns at once instead of
        // injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((MainInjector) k()).injectActivity((MainActivity) d_2.a(this));
        }
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate(). The helper it keeps is released in onDestroy.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate created no helper, for example when the application does not
        // implement b_2.
        h_2 componentLifecycleHelper = this.componentHelper;
        if (componentLifecycleHelper != null) {
            componentLifecycleHelper.a();
        }
    }

    @Override
    public ViewModelProvider.Factory p() {
        return R6.a_2.a(this, super.p());
    }
}
