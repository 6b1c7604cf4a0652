package nl.mivemex.account.link.intro;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * A {@link Activity} that can be injected with Dagger.
 */
public abstract class BaseLinkAccountIntroActivity extends AppCompatActivity implements GeneratedComponentManager
{
    private volatile ActivityComponentManager component;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    BaseLinkAccountIntroActivity() {
        super();
        registerInjectionCallback();
    }

    BaseLinkAccountIntroActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        final Application application = getApplication();

        // savedStateHandleHolder stays null unless the application implements GeneratedComponentManager, and onDestroy relies
        // on that null check.
        if (application instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The volatile field plus the lock make
        // createComponentManager run at most once, even under concurrent first calls.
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the Activity if it hasn't been injected yet.
     */
    protected void inject() {
        // The flag makes repeated callbacks inject only once. Because it is set first, an
        // injection that throws is not attempted again.
        if (!injected) {
            injected = true;
            // The object from generatedComponent() must implement LinkAccountIntroActivityInjector, and the
            // activity must be a LinkAccountIntroActivity, or a ClassCastException is thrown.
            LinkAccountIntroActivityInjector injector = (LinkAccountIntroActivityInjector) generatedComponent();
            injector.injectLinkAccountIntroActivity((LinkAccountIntroActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The holder is null when the application is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory original = super.getDefaultViewModelProviderFactory();

        return DefaultViewModelFactories.getActivityFactory(this, original);
    }
}
