// Stand-in for Google sign-in through Play services, which cannot run here: it holds the account
// signed in with the Drive file scope (set by signIn; there is no sign-in screen) and gives the
// Drive client's credential a fixed OAuth token instead of asking Play services for one.
package com.talvitor.carlogbook.localdrive;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.DriveScopes;

import java.util.Collection;

/**
 * The account lives only in a static field and is lost with the process, and getToken returns
 * TOKEN even with no account selected, where GoogleAccountCredential would fail.
 */
public final class LocalSignIn {
    public static final String TOKEN = "local-drive-token";
    private static GoogleSignInAccount account;

    private LocalSignIn() {
    }

    /** The user signing in with the account email and granting the Drive file scope. */
    public static void signIn(String email) {
        account = GoogleSignInAccount.fromAccountAndScopes(new Account(email, "com.google"), new Scope(DriveScopes.DRIVE_FILE));
    }

    public static void signOut() {
        account = null;
    }

    /** As GoogleSignIn.getLastSignedInAccount: the signed-in account, null when none. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    /** As GoogleAccountCredential.usingOAuth2, with the token of this sign-in. */
    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential(context, "oauth2:" + String.join(" ", scopes)) {
            @Override
            public String getToken() {
                return TOKEN;
            }
        };
    }
}
