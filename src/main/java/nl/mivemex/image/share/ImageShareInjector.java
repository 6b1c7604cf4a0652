package nl.mivemex.image.share;

/**
 * The object returned by k() must implement this, because ImageShareBaseActivity.inject() casts to
 * it.
 */
public interface ImageShareInjector {
    void injectActivity(ImageShareActivity imageShareActivity);
}
