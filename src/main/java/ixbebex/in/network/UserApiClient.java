/*
 * Uses the same lazily built singleton as ApiClient, but for the backend. Every request through it
 * passes the network Interceptor added to its OkHttp client. Replies are parsed with Gson, and Rx
 * calls run on the io scheduler.
 */
package ixbebex.in.network;

import ixbebex.in.IxbeBexApplication;
import ixbebex.in.R;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the backend (auth/..., payment/...), with network.Interceptor; its base URL is the
 * setting user_api_url.
 */
public class UserApiClient {
    private static UserApiClient instance;
    private final Retrofit retrofit;

    private UserApiClient() {
        // Built once per process from user_api_url, so the application must be available when
        // getInstance is first called. Retrofit requires the URL to end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(IxbeBexApplication.get().getString(R.string.user_api_url))
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * synchronized so that concurrent first calls share one instance.
     */
    public static synchronized UserApiClient getInstance() {
        if (instance == null) {
            instance = new UserApiClient();
        }
        return instance;
    }

    /**
     * Returns a new proxy of the given interface, backed by the shared client and its interceptor.
     */
    public <T> T getApi(Class<T> api) {
        return retrofit.create(api);
    }
}
