package com.seltaria.app.locals.OttoBus;

// Event for close login Activity
public class CloseLoginActivity {
}
