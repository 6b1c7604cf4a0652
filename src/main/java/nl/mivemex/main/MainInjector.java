package nl.mivemex.main;

/**
 * The object returned by k() must implement this, because MainBaseActivity.inject() casts to it.
 */
public interface MainInjector {
    void injectActivity(MainActivity mainActivity);
}
