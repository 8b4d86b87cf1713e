/*
 * Retrofit service declaration: each method maps to an HTTP verb and path, and Retrofit turns it
 * into an Observable that performs the call when subscribed. GstRepository builds it from
 * ApiClient for the search and type calls, and UserRepository builds it from UserApiClient for the
 * rest.
 */
package ixbebex.in.network;

import com.google.gson.JsonObject;

import ixbebex.in.modal.BaseModel;
import ixbebex.in.modal.GstModel;
import ixbebex.in.modal.NewUserPojo;
import ixbebex.in.modal.PaymentOrderPojo;
import ixbebex.in.modal.PaymentSuccessPojo;
import ixbebex.in.modal.UserPojo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainInterface {
    @GET("auth/getCompanyProfile")
    Observable<ResponseBody> getCompanyProfile();

    /**
     * The email replaces the {gmail} segment of the path, URL-encoded by Retrofit.
     */
    @GET("auth/getUser/{gmail}")
    Observable<UserPojo> getUser(@Path("gmail") String email);


    @POST("auth/newUser")
    Observable<NewUserPojo> createUser(@Body JsonObject userPost);

    @GET("search")
    Observable<GstModel> getGst(@Query("apikey") String apikey, @Query("gstin") String gstnumber);

    /**
     * Returns the raw body unparsed, and a body can be read only once, so the caller must read it
     * as a string a single time.
     */
    @GET("type")
    Observable<ResponseBody> getGstType(@Query("apikey") String apikey, @Query("gstin") String gstnumber);

    @PATCH("auth/updateUser")
    Observable<BaseModel> updateId(@Body JsonObject jsonObject);

    @POST("payment/pay")
    Observable<PaymentOrderPojo> getPayemntOrderId(@Body JsonObject jsonObject);

    @POST("payment/afterPay")
    Observable<PaymentSuccessPojo> updatePayment(@Body JsonObject jsonObject);

    /**
     * Same endpoint as updatePayment, differing only in the type the response is parsed into.
     */
    @POST("payment/afterPay")
    Observable<PaymentOrderPojo> afterPayment(@Body JsonObject jsonObject);

    @PATCH("auth/updateScript")
    Observable<ResponseBody> sendScript(@Body JsonObject jsonObject);

    @POST("auth/updateToken")
    Observable<ResponseBody> updateToken(@Body JsonObject jsonObject);



}
