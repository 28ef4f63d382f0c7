// Stand-in for Google Sign-In's GoogleSignIn: the account picker's answer carries the e-mail; the last account is remembered in this process.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /**
     * Extra of the result Intent the account picker answers the sign-in intent with: the e-mail
     * of the chosen account. A result without it is a cancelled sign-in.
     */
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_ACCOUNT_EMAIL";

    /**
     * GoogleSignInStatusCodes.SIGN_IN_CANCELLED: the player left the picker without an account.
     */
    private static final int SIGN_IN_CANCELLED = 12501;

    /**
     * Account of the last sign-in; null once signed out.
     */
    static volatile GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    /**
     * Reads the picker's answer; the account it carries becomes the remembered one.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email);
        lastAccount = account;
        return Tasks.forResult(account);
    }
}
