// Part of the backend stand-in (see Backend): one decrypted request.
package com.pelterel.mobile4g.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Request {
    public final Map<String, String> fields = new HashMap<>();
    public final String userName, deviceId, imei, simNumber, command, commandValue;
    /** pic1..pic3 as sent, null when absent. */
    public final String[] pictures;
    /** The code the reply goes under: the command, unless the answer says otherwise. */
    public String code;
    /** The logged-in user, for the commands that need one. */
    public BackendData.User user;

    Request(String form, String[] pictures) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            fields.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        userName = fields.get("userName");
        deviceId = fields.get("deviceId");
        imei = fields.get("imei");
        simNumber = fields.get("simNumber");
        command = fields.get("command");
        commandValue = fields.get("commandValue");
        code = command;
        this.pictures = pictures;
    }

    /** The value of NAME in a commandValue of "NAME:value,NAME:value" pairs (keys trimmed), or null. */
    public String value(String name) {
        for (String pair : commandValue.split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0 && pair.substring(0, colon).trim().equals(name)) {
                return pair.substring(colon + 1);
            }
        }
        return null;
    }
}
