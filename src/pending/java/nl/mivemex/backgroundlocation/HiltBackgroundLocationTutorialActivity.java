package nl.mivemex.backgroundlocation;

import managers.ActivityComponentManager;
import managers.ComponentLifecycleHelper;

import components.ContextHelper;
import components.GeneratedComponentManagerOwner;

import contextaware.ContextAvailableListener;

import factories.ViewModelFactoryHelper;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for BackgroundLocationTutorialActivity. It follows the same injection and lifecycle-helper
 * rules as HiltFullScreenActionMapActivity.
 */
public abstract class HiltBackgroundLocationTutorialActivity extends AppCompatActivity implements GeneratedComponentManagerOwner {
  private ComponentLifecycleHelper savedStateHandleHolder;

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
   * Both constructors set up the context listener, so injection does not depend on which one a
   * subclass calls.
   */
  HiltBackgroundLocationTutorialActivity() {
    super();
    addOnContextAvailableListener();
  }

  HiltBackgroundLocationTutorialActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener();
  }

  private void addOnContextAvailableListener() {
    this.a0(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Called from onCreate. The holder stays null unless the application implements
   * GeneratedComponentManagerOwner.
   */
  private void initializeSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManagerOwner) {
      savedStateHandleHolder = getComponentManager().getLifecycleHelper();
      // shouldRegister() decides whether register runs. onDestroy still releases any holder that
      // was assigned.
      if (savedStateHandleHolder.shouldRegister()) {
        savedStateHandleHolder.register(q());
      }
    }
  }

  /**
   * Double-checked locking on a volatile field gives one manager per activity, even with
   * concurrent first calls.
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
   * The injected flag makes repeat context callbacks harmless. It is set before the injector runs.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BackgroundLocationTutorialActivityInjector) generatedComponent()).injectBackgroundLocationTutorialActivity(((BackgroundLocationTutorialActivity) ContextHelper.unwrap(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeSavedStateHandle();
  }

  /**
   * super.onDestroy runs first, then the holder, if any, is released.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.release();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryHelper.createForActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
