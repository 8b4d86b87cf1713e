/*
 * The Pay button asks the presenter for an order for the fixed amount on its first tap; orderId
 * stores the returned order and at once sends its id to afterPayment. Later taps skip order
 * creation and re-send the stored order. When the presenter reports success, paymentUpdated swaps
 * the whole content view for the success layout.
 */
package ixbebex.in.activity;

import android.os.Bundle;

import com.google.gson.JsonObject;

import ixbebex.in.databinding.ActivityPaymentBinding;
import ixbebex.in.databinding.ActivityPaymentSuccessBinding;
import ixbebex.in.modal.PaymentOrderPojo;
import ixbebex.in.modal.PaymentSuccessPojo;
import ixbebex.in.presenters.PaymentPresenter;
import ixbebex.in.utils.WaitingDialog;

/**
 * Subscription payment: an order from payment/pay, then payment/afterPay. No payment gateway is
 * built in, so the order goes straight to afterPay; the success view shows only for a paid order.
 * Pay again re-checks the same order, as a checkout keeps its order until it is paid.
 */
public class PaymentActivity extends BaseActivity implements PaymentPresenter.PaymentView {

    /**
     * Sent to the order request and shown on screen as the same string.
     */
    static final String AMOUNT = "999";
    ActivityPaymentBinding binding;
    PaymentPresenter presenter;
    /**
     * Null until the first order comes back; after that it is kept for the life of this screen
     * instance.
     */
    PaymentOrderPojo order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new PaymentPresenter(this);
        initUI();
    }

    @Override
    public void initUI() {
        binding.header.tvTitle.setText("Subscribe");
        binding.header.ivBack.setOnClickListener(v -> finish());
        binding.rupee.setText(AMOUNT);
        binding.payButton.setOnClickListener(v -> {
            if (order == null) presenter.getPaymentId(AMOUNT);
            else orderId(order);
        });
    }

    @Override
    public void orderId(PaymentOrderPojo paymentOrderPojo) {
        // Stored before afterPayment so that a failed check can be retried with the same order on
        // the next tap.
        order = paymentOrderPojo;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", paymentOrderPojo.getOrderId());
        presenter.afterPayment(jsonObject, paymentOrderPojo.getOrderId());
    }

    @Override
    public void paymentUpdated(String orderId, PaymentSuccessPojo orderPojo) {
        ActivityPaymentSuccessBinding success = ActivityPaymentSuccessBinding.inflate(getLayoutInflater());
        // After this the first binding's views are no longer on screen; only the success binding
        // is live.
        setContentView(success.getRoot());
        success.header.tvTitle.setText("Payment");
        success.header.ivBack.setOnClickListener(v -> finish());
        success.paymentId.setText(orderId);
        success.successMessage.setText(orderPojo.getMessage());
        success.done.setOnClickListener(v -> finish());
    }

    @Override
    public void showProgress() {
        WaitingDialog.show(this);
    }

    @Override
    public void hideProgress() {
        WaitingDialog.dismiss();
    }

    @Override
    public void showError(String error) {
        // Errors show in a dialog, and the stored order keeps its value for the next try.
        alertBox(error);
    }
}
