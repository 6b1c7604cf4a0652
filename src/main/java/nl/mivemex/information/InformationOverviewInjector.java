package nl.mivemex.information;

/**
 * The object returned by k() must implement this, because InformationBaseFragment.inject() casts
 * to it.
 */
public interface InformationOverviewInjector {
    void injectFragment(InformationOverviewFragment informationOverviewFragment);
}
