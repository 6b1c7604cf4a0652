package nl.mivemex.action.map;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for FullScreenActionMapActivity. It injects from a context-available callback and manages
 * the lifecycle helper between onCreate and onDestroy.
 */
public abstract class HiltFullScreenActionMapActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * This stays null when the application does not implement GeneratedComponentManager.
   * onDestroy checks for that.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The lazily-initialized generated component holder.
   */
  private volatile ActivityComponentManager activityComponentManager;

  /**
   * Used for ensuring bindings are only created once.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Whether we've already injected this class.
   */
  private boolean injected = false;

  /**
   * Only the no-argument constructor exists here. The listener is set up while the object is being
   * constructed.
   */
  HiltFullScreenActionMapActivity() {
    super();
    addOnContextAvailableListener();
  }

  private void addOnContextAvailableListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This runs after super.onCreate. It is skipped completely when the application is not a
   * GeneratedComponentManager.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // The extras are only set while the holder is invalid. The clear in onDestroy, by contrast,
      // runs whenever the holder is non-null.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked lock on a volatile field, so at most one manager exists per activity.
   */
  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before the injector runs, so a call that re-enters here does nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FullScreenActionMapActivityInjector) generatedComponent()).injectFullScreenActionMapActivity(((FullScreenActionMapActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /**
   * The clear happens after super.onDestroy, and only if initSavedStateHandleHolder assigned the
   * holder.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
