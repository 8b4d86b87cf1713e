/*
 * An empty holder whose nested RawData type declares no fields or methods.
 */
package ixbebex.in.modal;

public class GstTypePojo {
    public static class RawData {
    }
}
