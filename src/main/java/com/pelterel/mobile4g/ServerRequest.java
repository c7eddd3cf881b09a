package com.pelterel.mobile4g;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One request to the service: the session's credentials plus the command and its value.
 */
public class ServerRequest {
    public String userName;
    public String password;
    public String deviceId;
    public String imei;
    public String simNumber;
    public String command;
    public String commandValue;

    /**
     * The text that travels encrypted in the "value" property: name=value pairs joined by '&',
     * each value URL-encoded as UTF-8 (null as empty), so commas, colons, Arabic and trailing
     * spaces arrive intact.
     */
    public String serialize() throws UnsupportedEncodingException {
        // names and values are paired by index, so both arrays must keep the same order and
        // length.
        String[] names = {"userName", "password", "deviceId", "imei", "simNumber", "command", "commandValue"};
        String[] values = {userName, password, deviceId, imei, simNumber, command, commandValue};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // For example, userName "a b" and a null password give
            // "userName=a+b&password=&deviceId=..."; the URL encoding turns a space into '+'.
            text.append(i == 0 ? "" : "&").append(names[i]).append('=')
                    .append(URLEncoder.encode(values[i] == null ? "" : values[i], "UTF-8"));
        }
        return text.toString();
    }
}
