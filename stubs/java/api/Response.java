/*
 * Stand-in for the payment SDK's internal server response (Alipay): the payload text of one answer.
 * No request here reaches a server (see com.alipay.sdk.util.ErrorLogger), so none is ever made.
 */
package api;

public final class Response {
    public final String payload;

    public Response(String payload) {
        this.payload = payload;
    }
}
