// Part of the backend stand-in (see Backend): operators' packages.
package com.pelterel.mobile4g.backend;

public class BaqatCommands {
    BaqatCommands(Backend backend) {
    }
}
