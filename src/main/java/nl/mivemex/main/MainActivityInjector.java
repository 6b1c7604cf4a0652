package nl.mivemex.main;

/**
 * The object returned by generatedComponent() must implement this, because HiltMainActivity.inject() casts to it.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
