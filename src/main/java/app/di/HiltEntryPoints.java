/*
 * Gives Hilt's runtime every component builder and entry point it asks for, all backed by one
 * instance of this class. The service and fragment builders ignore the object they are handed, and
 * their build returns that instance. The retained builder instead wraps the instance in a new
 * Retained, whose activity builder hands the same instance back. So activity injection runs from
 * the retained builder through Retained and the activity builder to the shared instance. Only the
 * retained lifecycle differs per Retained, and the view-model and get-context hooks answer with
 * empty sets.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.Set;

/**
 * The Hilt runtime's entry points that the Base/Hilt classes reach (through
 * ActivityComponentManager, FragmentComponentManager, ServiceComponentManager,
 * DefaultViewModelFactories and FragmentGetContextFix). There is one component: every builder
 * hands out this same object, which {@link AppComponent} completes with the injectors. Only the
 * activity-retained part is one per activity, because Hilt clears it when the activity is gone.
 */
public abstract class HiltEntryPoints implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    DefaultViewModelFactories.FragmentEntryPoint,
    ActivityComponent, FragmentComponent, ServiceComponent {

  /**
   * Each call gives a fresh builder. The saved-state holder is dropped, since nothing here keeps
   * per-activity saved state, and every build makes a new Retained, so no two retained components
   * share a lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // The outer instance is captured so that the Retained's activity builder can hand it back.
        return new Retained(HiltEntryPoints.this);
      }
    };
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        // The service is not stored: every service injects from the shared instance.
        return this;
      }

      @Override
      public ServiceComponent build() {
        return HiltEntryPoints.this;
      }
    };
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is not stored: fragments inject from the shared instance like everything
        // else.
        return this;
      }

      @Override
      public FragmentComponent build() {
        return HiltEntryPoints.this;
      }
    };
  }

  /** The app binds no @DisableFragmentGetContextFix flag. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * No view model goes through Hilt's map (the set of keys is empty), so Hilt's factory hands every
   * request to the activity's or fragment's default factory; the screens use the component's
   * view-model factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.<String>emptySet(), null);
  }

  /** The activity-retained component of one activity; its builder hands out the one component. */
  private static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final HiltEntryPoints component;
    /**
     * A new lifecycle comes with each Retained, so each retained component has its own lifecycle
     * to clear, while the component it hands out stays shared.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    Retained(HiltEntryPoints component) {
      this.component = component;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Like the other builders, this one ignores the activity, and build returns the shared
      // component rather than anything tied to this Retained.
      return new ActivityComponentBuilder() {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          return this;
        }

        @Override
        public ActivityComponent build() {
          return component;
        }
      };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Every call returns the same object, so all listeners added through it are cleared
      // together.
      return lifecycle;
    }
  }
}
