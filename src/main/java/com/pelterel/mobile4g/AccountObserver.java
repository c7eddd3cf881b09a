package com.pelterel.mobile4g;

/**
 * Made when the account screen is constructed: it publishes that screen as
 * YourAccountActivity.activeInstance, the context the account reply's messages are shown on.
 */
class AccountObserver {
    final YourAccountActivity activity;

    AccountObserver(YourAccountActivity activity) {
        this.activity = activity;
        // Each new observer replaces the published screen, so the last one constructed wins.
        YourAccountActivity.activeInstance = activity;
    }
}
