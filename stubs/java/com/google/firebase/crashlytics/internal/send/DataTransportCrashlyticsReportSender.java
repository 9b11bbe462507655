// Plain stand-in for an internal class of Firebase Crashlytics (not served): the transform that
// the R8-merged library branch of app/callbacks/ContextBundleAdapter calls turns a report into the
// bytes sent; here the report's text in UTF-8.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static byte[] a(CrashlyticsReport report) {
        return report.text.getBytes(StandardCharsets.UTF_8);
    }
}
