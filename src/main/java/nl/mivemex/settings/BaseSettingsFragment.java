/*
 * Supplies SettingsOverviewFragment with its dependencies and hands out component-aware contexts.
 * Either onAttach overload builds the context wrapper on first use and then calls inject().
 * inject() casts the component of a lazily created FragmentComponentManager to
 * SettingsOverviewFragmentInjector and passes the fragment in, once per instance. getContext and
 * onGetLayoutInflater return wrapped contexts in place of the host's, and the ViewModel factory
 * wraps the superclass default.
 */
package nl.mivemex.settings;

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
 * Base for SettingsOverviewFragment: inject() fills it in once, through the object generatedComponent() returns,
 * cast to SettingsOverviewFragmentInjector.
 */
public abstract class BaseSettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built on first need and never replaced, so a later attach keeps the first wrapper.
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning the wrapper while the fragment is detached.
   */
  private boolean disableGetContext;
  /**
   * Built once and then reused; disableGetContext records FragmentGetContextFix.isFragmentGetContextFixDisabled for the context seen at that
   * first call.
   */
  private void ensureComponentContext() {
    if (contextWrapper == null) {
      // Needs super.getContext(): the onAttach callers run after super.onAttach, and a getContext
      // call with super.getContext() null reaches here only when disableGetContext is true.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  private volatile FragmentComponentManager componentManager;
  
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  private final Object componentLock = new Object();
  
  private boolean injected = false;
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsOverviewFragmentInjector) generatedComponent()).injectSettingsOverviewFragment(UnsafeCasts.<SettingsOverviewFragment>unsafeCast(this));
    }
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContextWrapper = contextWrapper;
    // The check passes only when no wrapper exists yet or the activity of the existing wrapper is this
    // same activity.
    Preconditions.checkState((currentContextWrapper == null || FragmentComponentManager.findActivity(currentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Same order as the Context overload, with the wrapper built first so it is in place when
    // inject() runs; the injected flag turns any further attach call into a no-op for injection.
    ensureComponentContext();
    inject();
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }
  
  @Override
  public Context getContext() {
    // Example: when detached with disableGetContext false, super.getContext() is null and null is
    // returned; with it true, the existing wrapper comes back instead.
    if (super.getContext() == null && !disableGetContext) return null; 
    ensureComponentContext();
    return contextWrapper;
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflaters handed out are clones bound to FragmentComponentManager.createContextWrapper(inflater, this), not the original inflater's
    // context.
    LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return clonedInflater;
  }
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on componentLock, with the volatile field making the built manager
    // visible to readers.
    if (componentManager == null)
      synchronized (this.componentLock) {
        if (componentManager == null)
          componentManager = createComponentManager(); 
      }  
    return componentManager;
  }
  
  /**
   * The constructors register nothing; injection is driven from onAttach alone.
   */
  BaseSettingsFragment() {}
  
  BaseSettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
