package com.seltaria.app.locals.Events.Banner;

//get request
public class GetRequestForBanner {
}
