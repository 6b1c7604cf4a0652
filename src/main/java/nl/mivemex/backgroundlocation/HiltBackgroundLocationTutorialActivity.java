/*
 * Base AppCompatActivity that injects a BackgroundLocationTutorialActivity through its component
 * and manages its SavedStateHandleHolder. Each constructor registers a context-available listener,
 * so inject() runs when the context becomes available during super.onCreate, before
 * initSavedStateHandleHolder. After super.onCreate the holder is fetched from the component
 * manager, given creation extras if it is invalid, and cleared after super.onDestroy. The manager
 * is created lazily under componentManagerLock, and ViewModels use a factory from
 * DefaultViewModelFactories.
 */
package nl.mivemex.backgroundlocation;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBackgroundLocationTutorialActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Assigned only inside initSavedStateHandleHolder, so onDestroy must check it for null before
   * clearing.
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
   * Both constructors register the listener, so injection happens whichever one a subclass calls.
   */
  HiltBackgroundLocationTutorialActivity() {
    super();
    addOnContextAvailableListener();
  }

  /**
   * Passes the layout id to AppCompatActivity(int), which sets it as the content view during
   * onCreate.
   */
  HiltBackgroundLocationTutorialActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener();
  }

  /**
   * The listener may fire more than once over the activity's life; the injected flag turns every
   * call after the first into a no-op.
   */
  private void addOnContextAvailableListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Called from onCreate. The holder stays null unless the application implements
   * GeneratedComponentManager.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // isInvalid() decides whether the extras are set. onDestroy still releases any holder that
      // was assigned.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking on a volatile field: the lock is taken only while the manager is still
   * null, and the inner check keeps createComponentManager to one call when it returns non-null.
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

  protected void inject() {
    // The flag is set before the injector runs, so a repeated context callback or a thrown
    // exception never causes a second injection.
    if (!injected) {
      injected = true;
      ((BackgroundLocationTutorialActivityInjector) generatedComponent()).injectBackgroundLocationTutorialActivity(((BackgroundLocationTutorialActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first: it dispatches the context-available listener, so fields are
    // injected before the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    // The holder is cleared only after the superclass has finished its own destroy work.
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's standard factory is handed to DefaultViewModelFactories, which returns the
    // factory used for this activity's ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
