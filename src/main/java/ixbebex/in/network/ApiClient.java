/*
 * Builds one shared Retrofit instance for the GST lookup API on first use and creates service
 * implementations from it. Replies are parsed with Gson, and Rx calls are subscribed on the io
 * scheduler.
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
 * Retrofit client of the GST lookup API (search, type); its base URL is the setting gst_api_url.
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient() {
        // The base URL is read from the application's resources, so IxbeBexApplication.get() must
        // be ready before the first getInstance call. Retrofit also rejects a base URL that does
        // not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(IxbeBexApplication.get().getString(R.string.gst_api_url))
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * synchronized keeps two threads from building two clients on first use.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Each call creates a new proxy for the interface; the Retrofit and OkHttp setup beneath it is
     * shared.
     */
    public <T> T getApi(Class<T> api) {
        return retrofit.create(api);
    }
}
