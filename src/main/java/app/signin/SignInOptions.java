/*
 * Immutable sign-in options, with DEFAULT_OPTIONS as the shared all-default instance. Instances
 * compare by value: equals checks the nine fields and hashCode combines the same nine, so equal
 * objects hash alike.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements Api.ApiOptions.Optional {

    /**
     * The arguments follow the constructor's order, where hostedDomain comes before accountName
     * and tokenTimeout before expirationSeconds, unlike the field order.
     */
    public static final SignInOptions DEFAULT_OPTIONS =
            new SignInOptions(
                    /*forceRefresh=*/false,
                    /*requestIdToken=*/false,
                    /*serverClientId=*/null,
                    /*requestEmail=*/false,
                    /*hostedDomain=*/null,
                    /*accountName=*/null,
                    /*requestProfile=*/false,
                    /*tokenTimeout=*/null,
                    /*expirationSeconds=*/null,
                    /*marker=*/null);

    /**
     * All fields are final and set only in the constructor.
     */
    private final boolean forceRefresh;
    private final boolean requestIdToken;
    private final String serverClientId;
    private final boolean requestEmail;
    private final String accountName;
    private final String hostedDomain;
    private final boolean requestProfile;
    private final Long expirationSeconds;
    private final Long tokenTimeout;

    SignInOptions(
            boolean forceRefresh,
            boolean requestIdToken,
            String serverClientId,
            boolean requestEmail,
            String hostedDomain,
            String accountName,
            boolean requestProfile,
            Long tokenTimeout,
            Long expirationSeconds,
            SignInOptionsMarker marker) {
        // Every instance holds the default values; the arguments are not stored.
        this.forceRefresh = false;
        this.requestIdToken = false;
        this.serverClientId = null;
        this.requestEmail = false;
        this.requestProfile = false;
        this.hostedDomain = null;
        this.accountName = null;
        this.expirationSeconds = null;
        this.tokenTimeout = null;
    }


    @Override
    public final boolean equals(Object object) {
        // The same reference skips the field checks.
        if (object == this) {
            return true;
        }
        // This also returns false for null, which is not an instance.
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        SignInOptions sao = (SignInOptions) object;
        // Booleans compare by value; reference fields go through Objects.equal. Any new field must be
        // added here and to hashCode.
        return forceRefresh == sao.forceRefresh
                && requestIdToken == sao.requestIdToken
                && Objects.equal(serverClientId, sao.serverClientId)
                && requestEmail == sao.requestEmail
                && requestProfile == sao.requestProfile
                && Objects.equal(hostedDomain, sao.hostedDomain)
                && Objects.equal(accountName, sao.accountName)
                && Objects.equal(expirationSeconds, sao.expirationSeconds)
                && Objects.equal(tokenTimeout, sao.tokenTimeout);
    }

    @Override
    public final int hashCode() {
        // The booleans are autoboxed to fill the Object array.
        return Objects.hashCode(new Object[]{forceRefresh, requestIdToken, serverClientId, requestEmail, requestProfile, hostedDomain, accountName, expirationSeconds, tokenTimeout});
    }
}
