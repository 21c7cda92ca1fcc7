/*
 * Declares GetLocationRequest as an empty class with no fields and no explicit members.
 */
package com.seltaria.app.locals.Models.Location;

public class GetLocationRequest {
}
