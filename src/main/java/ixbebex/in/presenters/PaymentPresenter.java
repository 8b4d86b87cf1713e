/*
 * Drives a two-step payment. getPaymentId asks the server for an order for an amount and gives the
 * reply to the view's orderId. afterPayment then sends the view's payment result and reports
 * success through paymentUpdated. The orderId argument of afterPayment is not sent to the server;
 * it is only handed back to paymentUpdated with the response.
 */
package ixbebex.in.presenters;

import android.util.Log;

import com.google.gson.JsonObject;

import ixbebex.in.modal.PaymentOrderPojo;
import ixbebex.in.modal.PaymentSuccessPojo;
import ixbebex.in.network.UserRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenter {

    public interface PaymentView {
        void showProgress();

        void hideProgress();

        void showError(String error);

        void orderId(PaymentOrderPojo paymentOrderPojo);

        void paymentUpdated(String orderId,PaymentSuccessPojo orderPojo);
    }

    PaymentView paymentView;

    public PaymentPresenter(PaymentView paymentView) {
        this.paymentView = paymentView;
    }

    /**
     * The amount is added as a JSON string, so an input of "500" is sent as {"amount":"500"}
     * rather than as a number.
     */
    public void getPaymentId(String amount) {
        paymentView.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("amount", amount);
        UserRepository.getOrderId(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentOrderPojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PaymentOrderPojo response) {
                        // A status other than "200" calls nothing on the view except hideProgress,
                        // so no error is shown.
                        if (response.getStatus().equals("200") ) {
                            paymentView.orderId(response);
                        }
                        paymentView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "Network error" + e.toString());
                        // Network failures and HTTP error statuses both arrive here and show the
                        // same generic text.
                        paymentView.showError("Something went wrong... Try again");
                        paymentView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        paymentView.hideProgress();
                    }
                });
    }

    public void afterPayment(JsonObject jsonObject, String orderId) {
        paymentView.showProgress();
        // Goes to payment/afterPay; the body is sent exactly as the caller built it.
        UserRepository.afterPayment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentSuccessPojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PaymentSuccessPojo response) {
                        if (response.getStatus().equals("200") ) {
                            paymentView.paymentUpdated(orderId,response);
                        }else {
                            // A non-"200" reply shows the server's own message instead of a fixed
                            // text.
                            paymentView.showError(response.getMessage());
                        }
                        // hideProgress also runs in onComplete after this, so the view sees it
                        // twice on every reply.
                        paymentView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "Network error" + e.toString());
                        paymentView.showError("Something went wrong... Try again");
                        paymentView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        paymentView.hideProgress();
                    }
                });


    }

}
