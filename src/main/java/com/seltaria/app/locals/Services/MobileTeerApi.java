/*
 * Declares each backend call as a Retrofit method. Each method returns an unstarted Call, which
 * the caller runs once with enqueue or execute. POST methods take a model that Gson writes as the
 * JSON body, and GET methods send no body. Every path is relative with no leading slash, so it is
 * appended to the base URL's own path; a leading slash would resolve from the host root instead.
 * The access_token header is added only while a stored token is non-empty.
 */
package com.seltaria.app.locals.Services;

import com.seltaria.app.locals.Events.SaveStamps.SaveStampsRequestModel;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsResponseModel;
import com.seltaria.app.locals.Events.Wallet.RemoveWalletDealRequestModel;
import com.seltaria.app.locals.Events.Wallet.RemoveWalletDealResponseModel;
import com.seltaria.app.locals.Models.Banner.BannerAPIModel;
import com.seltaria.app.locals.Models.Catagory.CatagoryMain;
import com.seltaria.app.locals.Models.ChangePassword.ChangePasswordResponseModel;
import com.seltaria.app.locals.Models.ChangePassword.Request.ChnagePasswordRequestModel;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.DealsMain;
import com.seltaria.app.locals.Models.Deals.Request.DealCatReqModel;
import com.seltaria.app.locals.Models.Deals.Save.Request.SaveDealRequestModel;
import com.seltaria.app.locals.Models.Deals.Save.SaveDealResponseModel;
import com.seltaria.app.locals.Models.DeepLinkDeal.Request.DealDeepReqModel;
import com.seltaria.app.locals.Models.EditProfileModel.EditProfileResponseModel;
import com.seltaria.app.locals.Models.EditProfileModel.Request.EditProfileRequestModel;
import com.seltaria.app.locals.Models.ForgetPassword.ForgetPasswordResponseModel;
import com.seltaria.app.locals.Models.ForgetPassword.Request.ForgetPasswordRequestModel;
import com.seltaria.app.locals.Models.Location.LocationResponse;
import com.seltaria.app.locals.Models.LogOut.LogOutMain;
import com.seltaria.app.locals.Models.Loyalty.LoyaltyMain;
import com.seltaria.app.locals.Models.Notification.NotificationresponseModel;
import com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel;
import com.seltaria.app.locals.Models.Payments.PaymentUserData;
import com.seltaria.app.locals.Models.RedeemDeal.RedeemDealMainResponse;
import com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel;
import com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain;
import com.seltaria.app.locals.Models.SignIn.Request.FaceBookSignInRequestModel;
import com.seltaria.app.locals.Models.SignIn.Request.NormalSignInRequestModel;
import com.seltaria.app.locals.Models.SignIn.SignInMainResponseModel;
import com.seltaria.app.locals.Models.SignUp.Request.FaceBookSignUpRequestModel;
import com.seltaria.app.locals.Models.SignUp.Request.NormalSignUpRequestModel;
import com.seltaria.app.locals.Models.SignUp.SignUpMainResponseModel;
import com.seltaria.app.locals.Models.Trend.Request.TrendReqestModel;
import com.seltaria.app.locals.Models.Trend.TrendMain;
import com.seltaria.app.locals.Models.UnLockCatagoryRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The backend's endpoints, one per call of MobileTeerService. Paths are relative to the base URL
 * that RetofitSingleInstance reads from the base_url resource; the access token rides on every
 * request as a header.
 */
public interface MobileTeerApi {

    /**
     * For a non-2xx status Retrofit still calls onResponse, but body() is null; only a 2xx body is
     * decoded into the declared type, here and in every method below.
     */
    @GET("banners")
    Call<BannerAPIModel> getBannersCall();

    @GET("categories")
    Call<CatagoryMain> getCatagoryMainCall();

    /**
     * The unlock reply has only status and message, the same shape as the logout reply, so it
     * decodes into LogOutMain.
     */
    @POST("categories/unlock")
    Call<LogOutMain> unLockCatagoryModel(@Body UnLockCatagoryRequestModel model);

