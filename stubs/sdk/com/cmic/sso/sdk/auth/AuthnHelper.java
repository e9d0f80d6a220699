/*
 * Stand-in (stubs/) for a sign-in SDK that no registry serves: only its theme config, whose clause
 * colour the clause links are drawn in.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

public class AuthnHelper {
    private static final AuthnHelper instance = new AuthnHelper();
    private final AuthThemeConfig themeConfig = new AuthThemeConfig();

    public static AuthnHelper getInstance(Context context) {
        return instance;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    public static class AuthThemeConfig {
        public int getClauseColor() {
            return 0xFF1565C0;
        }
    }
}
