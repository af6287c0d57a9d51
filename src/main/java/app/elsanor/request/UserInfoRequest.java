package app.elsanor.request;

/**
 * The account's user-profile request: it marks which request a profile response or error belongs
 * to (androidx.fragment.app.f_2's Volley listeners handle them, app.core.TypedHolder starts it).
 */
public final class UserInfoRequest {
}
