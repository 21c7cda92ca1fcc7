/*
 * Callback contract for a navigation drawer's favourites and home selections.
 */
package com.seltaria.app.locals.InterFaces;

public interface NavigationDrawerClickListener {
    public void onFavouritesClicked();
    public void onHomeClicked();
}
