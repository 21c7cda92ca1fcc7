/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.seltaria.app.locals.Events.Trend;

public class GetTrendRequest {

    public GetTrendRequest() {

    }
}
