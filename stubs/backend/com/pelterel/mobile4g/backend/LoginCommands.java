// Part of the backend stand-in (see Backend): logging in, the login screen's headlines, device
// authorisation, sign-up and the password change.
package com.pelterel.mobile4g.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginCommands {
    /** The login screen's headlines (CMD0000000065). */
    public final List<String> ads = new ArrayList<>(Arrays.asList("عروض جديدة على باقات فورجي", "خدمة العملاء 777000000"));
    /** The branches a new customer can choose at sign-up: id, name. */
    public final List<String[]> branches = new ArrayList<>();
    /** Device authorisation requests (CMD0000000090): device → note. */
    public final Map<String, String> deviceRequests = new LinkedHashMap<>();
    /** Logins from an older app version are answered CMD0000000020 OLD_VERSION. */
    public String minimumVersion = "1.0";
    /** While false the service is closed: logins are answered CMD0000000009 NO_CONNECTION. */
    public boolean serviceOpen = true;

    LoginCommands(Backend backend) {
        BackendData data = backend.data;
        branches.add(new String[] {"1", "فرع صنعاء"});
        branches.add(new String[] {"2", "فرع عدن"});
        // The fingerprint login (CMD0000000052) is answered as the login.
        Backend.Command login = request -> {
            if (!serviceOpen) {
                request.code = "CMD0000000009";
                return "NO_CONNECTION";
            }
            if (Float.parseFloat(request.deviceId) < Float.parseFloat(minimumVersion)) {
                request.code = "CMD0000000020";
                return "OLD_VERSION";
            }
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
            if (!user.state.equals(BackendData.ACTIVE)) {
                return user.state.equals(BackendData.LOCKED) ? "USER_LOCKED" : "PENDING_CUSTOMERS";
            }
            return "CORRECT_USER:" + user.name + ":" + user.branchCustomerId + ":" + user.code + ":0:0:"
                    + user.branchEmpId + ":" + user.mobile + ":" + user.branchAccountId + ":" + user.dealerId + ":" + user.level;
        };
        backend.on("CMD0000000000", login);
        backend.on("CMD0000000052", login);
        backend.on("CMD0000000065", request -> ads.isEmpty() ? "ADS_NOT_FOUND" : "DONE:" + String.join("@", ads));
        backend.on("CMD0000000090", request -> {
            deviceRequests.put(request.userName, request.commandValue);
            return "DONE";
        });
        backend.on("CMD0000000043", request -> {
            List<String> items = new ArrayList<>();
            for (String[] branch : branches) {
                items.add(branch[0] + "," + branch[1]);
            }
            return items.isEmpty() ? "BRANCHES_NOT_FOUND" : "DONE:" + String.join("@", items);
        });
        // A new customer waits, PENDING, for the administration.
        backend.on("CMD0000000044", request -> {
            String id = request.value("V_CUSTOMER_USER"), mobile = request.value("V_CUSTOMER_PHONE_NUMBER");
            if (data.users.containsKey(id)) {
                return "CANNOT_SAME_USER";
            }
            for (BackendData.User user : data.users.values()) {
                if (user.mobile.equals(mobile)) {
                    return "CANNOT_SAME_MOBILE";
                }
            }
            BackendData.User user = new BackendData.User(id, request.value("V_CUSTOMER_PASS"), request.value("V_CUSTOMER_NAME"),
                    String.valueOf(10001 + data.users.size()), mobile, "2", 0);
            user.state = BackendData.PENDING;
            data.users.put(id, user);
            return "DONE";
        });
        backend.on("CMD0000000006", request -> {
            if (!request.user.password.equals(request.value("OLD_PASS"))) {
                return "ERROR";
            }
            request.user.password = request.value("NEW_PASS");
            return "user:" + request.user.id + ",sim:" + request.user.password + ",channel:" + request.user.mobile;
        });
    }
}
