/*
 * Base Fragment that connects an ActionsOverviewFragment to its dependency component and injects
 * its fields on attach. Both onAttach overloads run the superclass attach, create the context
 * wrapper from the base context if it is still missing, and call inject(), which a flag limits to
 * one run. getContext returns that wrapper, onGetLayoutInflater clones the inflater around a
 * fragment-bound wrapper, and ViewModels come from a factory wrapped by DefaultViewModelFactories.
 * generatedComponent() reaches the component through a lazily built manager.
 */
package nl.mivemex.action.overview;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActionsOverviewFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * The lazily-initialized generated component holder.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Used for ensuring bindings are only created once.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Whether we've already injected this class.
   */
  private boolean injected = false;

  /**
   * The no-argument constructor leaves the view to onCreateView; the constructor taking a layout
   * id sits at the end of the class.
   */
  HiltActionsOverviewFragment() {
    super();
  }

  private ContextWrapper contextWrapper;

  /**
   * Only written beside contextWrapper, so when it is true a wrapper already exists for getContext
   * to return.
   */
  private boolean disableGetContext;

  // Creates the component context wrapper once a base context is available.
  private void initializeComponentContext() {
    // Runs its body only once per instance; the first non-null base context seen after
    // super.onAttach fixes both the wrapper and the flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first means a second attach callback, or a retry after the injector
      // throws, skips injection.
      injected = true;
      ((ActionsOverviewFragmentInjector) generatedComponent()).injectActionsOverviewFragment((UnsafeCasts.<ActionsOverviewFragment>unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On first attach the wrapper is null and the check passes; afterwards the Activity behind the
    // cached wrapper must be the one now passed in, else checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, matching Fragment.getContext, unless the flag says to keep
    // serving the cached wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone receive a wrapper bound to this fragment rather than the
    // host's plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory so ViewModels created through it pass through
    // DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets the unlocked read skip synchronization after the first call; the
    // second null check under the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hands the layout id to Fragment(int), letting the default onCreateView inflate it.
   */
  HiltActionsOverviewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
