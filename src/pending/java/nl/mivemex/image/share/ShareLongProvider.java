package nl.mivemex.image.share;

import W6.b_2;
import W6.e_2;

import android.app.Activity;

import extras.ExtraValue;

public final class ShareLongProvider implements b_2<ExtraValue<Long>> {
    /**
     * Reads the long extra through ShareExtras.reader and passes it through e_2.d.
     */
    public static ExtraValue<Long> provideLong(Activity activity) {
        return e_2.d(ShareExtras.reader.readLong(activity));
    }
}
