package com.seltaria.app.locals.Models.SignUp;

import com.seltaria.app.locals.Models.SignIn.SignInMainResponseModel;

/**
 * Reply to a sign-up, by form or Facebook: the same fields as a sign-in reply.
 * It reaches the screens wrapped in SignUpResponse, so the bus never mistakes it for a sign-in reply.
 */
public class SignUpMainResponseModel extends SignInMainResponseModel {
}
