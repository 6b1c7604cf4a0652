package nl.mivemex.settings;

/**
 * BaseSettingsFragment.inject casts k() to this type and calls inject once.
 */
public interface SettingsOverviewFragmentInjector {
  public abstract void inject(nl.mivemex.settings.SettingsOverviewFragment settingsOverviewFragment);
}
