// Stand-in for Google Sign-In (play-services-auth). getSignInIntent() stands for the account picker; a test or the
// start class plays the picker by returning pickerResult(...) as that activity's result data.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ID_TOKEN = "idToken";

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // Ignores the activity and options, unlike the library, whose client is built from the
        // options.
        return new GoogleSignInClient();
    }

    /** Fails with ApiException 12501 (sign-in cancelled) when the picker returned no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) return Tasks.forException(new ApiException(new Status(12501)));
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }

    /** The picker's result data for the chosen account; photoUrl may be null. Its id token names the account. */
    public static Intent pickerResult(String email, String name, String photoUrl) {
        Uri.Builder token = new Uri.Builder().appendQueryParameter("email", email).appendQueryParameter("name", name);
        if (photoUrl != null) token.appendQueryParameter("photo", photoUrl);
        return new Intent().putExtra(EXTRA_ID_TOKEN, token.build().getEncodedQuery());
    }
}
