// Part of the backend stand-in (see Backend): reports and notifications.
package com.pelterel.mobile4g.backend;

public class ReportCommands {
    ReportCommands(Backend backend) {
    }
}
