package com.garbezo.xiaoba.life.http.exception;

/**
 * Error handed to the request listeners: a code (an ExceptionCode for transport and parse
 * failures, or the server's business code), the message to show, and the error body of a failed
 * HTTP reply.
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;
    private String badBody;

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getBadBody() {
        return badBody;
    }

    public void setBadBody(String badBody) {
        this.badBody = badBody;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", displayMessage=" + displayMessage + ", badBody=" + badBody + ", cause=" + getCause() + "}";
    }
}
