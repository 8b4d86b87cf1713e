package ixbebex.in.modal;

/**
 * Reply of payment/afterPay; status "200" when the order is paid, otherwise a message.
 */
public class PaymentSuccessPojo {
    private String status, message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
