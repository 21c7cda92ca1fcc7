/*
 * Holds one LogOutMain; the constructor stores it, and the getter and setter read or replace it.
 */
package com.seltaria.app.locals.Events.Logout;

import com.seltaria.app.locals.Models.LogOut.LogOutMain;

public class LogoutResponseCall {
    /**
     * Null is stored and returned as given.
     */
    LogOutMain logOutMain;

    public LogoutResponseCall(LogOutMain logOutMain) {
        this.logOutMain = logOutMain;
    }

    public LogOutMain getLogOutMain() {
        return logOutMain;
    }

    public void setLogOutMain(LogOutMain logOutMain) {
        this.logOutMain = logOutMain;
    }
}
