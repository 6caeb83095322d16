package com.soldarel.connect.network;

/**
 * An error body of the backend, filled by Gson. message is the text to show; error is a short
 * reason that some replies send instead.
 */
public class APIError {

    private String message;
    private String error;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
