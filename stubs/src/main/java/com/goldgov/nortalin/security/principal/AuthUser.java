// Stand-in for the maker's sign-in service, which is not rebuilt: a plain holder of a user's details.
package com.goldgov.nortalin.security.principal;

import java.util.Map;

/**
 * The signed-in user, with details such as "tenantID".
 */
public class AuthUser {

    private final Map<String, Object> details;

    public AuthUser(Map<String, Object> details) {
        this.details = details;
    }

    public Object getDetailsItem(String key) {
        return details.get(key);
    }
}
