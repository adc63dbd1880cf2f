// Stand-in: Zendesk SDK error of a failed call.
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;
    private final int status;

    public ErrorResponse(String reason, int status) {
        this.reason = reason;
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }
}
