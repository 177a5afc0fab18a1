// Stand-in for the IronSource SDK's error report.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    /**
     * Code and message are dropped, unlike the SDK's error, which returns both.
     */
    public IronSourceError(int errorCode, String errorMessage) {
    }
}
