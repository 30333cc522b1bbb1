/*
 * Holds a payment result status and memo, which default to empty strings rather than null.
 */
package app.pay;

public final class PayInfo {
    public String resultStatus;
    public String memo;

    public PayInfo() {
        resultStatus = "";
        memo = "";
    }
}
