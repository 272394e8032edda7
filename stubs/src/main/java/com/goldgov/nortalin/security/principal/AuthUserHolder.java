// Stand-in for the maker's sign-in service, which is not rebuilt: nothing signs in, so a plain run
// has no user and the controllers use the tenant "".
package com.goldgov.nortalin.security.principal;

/**
 * Holds the signed-in user of the current thread.
 */
public final class AuthUserHolder {

    private static final ThreadLocal<AuthUser> AUTH_USER = new ThreadLocal<>();

    private AuthUserHolder() {
    }

    /**
     * @return the current thread's user, or null when nobody signed in
     */
    public static AuthUser getAuthUser() {
        return AUTH_USER.get();
    }

    public static void setAuthUser(AuthUser authUser) {
        AUTH_USER.set(authUser);
    }
}
