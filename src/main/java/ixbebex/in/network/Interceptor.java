/*
 * OkHttp interceptor that rebuilds each outgoing request with an Accept header for JSON and an
 * Authorization header, made from the session token with a fixed suffix appended after a space.
 */
package ixbebex.in.network;

import ixbebex.in.Session.SessionLogin;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class Interceptor implements okhttp3.Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String token = SessionLogin.getToken()+" YOUR_AUTH_SECRET";
        if (token == null) {
            return chain.proceed(original);
        }
        // newBuilder copies the original request, and addHeader appends these values rather than
        // replacing any header of the same name.
        Request request = original.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", token)
                .build();
        return chain.proceed(request);
    }
}
