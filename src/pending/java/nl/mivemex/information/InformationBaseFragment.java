package nl.mivemex.information;

import S6.g_2;

import V6.b_2;
import V6.c_2;
import V6.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Only InformationOverviewFragment may extend this class, because inject() casts to it and k()'s
 * result to InformationOverviewInjector.
 */
public abstract class InformationBaseFragment extends Fragment implements b_2 {
    private ContextWrapper contextWrapper;
    private volatile g_2 componentManager;
    private boolean disableGetContext;
    /**
     * W0 and X0 both call inject(). This flag makes the second call a no-op.
     */
    private boolean injected = false;
    private final Object componentLock = new Object();

    InformationBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    InformationBaseFragment() {
    }

    private void initializeContext() {
        // The wrapper and disableGetContext are computed together, only once. Later calls keep the
        // first values.
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.Y(), this);
            this.disableGetContext = O6.a_2.a(super.Y());
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public void W0(Activity activity) {
        super.W0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when there is no wrapper yet or the wrapper's base is this same activity. A
        // different activity means the fragment outlived its first attachment.
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void X0(Context context) {
        super.X0(context);
        initializeContext();
        inject();
    }

    @Override
    public Context Y() {
        // Returns the wrapper, never the raw base context. Returns null only when there is no base
        // context and disableGetContext is false.
        if (super.Y() != null || this.disableGetContext) {
            initializeContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public LayoutInflater j1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.j1(savedInstanceState);
        // Views are inflated with the context from g_2.c, not with the original inflater's
        // context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call does not inject twice.
            this.injected = true;
            ((InformationOverviewInjector) k()).injectFragment((InformationOverviewFragment) d_2.a(this));
        }
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    @Override
    public ViewModelProvider.Factory p() {
        return R6.a_2.b(this, super.p());
    }
}
