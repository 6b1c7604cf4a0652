package nl.mivemex.information;

/**
 * The object returned by generatedComponent() must implement this, because InformationBaseFragment.inject() casts
 * to it.
 */
public interface InformationOverviewInjector {
    void injectInformationOverviewFragment(InformationOverviewFragment informationOverviewFragment);
}
