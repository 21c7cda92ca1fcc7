package com.seltaria.app.locals;

/**
 * Holds permission-name constants. This string must equal the permission name declared in the app
 * manifest.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission required to receive Google Cloud Messaging intents
     */
    public static final String C2D_MESSAGE="com.seltaria.app.locals.permission.C2D_MESSAGE";
  }
}
