package nl.mivemex.main;

/**
 * The object returned by generatedComponent() must implement this, because MainBaseActivity.inject() casts to it.
 */
public interface MainInjector {
    void injectMainActivity(MainActivity mainActivity);
}
