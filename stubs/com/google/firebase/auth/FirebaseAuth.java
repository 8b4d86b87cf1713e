// Stand-in for Firebase Auth: signInWithCredential signs in the account the Google id token names
// (GoogleSignIn.pickerResult); the user stays signed in for the process until signOut.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Reads the account from the token itself, unlike Firebase, which verifies it with its
        // servers.
        Uri token = Uri.parse("?" + credential.idToken);
        String email = token.getQueryParameter("email");
        if (email == null) return Tasks.forException(new IllegalArgumentException("The id token names no account"));
        String photo = token.getQueryParameter("photo");
        currentUser = new FirebaseUser(email, token.getQueryParameter("name"), photo == null ? null : Uri.parse(photo));
        return Tasks.forResult(new AuthResult() {});
    }

    public void signOut() {
        currentUser = null;
    }
}
