package nl.mivemex.splash;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link SplashActivity}. Injects the activity once its context is available
 * and ties the generated components to the activity's lifecycle.
 */
public abstract class SplashActivityBase extends AppCompatActivity implements GeneratedComponentManager {

  /**
   * Lock for the one-time creation of componentManager. The field is volatile, so reads after
   * creation skip the lock.
   */
  private final Object componentLock = new Object();

  // Delegate that manages generated components.
  private volatile ActivityComponentManager componentManager;

  // Used to expose this component's SavedStateHandle.
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Tracks whether injection has already occurred. */
  private boolean injected = false;

  /**
   * The listener is registered in the constructor, so it is in place before the activity receives
   * its context.
   */
  SplashActivityBase() {
    super();
    registerContextListener();
  }

  /**
   * Registers a context listener to do injection once the activity has its base context set.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * If the Application is a GeneratedComponentManager, sets up savedStateHandleHolder and hands it the
   * default creation extras when it is invalid.
   */
  private void initSavedStateHandleHolder() {
    // Without such an Application the holder stays null, and onDestroy then skips clear().
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }

    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the manager of this activity's generated components. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's dependencies, only the first time it is called.
   */
  protected void inject() {
    // The flag is set before injecting, so a repeated context callback does not inject twice.
    if (!injected) {
      injected = true;
      @SuppressWarnings("unchecked")
      final SplashActivityInjector injector = (SplashActivityInjector)
          generatedComponent();
      // The cast assumes this instance is a SplashActivity, the only type the injector accepts.
      injector.injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder returned early.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
