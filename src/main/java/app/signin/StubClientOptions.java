package app.signin;

import com.google.android.gms.common.api.Api;

/** The options {@link StubClientBuilder} is built with; it has none of its own. */
final class StubClientOptions implements Api.ApiOptions.Optional {
}
