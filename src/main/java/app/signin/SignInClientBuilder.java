/*
 * Builds the sign-in client for a Google API client connection. buildClient casts the options
 * argument to SignInOptions and returns a new SignInClientImpl made from the context, looper,
 * client settings and the two callbacks.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, Object> {
    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings options, Object options1,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null options object of another type fails this cast with ClassCastException.
        SignInOptions signInOptions = (SignInOptions) options1;
        // The same options value is passed both directly and through SignInClientImpl.createBundleFromClientSettings.
        return new SignInClientImpl(context, looper, true, options, SignInClientImpl.createBundleFromClientSettings(options), callbacks, connectionFailedListener);
    }
}
