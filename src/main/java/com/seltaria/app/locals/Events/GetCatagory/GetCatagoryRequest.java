package com.seltaria.app.locals.Events.GetCatagory;

//get request
public class GetCatagoryRequest {
}
