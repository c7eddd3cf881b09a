package com.pelterel.mobile4g;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A decrypted reply: the command code that decides its handling, and the message.
 */
public class ServerResponse {
    /**
     * Stays null when the text has no code pair; message stays empty when it has no message pair.
     */
    public String code;
    public String message = "";

    /**
     * Reads "code=...&message=...", each value URL-encoded as UTF-8 (the request's form).
     */
    public void parse(String text) {
        // Unknown names are ignored, a repeated name keeps its last value, and a pair with no '='
        // gets an empty value.
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            if (name.equals("code")) {
                code = value.trim();
            } else if (name.equals("message")) {
                message = value;
            }
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch exists only because the exception is
            // checked.
            throw new IllegalStateException(e);
        }
    }
}
