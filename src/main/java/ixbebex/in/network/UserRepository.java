/*
 * Static wrappers that get the MainInterface service from UserApiClient, forward the caller's
 * arguments, and move delivery to the Android main thread. None of them chooses a subscription
 * thread; each presenter adds subscribeOn(Schedulers.io()) before subscribing.
 */
package ixbebex.in.network;

import com.google.gson.JsonObject;

import ixbebex.in.modal.BaseModel;
import ixbebex.in.modal.NewUserPojo;
import ixbebex.in.modal.PaymentOrderPojo;
import ixbebex.in.modal.PaymentSuccessPojo;
import ixbebex.in.modal.UserPojo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

public class UserRepository {

        /**
         * Posts the body to payment/pay to obtain an order; PaymentPresenter sends a single amount
         * property.
         */
        public static Observable<PaymentOrderPojo> getOrderId(JsonObject jsonObject) {
        Observable<PaymentOrderPojo> unData = UserApiClient.getInstance().getApi(MainInterface.class).getPayemntOrderId(jsonObject)
                .observeOn(AndroidSchedulers.mainThread());
        return unData;
    }
    /**
     * The email becomes a path segment of auth/getUser.
     */
    public static Observable<UserPojo> getUser(String gmail) {
        Observable<UserPojo> unData = UserApiClient.getInstance().getApi(MainInterface.class).getUser(gmail)
                .observeOn(AndroidSchedulers.mainThread());
        return unData;
    }

    /**
     * The body comes back unparsed, so the caller reads the status itself; UserPresenter checks it
     * for 200.
     */
    public static Observable<ResponseBody> getCompanyProfile() {
        return UserApiClient.getInstance().getApi(MainInterface.class).getCompanyProfile()
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<NewUserPojo> createUser(JsonObject userPost) {
        return UserApiClient.getInstance().getApi(MainInterface.class).createUser(userPost)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared by two callers with different bodies: UserPresenter sends deviceId and id, while
     * ProfileUpdatePresenter passes whatever object it was given.
     */
    public static Observable<BaseModel> updateId(JsonObject jsonObject) {
        return UserApiClient.getInstance().getApi(MainInterface.class).updateId(jsonObject)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls updatePayment, not afterPayment, so the response is parsed as PaymentSuccessPojo.
     */
    public static Observable<PaymentSuccessPojo> afterPayment(JsonObject jsonObject) {
        Observable<PaymentSuccessPojo> unData = UserApiClient.getInstance().getApi(MainInterface.class).updatePayment(jsonObject)
                .observeOn(AndroidSchedulers.mainThread());
        return unData;
    }
    public static Observable<ResponseBody> sendScript(JsonObject jsonObject) {
        return UserApiClient.getInstance().getApi(MainInterface.class).sendScript(jsonObject)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the email and device token built by UserPresenter to auth/updateToken and returns the
     * raw body.
     */
    public static Observable<ResponseBody> updateToken(JsonObject jsonObject) {
        return UserApiClient.getInstance().getApi(MainInterface.class).updateToken(jsonObject)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
