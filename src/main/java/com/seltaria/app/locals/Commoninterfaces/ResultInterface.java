/*
 * Callback pair for one operation's outcome: a ResultModel on success, or the Exception on
 * failure.
 */
package com.seltaria.app.locals.Commoninterfaces;

import com.seltaria.app.locals.CommonResultModels.ResultModel;

public interface ResultInterface {
    public void onSuccess(ResultModel resultModel);
    public void onError(Exception e);
}
