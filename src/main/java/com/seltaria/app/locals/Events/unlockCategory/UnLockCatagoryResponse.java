package com.seltaria.app.locals.Events.unlockCategory;

import com.seltaria.app.locals.Models.LogOut.LogOutMain;

/**
 * The unlock reply, read into the same status/message model as the logout reply.
 */
public class UnLockCatagoryResponse {
    LogOutMain logOutMain;

    public UnLockCatagoryResponse(LogOutMain logOutMain) {
        this.logOutMain = logOutMain;
    }

    public LogOutMain getLogOutMain() {
        return logOutMain;
    }

    public void setLogOutMain(LogOutMain logOutMain) {
        this.logOutMain = logOutMain;
    }
}
