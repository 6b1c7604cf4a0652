/*
 * Sets up dependency injection for an image viewer activity through Hilt's
 * ActivityComponentManager. A context-available listener registered by both constructors calls
 * inject(). inject() casts the lazily built component to ImageViewerInjector and fills in the
 * activity's fields at most once. onCreate binds a SavedStateHandleHolder when the application is
 * a component manager, and onDestroy clears it. ViewModel creation is routed through Hilt's
 * activity factory, which wraps the default factory.
 */
package nl.mivemex.image.viewer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Only ImageViewerActivity may extend this class, because inject() casts to that type and generatedComponent()'s
 * result to ImageViewerInjector.
 */
public abstract class ImageViewerBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile so that the unlocked first check in getComponentManager never observes a partly
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock private to manager creation, kept apart from the activity's own monitor.
     */
    private final Object componentLock = new Object();
    /**
     * Flipped to true before the injector runs, so a throwing injection is not attempted again.
     */
    private boolean injected = false;

    /**
     * Package-private; registering here puts the listener in place before the activity has a
     * context.
     */
    ImageViewerBaseActivity() {
        registerInjectionCallback();
    }

    /**
     * Forwards the layout id to AppCompatActivity and registers the same listener.
     */
    ImageViewerBaseActivity(int layoutId) {
        super(layoutId);
        registerInjectionCallback();
    }

    // Injects as soon as a context is available
    private void registerInjectionCallback() {
        // May fire more than once over the activity's life; inject() ignores every call after the
        // first.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ImageViewerBaseActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The helper is created only when the application implements GeneratedComponentManager<Object>. Otherwise
        // savedStateHandleHolder stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Calling getComponentManager here builds the manager if injection has not built it
            // yet.
            SavedStateHandleHolder createComponentHelper = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = createComponentHelper;
            // Only an invalid holder is given the default ViewModel creation extras.
            if (createComponentHelper.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        // Example: if two threads race past this check, the second to enter the lock sees the
        // first one's manager and does not create another.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable; called at most once per instance, from inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The first call goes through generatedComponent(), which can be the point where the manager
     * is created.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ImageViewerInjector) generatedComponent()).injectImageViewerActivity((ImageViewerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Final, so the component always comes from getComponentManager's single manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after super.onDestroy has returned.
        super.onDestroy();
        // Null when onCreate created no helper, for example when the application does not
        // implement GeneratedComponentManager.
        SavedStateHandleHolder componentLifecycleHelper = this.savedStateHandleHolder;
        if (componentLifecycleHelper != null) {
            componentLifecycleHelper.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps AppCompatActivity's default factory with Hilt's activity factory; ViewModels
        // obtained without an explicit factory use the result.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
