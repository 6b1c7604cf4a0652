package app.signin;

import R2.m_2;

/**
 * Immutable option set. equals and hashCode both cover the same nine fields, so equal instances
 * hash alike.
 */
public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2 {

    /**
     * Shared instance with every flag false and every reference null.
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
        if (object == this) {
            return true;
        }
        // instanceof also rejects null.
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        SignInOptions sao = (SignInOptions) object;
        // Booleans compare by value; reference fields go through m_2.a. Any new field must be
        // added here and to hashCode.
        return forceRefresh == sao.forceRefresh
                && requestIdToken == sao.requestIdToken
                && m_2.a(serverClientId, sao.serverClientId)
                && requestEmail == sao.requestEmail
                && requestProfile == sao.requestProfile
                && m_2.a(hostedDomain, sao.hostedDomain)
                && m_2.a(accountName, sao.accountName)
                && m_2.a(expirationSeconds, sao.expirationSeconds)
                && m_2.a(tokenTimeout, sao.tokenTimeout);
    }

    @Override
    public final int hashCode() {
        // Same fields as equals; the booleans and Longs are boxed into the array.
        return m_2.b(new Object[]{forceRefresh, requestIdToken, serverClientId, requestEmail, requestProfile, hostedDomain, accountName, expirationSeconds, tokenTimeout});
    }
}
