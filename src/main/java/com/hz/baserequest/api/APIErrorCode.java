/*
 * Holds CODE_SUCCESS, a compile-time int constant whose value is 200.
 */
package com.hz.baserequest.api;

public interface APIErrorCode {
    int CODE_SUCCESS = 200;
}
