/*
 * Base Fragment that ties an ActionMapFragment to its dependency component and fills its fields
 * when it attaches. Each onAttach first lets the superclass attach, then wraps the base context
 * once and calls inject(), which runs the injector a single time per instance. getContext and the
 * layout inflater both hand out context wrappers bound to this fragment, and ViewModel creation
 * goes through DefaultViewModelFactories. The component manager behind generatedComponent() is
 * built lazily under a lock.
 */
package nl.mivemex.action.map;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActionMapFragment extends Fragment implements GeneratedComponentManager<Object> {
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
   * Passes the layout id to Fragment(int), so the default onCreateView inflates that layout
   * without an override here.
   */
  HiltActionMapFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper contextWrapper;

  /**
   * Set in the same step as the wrapper; when true, getContext keeps returning the cached wrapper
   * even after the base context becomes null.
   */
  private boolean disableGetContext;

  // Creates the component context wrapper once a base context is available.
  private void initializeComponentContext() {
    // The null check makes later calls do nothing, so the wrapper and the flag reflect the first
    // context seen; both onAttach overloads call this only after super.onAttach.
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
      // The flag is set before the injector call, so if both onAttach overloads run, or injection
      // throws, the injector is not invoked a second time.
      injected = true;
      ((ActionMapFragmentInjector) generatedComponent()).injectActionMapFragment(((ActionMapFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Only the first attach, with no cached wrapper, skips the comparison; a later attach must
    // reach the same Activity as the cached wrapper, otherwise checkState throws.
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
    // A null base context means the fragment is not attached, and null is returned, unless the
    // flag turns this check off.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but gives inflated views a wrapper bound to this
    // fragment instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // recheck under componentManagerLock means createComponentManager runs at most once as long as
    // it returns non-null.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
