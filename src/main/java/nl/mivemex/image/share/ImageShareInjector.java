package nl.mivemex.image.share;

/**
 * The object returned by generatedComponent() must implement this, because ImageShareBaseActivity.inject() casts to
 * it.
 */
public interface ImageShareInjector {
    void injectImageShareActivity(ImageShareActivity imageShareActivity);
}
