// Stand-in for Google Sign-In's GoogleSignInOptions: the scopes and profile data a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(
            Collections.singleton(new Scope("https://www.googleapis.com/auth/games_lite")), false, false);

    final Set<Scope> scopes;
    final boolean email;
    final boolean profile;

    GoogleSignInOptions(Set<Scope> scopes, boolean email, boolean profile) {
        this.scopes = scopes;
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private final Set<Scope> scopes;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions base) {
            scopes = new HashSet<>(base.scopes);
            email = base.email;
            profile = base.profile;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, email, profile);
        }
    }
}
