package nl.mivemex.image.share;

/**
 * The object returned by generatedComponent() must implement this, because HiltImageShareActivity.inject() casts to
 * it.
 */
public interface ImageShareActivityInjector {
    void injectImageShareActivity(ImageShareActivity imageShareActivity);
}
