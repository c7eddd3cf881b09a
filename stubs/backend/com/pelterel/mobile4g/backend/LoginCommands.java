// Part of the backend stand-in (see Backend): logging in.
package com.pelterel.mobile4g.backend;

public class LoginCommands {
    LoginCommands(Backend backend) {
        BackendData data = backend.data;
        backend.on("CMD0000000000", request -> {
            Boolean deviceLocked = data.devices.get(request.userName);
            if (deviceLocked == null) {
                return "DEVICE_NOT_FOUND";
            }
            if (deviceLocked) {
                return "DEVICE_LOCKED";
            }
            BackendData.User user = data.login(request.imei, request.simNumber);
            if (user == null) {
                return "USER_NOT_FOUND";
            }
            if (user.state.equals(BackendData.LOCKED)) {
                return "USER_LOCKED";
            }
            return "CORRECT_USER:" + user.name + ":" + user.branchCustomerId + ":" + user.code + ":0:0:"
                    + user.branchEmpId + ":" + user.mobile + ":" + user.branchAccountId + ":" + user.dealerId + ":" + user.level;
        });
    }
}
