package nl.mivemex.image.share;

import W6.b_2;
import W6.e_2;

import android.app.Activity;

import extras.ExtraValue;

public final class ShareStringProvider implements b_2<ExtraValue<String>> {
    /**
     * Reads the string extra through ShareExtras.reader and passes it through e_2.d.
     */
    public static ExtraValue<String> provideString(Activity activity) {
        return e_2.d(ShareExtras.reader.readString(activity));
    }
}
