// Part of the backend stand-in (see Backend): transfers and the account statement.
package com.pelterel.mobile4g.backend;

public class TransferCommands {
    TransferCommands(Backend backend) {
    }
}
