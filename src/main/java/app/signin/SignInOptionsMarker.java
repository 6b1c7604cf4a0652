/*
 * An empty type whose private constructor stops any other class from creating it.
 */
package app.signin;

/** The last constructor argument of {@link SignInOptions}; it carries nothing. */
final class SignInOptionsMarker {
    private SignInOptionsMarker() {
    }
}
