// Stand-in for QuickBlox's com.quickblox.core.exception.QBResponseException (the QuickBlox SDK is
// not served by any registry here): a failed request with the HTTP status the service answered.
package com.quickblox.core.exception;

public class QBResponseException extends Exception {
    private final int httpStatusCode;

    public QBResponseException(int httpStatusCode, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
