/*
 * Declares no methods, so implementing it adds no obligations.
 */
package app.pay.web;

public interface PayCallback {
}
