// Plain stand-in for an internal class of Firebase Crashlytics (not served): the crash report that
// the R8-merged library branch of app/callbacks/ContextBundleAdapter encodes. Only what that
// branch needs: a report with its text.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    public final String text;

    public CrashlyticsReport(String text) {
        this.text = text;
    }
}
