/*
 * Immutable value pairing a crash report with the session id it belongs to and the file it came
 * from. Equality, hashing and the text form all combine exactly these three fields, so two
 * instances match only when report, session id and file are all equal.
 */
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

import reports.CrashReport;
import reports.CrashReportImpl;

public final class a_2 {
    public final File reportFile;
    public final CrashReport report;
    public final String sessionId;

    public a_2(CrashReportImpl report, String sessionId, File reportFile) {
        this.report = report;
        // Only the session id is checked for null here; the report and the file are stored as
        // given.
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        }
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        if (this.report.equals(other.report) && this.sessionId.equals(other.sessionId) && this.reportFile.equals(other.reportFile)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three field hashes with the multiplier 1000003, in the order report, session
        // id, file, so swapping field values between instances changes the hash.
        return ((this.report.hashCode() ^ 1000003) * 1000003 ^ this.sessionId.hashCode()) * 1000003 ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CrashlyticsReportWithSessionId{report=");
        sb.append(this.report);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", reportFile=");
        sb.append(this.reportFile);
        sb.append("}");
        return sb.toString();
    }
}
