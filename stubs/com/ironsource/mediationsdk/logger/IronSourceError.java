// Stand-in for the IronSource SDK's error report.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    final int errorCode;
    final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
