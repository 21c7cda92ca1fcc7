package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult (Play services do not run here): the
 * reason a connection failed. The stand-in client never fails to connect.
 */
public class ConnectionResult {
}
