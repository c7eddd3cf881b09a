/*
 * Starts a VersionCheckTask on MainActivity.instance only while versionTask is null; the task
 * clears that field when it finishes or is cancelled.
 */
package com.pelterel.mobile4g;

public class VersionChecker {
    VersionCheckTask versionTask = null;

    public void checkVersion() {
        if (this.versionTask == null) {
            this.versionTask = new VersionCheckTask(this, MainActivity.instance);
            this.versionTask.execute(new String[0]);
        }
    }
}
