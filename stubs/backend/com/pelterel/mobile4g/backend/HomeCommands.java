// Part of the backend stand-in (see Backend): the home screen: dashboard, orders, account.
package com.pelterel.mobile4g.backend;

public class HomeCommands {
    HomeCommands(Backend backend) {
    }
}