    /**
     * This is a POST even though it only reads data, because the category id travels in the JSON
     * body and not in the URL.
     */
    @POST("categories/deals")
    Call<DealsMain> getDealsUnderCategory(@Body DealCatReqModel model);

    @GET("trends")
    Call<TrendMain> getTrendListCall();

    /**
     * Works like categories/deals, with the trend request as the body and DealsMain as the reply.
     */
    @POST("trends/deals")
    Call<DealsMain> getDealsUnderTrend(@Body TrendReqestModel model);

    @GET("offers")
    Call<DealsMain> getOffersMainCall();

    /**
     * Facebook sign-in and e-mail sign-in use different paths and bodies but share
     * SignInMainResponseModel as their reply.
     */
    @POST("users/facebook/signin")
    Call<SignInMainResponseModel> getSignedInResponseMainCall(@Body FaceBookSignInRequestModel model);

    /**
     * Both sign-up paths decode into SignUpMainResponseModel, which has the same fields as the
     * sign-in reply.
     */
    @POST("users/signup")
    Call<SignUpMainResponseModel> getSignUpInResponseMainCall(@Body NormalSignUpRequestModel model);

    @POST("users/facebook/signup")
    Call<SignUpMainResponseModel> getSignUpInFbResponseMainCall(@Body FaceBookSignUpRequestModel model);

    @POST("users/signin")
    Call<SignInMainResponseModel> getSignedInNormalResponseMainCall(@Body NormalSignInRequestModel model);

    @POST("wallet/save")
    Call<SaveDealResponseModel> getSavedealResponseMainCall(@Body SaveDealRequestModel model);

    /**
     * offers, wallet and both deal-list posts all decode into DealsMain, so the caller must keep
     * track of which call a reply answers.
     */
    @GET("wallet")
    Call<DealsMain> getWalletDeals();

    @POST("wallet/remove")
    Call<RemoveWalletDealResponseModel> removeWalletDeal(@Body RemoveWalletDealRequestModel model);

    /**
     * A GET with no body, so the request carries no user data except the access_token header,
     * which is sent only while a token is stored.
     */
    @GET("users/logout")
    Call<LogOutMain> getLogOutApp();

    @POST("users/password/change")
    Call<ChangePasswordResponseModel> getChangePasswordMainCall(@Body ChnagePasswordRequestModel model);

    @POST("users/profile")
    Call<EditProfileResponseModel> getEditProfileMainCall(@Body EditProfileRequestModel model);

    @POST("users/password/forgot")
    Call<ForgetPasswordResponseModel> getForgetPasswordMainCall(@Body ForgetPasswordRequestModel model);

    @POST("deals/redeem")
    Call<RedeemDealMainResponse> getRedeemDealMainCall(@Body RedeemDealRequestModel model);

    @GET("deals/redeemed")
    Call<RedeemHistoryMain> getRedeemHistoryLogCall();

    /**
     * Decodes straight into a single Deal, with no status or message around it, unlike the deal
     * lists.
     */
    @POST("deals/deeplink")
    Call<Deal> getDeepLinkedDealMainCall(@Body DealDeepReqModel model);

    @GET("loyalty")
    Call<LoyaltyMain> getLoyalityCardsCall();

    @POST("loyalty/stamps")
    Call<SaveStampsResponseModel> saveStampsOnLoyaltyCard(@Body SaveStampsRequestModel model);

    @POST("users/notification")
    Call<NotificationresponseModel> getNotificationStatusMainCall(@Body NotificationRequestModel model);

    /**
     * The same PaymentUserData type goes out as the body and comes back as the reply, and Gson
     * builds a new instance for the reply.
     */
    @POST("cards/order")
    Call<PaymentUserData> sendOrderCardDetails(@Body PaymentUserData model);

    @GET("locations")
    Call<LocationResponse> getAllLocations();
}
