package nl.mivemex.settings.feedback;

import S6.h_2;

import V6.b_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.c_2;
import androidx.lifecycle.b0_2;

/**
 * Base for NotificationReportActivity: inject() fills it in once, through the object k() returns,
 * cast to NotificationReportActivityInjector.
 */
public abstract class BaseNotificationReportActivity extends c_2 implements b_2 {
  private h_2 componentHandle;
  private void registerOnContextAvailableListener(){
    a0(new c.b_2() {
      @Override
      public void a(Context context) {
        BaseNotificationReportActivity.this.inject();
      }
    });
  }

  private void injectIfNeeded() {
    // A handle is taken only when the application implements b_2; otherwise componentHandle stays
    // null and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      componentHandle = getComponentManager().b();
      if (componentHandle.b()) {
        componentHandle.c(q());
      }
    }
  }
  
  private volatile S6.a_2 componentManager;
  
  public final S6.a_2 getComponentManager() {
    // Double-checked locking: the volatile field and the lock together create the manager at most
    // once across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  protected S6.a_2 createComponentManager() {
    return new S6.a_2(this);
  }

  private final Object componentLock = new Object();

  private boolean injected = false;

  protected void inject() {
    // The flag is set before the injector call, so a throwing injector is not retried.
    if (!injected) {
      injected = true;
      ((NotificationReportActivityInjector) k()).inject((NotificationReportActivity) V6.d_2.a(this));
    }
  }

  @Override
  public final Object k() {
    return getComponentManager().k();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHandle != null) {
      componentHandle.a();
    }
  }

  @Override
  public b0_2.c_2 p() {
    return R6.a_2.a(this, super.p());
  }

  BaseNotificationReportActivity() {
    registerOnContextAvailableListener();
  }

  BaseNotificationReportActivity(int i) {
    super(i);
    registerOnContextAvailableListener();
  }
}
