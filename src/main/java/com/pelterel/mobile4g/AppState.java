/*
 * Keeps session credentials, customer details and account figures in static fields that every
 * caller shares, and sends commands to the server through AppContext.responseHandler. Each private
 * send method copies five session fields plus a command and value into a new ServerRequest and
 * returns the handler's Boolean. The public methods pass that result through unchanged. The
 * session fields must be set before any send, because each request reads them when it is built.
 * Callers such as dialog listeners store command and commandValue here and pass the same strings
 * to sendCommandPublic.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Process-wide session and request state kept in static fields; the account figures, the last*
 * ids, userLevel and the transfer recipient start as "0".
 */
public class AppState {
    /**
     * Session fields copied into every ServerRequest; they are null until assigned.
     */
    public static String deviceId;
    public static String password;
    public static String appVersion;
    public static String userId;
    public static String userPassword;
    public static String command;
    public static String commandValue;
    public static String customerName;
    public static String customerCode;
    public static String customerMobile;

    public static String lastAmount="0";
    public static String openAmount="0";
    public static String cashAmount="0";
    public static String orderAmount="0";
    public static String lastCustomerId="0";
    public static String lastOrderId="0";
    public static String lastDealerId="0";
    public static String userLevel="0";
    public static String branchEmpId;
    public static String branchAccountId;
    public static String branchCustomerId;
    public static String transferAccountNo="0";
    public static String transferAccountName="0";


    static {
        // Runs once, when the class is first used. new Handler() needs a Looper on that thread, so
        // first use must happen on a thread that has one, such as the main thread.
        new Handler();
        new c.a.a.a.b_2();
        new NoOpCallback();
    }


    /**
     * Takes a Context but keeps nothing, since all state is static.
     */
    public AppState(Context context) {
    }


    private static Boolean sendCommand(View view, String command, String commandValue) {
        Boolean commandHandled = Boolean.valueOf(false);
        ServerRequest serverRequest = new ServerRequest();
        // Fields map by position, not by name: deviceId goes into userName, appVersion into
        // deviceId, userId into imei and userPassword into simNumber. Keep this mapping when
        // changing either class.
        serverRequest.userName = deviceId;
        serverRequest.password = password;
        serverRequest.deviceId = appVersion;
        serverRequest.imei = userId;
        serverRequest.simNumber = userPassword;
        serverRequest.command = command;
        serverRequest.commandValue = commandValue;
        // The handler's Boolean is unboxed on the next line, so a null return throws.
        commandHandled = AppContext.responseHandler.dispatchRequest(serverRequest);
        // Both branches return a Boolean equal to the handler's answer, so the result always
        // matches the dispatcher.
        if (commandHandled.booleanValue()) {
            commandHandled = Boolean.valueOf(true);
        } else {
            commandHandled = Boolean.valueOf(false);
        }
        return commandHandled;
    }

/**
 * Like sendCommand but also passes three extra arguments to dispatchRequestWithParams.
 */
private static Boolean dispatchCommandWithArgs(View view, String command, String commandValue, String firstArg, String secondArg, String thirdArg) {
        Boolean commandHandled = Boolean.valueOf(false);
        ServerRequest serverRequest = new ServerRequest();
        serverRequest.userName = deviceId;
        serverRequest.password = password;
        serverRequest.deviceId = appVersion;
        serverRequest.imei = userId;
        serverRequest.simNumber = userPassword;
        serverRequest.command = command;
        serverRequest.commandValue = commandValue;
        // The three extra arguments are passed through as given. A null result throws when it is
        // unboxed on the next line.
        commandHandled = AppContext.responseHandler.dispatchRequestWithParams(serverRequest, firstArg, secondArg, thirdArg);
        if (commandHandled.booleanValue()) {
            commandHandled = Boolean.valueOf(true);
        } else {
            commandHandled = Boolean.valueOf(false);
        }
        return commandHandled;
    }


    /**
     * Has the same body as sendCommand, with the same request fields and the same dispatchRequest
     * call.
     */
    private static Boolean sendSimpleCommand(View view, String command, String commandValue) {
        Boolean commandHandled = Boolean.valueOf(false);
        ServerRequest serverRequest = new ServerRequest();
        serverRequest.userName = deviceId;
        serverRequest.password = password;
        serverRequest.deviceId = appVersion;
        serverRequest.imei = userId;
        serverRequest.simNumber = userPassword;
        serverRequest.command = command;
        serverRequest.commandValue = commandValue;
        commandHandled = AppContext.responseHandler.dispatchRequest(serverRequest);
        if (commandHandled.booleanValue()) {
            commandHandled = Boolean.valueOf(true);
        } else {
            commandHandled = Boolean.valueOf(false);
        }
        return commandHandled;
    }

    /**
     * Public entry to dispatchCommandWithArgs; it returns that method's result unchanged.
     */
    public static Boolean sendCommandWithArgs(View view, String command, String commandValue, String firstArg, String secondArg, String thirdArg) {
        Boolean commandHandled = Boolean.valueOf(false);
        Boolean dispatched = null;
        dispatched = dispatchCommandWithArgs(view, command, commandValue, firstArg, secondArg, thirdArg);
        if(dispatched.booleanValue()) {
            commandHandled = Boolean.valueOf(true);
        } else {
            commandHandled = Boolean.valueOf(false);
        }

        return commandHandled;
    }



    /**
     * Public entry to sendCommand; for example, a false from the handler returns false here.
     */
    public static Boolean sendCommandPublic(View view, String command, String commandValue) {
        Boolean commandHandled = Boolean.valueOf(false);
        if (sendCommand(view, command, commandValue).booleanValue()) {
            commandHandled = Boolean.valueOf(true);
        } else {
            commandHandled = Boolean.valueOf(false);
        }
        return commandHandled;
    }

    /**
     * Public entry to sendSimpleCommand, with the same pass-through of the result.
     */
    public static Boolean sendSimpleCommandPublic(View view, String command, String commandValue) {
        Boolean commandHandled = Boolean.valueOf(false);
        if (sendSimpleCommand(view, command, commandValue).booleanValue()) {
            commandHandled = Boolean.valueOf(true);
        } else {
            commandHandled = Boolean.valueOf(false);
        }
        return commandHandled;
    }

}
