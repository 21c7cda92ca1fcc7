/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.seltaria.app.locals.OttoBus;

public class GotToken {
}
