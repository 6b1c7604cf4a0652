package nl.mivemex.settings;

import S6.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;

/**
 * Base for SettingsOverviewFragment: inject() fills it in once, through the object k() returns,
 * cast to SettingsOverviewFragmentInjector.
 */
public abstract class BaseSettingsFragment extends Fragment implements V6.b_2 {
  private ContextWrapper componentContext;
  private boolean isGeneratedContext;
  /**
   * Built once and then reused; isGeneratedContext records O6.a_2.a for the context seen at that
   * first call.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.Y(), this);
      isGeneratedContext = O6.a_2.a(super.Y());
    }
  }
  
  private volatile g_2 componentManager;
  
  protected g_2 createComponentManager() {
    return new g_2(this);
  }
  
  private final Object componentLock = new Object();
  
  private boolean injected = false;
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsOverviewFragmentInjector) k()).inject((SettingsOverviewFragment) V6.d_2.a(this));
    }
  }
  
  @Override
  public void W0(Activity activity) {
    super.W0(activity);
    ContextWrapper rectangle = componentContext;
    // The check passes only when no wrapper exists yet or g_2.d of the existing wrapper is this
    // same activity.
    V6.c_2.d((rectangle == null || g_2.d(rectangle) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
  
  @Override
  public void X0(Context context) {
    super.X0(context);
    // Both attach overloads build the wrapper and then inject; the injected flag makes a second
    // call a no-op.
    ensureComponentContext();
    inject();
  }
  
  @Override
  public Context Y() {
    // Null only when there is no base context and the wrapper was not marked generated; otherwise
    // the wrapper is built on demand.
    if (super.Y() == null && !isGeneratedContext) return null; 
    ensureComponentContext();
    return componentContext;
  }
  
  @Override
  public LayoutInflater j1(Bundle bundle) {
    LayoutInflater inflater = super.j1(bundle);
    // Inflaters handed out are clones bound to g_2.c(inflater, this), not the original inflater's
    // context.
    LayoutInflater clonedInflater = inflater.cloneInContext(g_2.c(inflater, this));
    return clonedInflater;
  }
  
  @Override
  public final Object k() {
    return getComponentManager().k();
  }
  
  @Override
  public b0_2.c_2 p() {
    return R6.a_2.b(this, super.p());
  }
  
  public final g_2 getComponentManager() {
    // Double-checked locking, as in the activities: the manager is created at most once.
    if (componentManager == null)
      synchronized (this.componentLock) {
        if (componentManager == null)
          componentManager = createComponentManager(); 
      }  
    return componentManager;
  }
  
  BaseSettingsFragment() {}
  
  BaseSettingsFragment(int i) {
    super(i);
  }
}
