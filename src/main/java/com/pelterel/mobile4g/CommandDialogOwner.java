package com.pelterel.mobile4g;

/**
 * Marks a click listener that opens a command confirmation dialog.
 */
interface CommandDialogOwner {
}
