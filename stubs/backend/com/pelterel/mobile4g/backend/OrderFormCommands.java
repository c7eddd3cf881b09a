// Part of the backend stand-in (see Backend): placing new orders.
package com.pelterel.mobile4g.backend;

public class OrderFormCommands {
    OrderFormCommands(Backend backend) {
    }
}
