package nl.mivemex.information;

/**
 * The object returned by generatedComponent() must implement this, because HiltInformationOverviewFragment.inject() casts
 * to it.
 */
public interface InformationOverviewFragmentInjector {
    void injectInformationOverviewFragment(InformationOverviewFragment informationOverviewFragment);
}
