package nl.mivemex.image.viewer;

/**
 * The object returned by k() must implement this, because ImageViewerBaseActivity.inject() casts
 * to it.
 */
public interface ImageViewerInjector {
    void injectActivity(ImageViewerActivity imageViewerActivity);
}
