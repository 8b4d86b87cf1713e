package ixbebex.in.modal;

/**
 * Reply of payment/pay: a status and the id of the order to pay.
 */
public class PaymentOrderPojo {
    private String status, orderId;

    public String getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }
}
