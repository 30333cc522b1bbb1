/*
 * Checked exception carrying a server error code and message. getMessage returns errorMessage,
 * which is null until it is assigned.
 */
package com.yang.lib_common.handler;

/**
 * 自定义 服务器错误异常
 */
public final class IHttpException$HttpErrorException extends Exception {
    // 错误码
    public String errorCode;
    // 错误信息
    public String errorMessage;

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
