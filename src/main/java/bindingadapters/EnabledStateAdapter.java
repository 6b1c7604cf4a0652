/*
 * Static-only helper that maps a nullable pass or fail flag to a view's enabled state and opacity.
 */
package bindingadapters;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding adapter for a row that shows a check as passed (enabled) or failed (disabled). A null
 * state counts as enabled; a failed row is dimmed to disabledAlpha (half when not given).
 */
public final class EnabledStateAdapter {
    private EnabledStateAdapter() {
    }

    public static void setEnabledState(View view, @Nullable Boolean enabled, @Nullable Float disabledAlpha) {
        boolean on = enabled == null || enabled;
        view.setEnabled(on);
        // E.g. false with disabledAlpha 0.3 gives alpha 0.3, false with null gives 0.5, and true
        // or null always gives 1.
        view.setAlpha(on ? 1f : (disabledAlpha != null ? disabledAlpha : 0.5f));
    }
}
