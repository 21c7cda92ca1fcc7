/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.seltaria.app.locals.Events.Logout;

public class LogoutRequestCall {
}
