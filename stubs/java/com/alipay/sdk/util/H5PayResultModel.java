/*
 * Stand-in for the payment SDK (Alipay, com.alipay.sdk.util.H5PayResultModel): the result of an H5
 * payment, its status code and the page to return to.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {
    public String resultCode;
    public String returnUrl;
}
