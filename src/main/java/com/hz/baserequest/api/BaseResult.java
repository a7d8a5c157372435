package com.hz.baserequest.api;

/**
 * The envelope every endpoint answers in: status (0 is success), message and data. Results made on
 * the device (no network, parse error...) also carry an error key.
 */
public class BaseResult<T> {
    private int status;
    private String message;
    private String error;
    private T data;

    public BaseResult(String error, String message) {
        this.error = error;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Typed by the caller: CallBack hands it to onSuccess(M), and a mismatch shows up there as a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <D> D getData() {
        return (D) data;
    }
}
