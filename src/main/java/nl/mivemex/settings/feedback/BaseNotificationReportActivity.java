/*
 * Injects NotificationReportActivity and gives it Hilt's ViewModel factory. Control runs from the
 * constructor-registered context listener into inject(). On its first call inject() casts the
 * component from getComponentManager to NotificationReportActivityInjector and passes the activity
 * in; later calls do nothing. The ActivityComponentManager is created lazily under componentLock
 * and is shared by injection and by the SavedStateHandleHolder handling in onCreate and onDestroy.
 */
package nl.mivemex.settings.feedback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for NotificationReportActivity: inject() fills it in once, through the object generatedComponent() returns,
 * cast to NotificationReportActivityInjector.
 */
public abstract class BaseNotificationReportActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder savedStateHandleHolder;
  private void registerOnContextAvailableListener(){
    // This listener is the only path to inject() in this class; no lifecycle override calls it
    // directly.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseNotificationReportActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // A handle is taken only when the application implements GeneratedComponentManager; otherwise savedStateHandleHolder stays
    // null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  /**
   * Null until the first getComponentManager call; volatile for the unlocked read there.
   */
  private volatile ActivityComponentManager componentManager;
  
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Dedicated monitor for creating componentManager, kept apart from the activity's own lock.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast and the injector call; the cast of this to
      // NotificationReportActivity succeeds only when the runtime object is one.
      injected = true;
      ((NotificationReportActivityInjector) generatedComponent()).injectNotificationReportActivity(UnsafeCasts.<NotificationReportActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Holder setup happens after super.onCreate returns, and onDestroy releases the holder only
    // after super.onDestroy.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  BaseNotificationReportActivity() {
    registerOnContextAvailableListener();
  }

  BaseNotificationReportActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerOnContextAvailableListener();
  }
}
