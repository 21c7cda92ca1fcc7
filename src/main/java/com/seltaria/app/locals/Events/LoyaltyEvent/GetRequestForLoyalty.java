package com.seltaria.app.locals.Events.LoyaltyEvent;

//Get Request
public class GetRequestForLoyalty {
}
