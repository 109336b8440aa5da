// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.exception;

public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super("网络请求失败", cause);
    }
}
