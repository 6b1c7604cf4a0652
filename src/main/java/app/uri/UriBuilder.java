/*
 * Wraps Uri.Builder so a null url is tolerated. A non-null url is parsed into a builder that each
 * append call extends. With a null url, every call does nothing and build returns null.
 */
package app.uri;

import android.net.Uri;

public class UriBuilder {
    /**
     * Keeps the constructor's string, which appends never change.
     */
    public final String url;

    private Uri.Builder builder;

    public UriBuilder(String url) {
        this.url = url;
        if (url != null) {
            builder = Uri.parse(url).buildUpon();
        }
    }

    public UriBuilder appendEncodedPath(String newSegment) {
        if (builder != null) {
            builder.appendEncodedPath(newSegment);
        }
        return this;
    }

    /**
     * Unlike appendEncodedPath, this encodes the segment, so a space becomes %20.
     */
    public UriBuilder appendPath(String newSegment) {
        if (builder != null) {
            builder.appendPath(newSegment);
        }
        return this;
    }

    public UriBuilder appendQueryParameter(String key, String value) {
        if (builder != null) {
            builder.appendQueryParameter(key, value);
        }
        return this;
    }

    public Uri build() {
        if (builder == null) {
            return null;
        }
        return builder.build();
    }
}
