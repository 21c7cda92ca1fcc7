package com.seltaria.app.locals.Events.Offers;

//get request for offer
public class GetOfferRequest {
}
