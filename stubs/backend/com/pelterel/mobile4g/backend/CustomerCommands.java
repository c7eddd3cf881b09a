// Part of the backend stand-in (see Backend): the dealer's customers.
package com.pelterel.mobile4g.backend;

public class CustomerCommands {
    CustomerCommands(Backend backend) {
    }
}
