/*
 * Empty class; an instance conveys nothing beyond its own type.
 */
package com.seltaria.app.locals.OttoBus;

public class RefreshCatDealsList {
}
