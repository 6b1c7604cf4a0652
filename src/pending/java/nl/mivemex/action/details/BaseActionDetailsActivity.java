package nl.mivemex.action.details;

import S6.h_2;

import V6.b_2;
import V6.d_2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * A {@link Activity} that can be injected with Dagger.
 */
public abstract class BaseActionDetailsActivity extends AppCompatActivity implements b_2
{
    private volatile S6.a_2 component;

    private final Object componentLock = new Object();

    private h_2 componentHolder;

    private boolean injected = false;

    /**
     * Both constructors register the callback that calls inject(). This is the only place this
     * class starts injection.
     */
    BaseActionDetailsActivity() {
        super();
        registerInjectionCallback();
    }

    BaseActionDetailsActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        a0(new c.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        final Application application = getApplication();

        // componentHolder stays null unless the application implements b_2, and onDestroy relies
        // on that null check.
        if (application instanceof b_2) {
           componentHolder = getComponentManager().b();

            if (componentHolder.b()) {
                componentHolder.c(q());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final S6.a_2 getComponentManager() {
        // This is double-checked locking. The volatile field plus the lock ensure
        // createComponentManager runs at most once, even when threads race on the first call.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }

        return component;
    }

    /**
     * Creates a new instance of the component manager for this activity.
     */
    protected S6.a_2 createComponentManager() {
        return new S6.a_2(this);
    }

    /**
     * Injects the Activity if it hasn't been injected yet.
     */
    protected void inject() {
        // The flag makes repeated callbacks inject only once. Since it is set first, a failed
        // injection is never retried.
        if (!injected) {
            injected = true;
            // The object from k() must implement ActionDetailsActivityInjector, and the activity
            // must be an ActionDetailsActivity, or a ClassCastException is thrown.
            ActionDetailsActivityInjector injector = (ActionDetailsActivityInjector) k();
            injector.injectActionDetailsActivity((ActionDetailsActivity)d_2.a(this));
        }
    }

    @Override
    public final Object k()
    {
        return getComponentManager().k();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        injectIfNeeded();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The holder is null when the application is not a b_2.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory original = super.getDefaultViewModelProviderFactory();

        return R6.a_2.a(this, original);
    }
}
