package app.signin;

import android.content.Context;
import android.os.Looper;

final class StubClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, R2.d_2 settings, Object options1,
            com.google.android.gms.common.api.c_2.a_2 callbacks, com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        // The cast throws ClassCastException for any other options type.
        StubClientOptions options = (StubClientOptions) options1;
        int value = s3.a_2.Y;
        // Never returns: throw null raises a NullPointerException.
        throw null;
    }
}
