package nl.mivemex.settings;

/**
 * BaseSettingsFragment.inject casts generatedComponent() to this type and calls injectSettingsOverviewFragment once.
 */
public interface SettingsOverviewFragmentInjector {
  public abstract void injectSettingsOverviewFragment(nl.mivemex.settings.SettingsOverviewFragment settingsOverviewFragment);
}
