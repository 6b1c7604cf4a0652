package app.signin;

import android.content.Context;
import android.os.Looper;

final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, R2.d_2 options, Object options1,
            com.google.android.gms.common.api.c_2.a_2 callbacks, com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        // The cast throws ClassCastException when the options are not SignInOptions.
        SignInOptions signInOptions = (SignInOptions) options1;
        // The same options value is passed both directly and through s3.a_2.l0.
        return new s3.a_2(context, looper, true, options, s3.a_2.l0(options), callbacks, connectionFailedListener);
    }
}
