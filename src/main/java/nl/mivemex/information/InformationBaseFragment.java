/*
 * Sets up dependency injection for a fragment through Hilt's FragmentComponentManager. On attach,
 * the fragment builds one context wrapper around its host context and then calls inject().
 * inject() casts the lazily built component to InformationOverviewInjector and fills in the
 * fragment's fields at most once. getContext and onGetLayoutInflater hand out wrapped contexts
 * rather than the raw host context. ViewModel creation goes through Hilt's fragment factory.
 */
package nl.mivemex.information;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Only InformationOverviewFragment may extend this class, because inject() casts to it and
 * generatedComponent()'s result to InformationOverviewInjector.
 */
public abstract class InformationBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the first attach context and kept afterwards; getContext returns this wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked first check in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    private boolean disableGetContext;
    /**
     * Both onAttach forms call inject(). This flag makes the second call a no-op.
     */
    private boolean injected = false;
    private final Object componentLock = new Object();

    /**
     * Package-private, so only a subclass in this package can use either constructor.
     */
    InformationBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    InformationBaseFragment() {
    }

    /**
     * No-op once the wrapper exists, so a later attach never replaces the first wrapper or
     * re-reads the flag.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The field is read before initializeContext, so the first attach passes with a null
        // wrapper. Example: attached to activity A, kept, then attached to B: the wrapper resolves
        // to A, A is not B, and the check fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity form, but without the activity check.
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is still
        // false, so null is returned; after detach with the flag true, the earlier wrapper is
        // returned instead of null.
        if (super.getContext() != null || this.disableGetContext) {
            initializeContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call builds a fresh wrapper around the inflater rather than reusing contextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated with the context from FragmentComponentManager.createContextWrapper, not with the original inflater's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The flag is set before the injector call, so a throwing injection is not retried by a later
     * onAttach.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InformationOverviewInjector) generatedComponent()).injectInformationOverviewFragment((InformationOverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Fragment's default factory to Hilt's fragment factory; ViewModels requested
        // without an explicit factory use the result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
