/*
 * Connects the app's Otto event bus to a Retrofit API. Each @Subscribe handler reacts to one
 * request event type, starts an asynchronous call on the shared MobileTeerApi proxy, and answers
 * by posting a response event that wraps the parsed body. Failures come back through the same bus
 * rather than as return values: a non-2xx reply becomes a ResponseError holding the HTTP reason
 * phrase, and a thrown error becomes a MobileTeerError. Screens never call these methods directly;
 * they post a request event and subscribe to the response and error types. The context, bus and
 * API proxy are the only fields read, all assigned at construction, and removeWalletDeals posts a
 * request event that this same class consumes to reload the wallet.
 */
package com.seltaria.app.locals.Services;

import android.content.Context;
import android.widget.Toast;

import com.seltaria.app.locals.Events.Banner.GetRequestForBanner;
import com.seltaria.app.locals.Events.Banner.GetResponseForBanner;
import com.seltaria.app.locals.Events.CategoryDealList.PostRequestForCategoryDealList;
import com.seltaria.app.locals.Events.CategoryDealList.PostResponseForDealList;
import com.seltaria.app.locals.Events.ChangePassword.PostRequestForChangePasswordCall;
import com.seltaria.app.locals.Events.ChangePassword.PostResponseForChangePassword;
import com.seltaria.app.locals.Events.DeepLinkDeal.PostRequestForDeepLinkDeal;
import com.seltaria.app.locals.Events.DeepLinkDeal.PostResponseDeepLinkDeal;
import com.seltaria.app.locals.Events.EditProfile.PostRequestForEditProfile;
import com.seltaria.app.locals.Events.EditProfile.PostResponseEditProfile;
import com.seltaria.app.locals.Events.ForgetPassword.PostForgetPasswordRequestCall;
import com.seltaria.app.locals.Events.ForgetPassword.PostForgetPasswordresponseCall;
import com.seltaria.app.locals.Events.GetCatagory.GetCatagoryRequest;
import com.seltaria.app.locals.Events.GetCatagory.GetcatagoryResponse;
import com.seltaria.app.locals.Events.Logout.LogoutRequestCall;
import com.seltaria.app.locals.Events.Logout.LogoutResponseCall;
import com.seltaria.app.locals.Events.LoyaltyEvent.GetRequestForLoyalty;
import com.seltaria.app.locals.Events.LoyaltyEvent.GetResponseForLoyalty;
import com.seltaria.app.locals.Events.NotificationEvent.PostRequestForNotify;
import com.seltaria.app.locals.Events.NotificationEvent.PostResponseForNotify;
import com.seltaria.app.locals.Events.Offers.GetOfferRequest;
import com.seltaria.app.locals.Events.Offers.GetOfferResponse;
import com.seltaria.app.locals.Events.RedeemDeal.PostRedeemDealRequestCall;
import com.seltaria.app.locals.Events.RedeemDeal.PostRedeemDealResponseCall;
import com.seltaria.app.locals.Events.ReedemHistory.GetRedeemHistoryRequest;
import com.seltaria.app.locals.Events.ReedemHistory.GetRedeemHistoryResponse;
import com.seltaria.app.locals.Events.SaveDeal.PostSaveDealRequest;
import com.seltaria.app.locals.Events.SaveDeal.SaveDealResponse;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsRequestCall;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsResponseCall;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsResponseModel;
import com.seltaria.app.locals.Events.SignIn.PostFbSignInRequest;
import com.seltaria.app.locals.Events.SignIn.PostNormalSignInRequest;
import com.seltaria.app.locals.Events.SignIn.SignInResponse;
import com.seltaria.app.locals.Events.SignUp.PostFbSignUpRequest;
import com.seltaria.app.locals.Events.SignUp.PostNormalSignUpRequest;
import com.seltaria.app.locals.Events.SignUp.SignUpResponse;
import com.seltaria.app.locals.Events.Trend.GetTrendRequest;
import com.seltaria.app.locals.Events.Trend.GetTrendResponse;
import com.seltaria.app.locals.Events.TrendDealList.PostTrendDealListRequest;
import com.seltaria.app.locals.Events.Wallet.GetWalletDealsRequest;
import com.seltaria.app.locals.Events.Wallet.RemoveWalletDealRequestModel;
import com.seltaria.app.locals.Events.Wallet.RemoveWalletDealResponseModel;
import com.seltaria.app.locals.Events.Wallet.RemoveWalletDealsRequest;
import com.seltaria.app.locals.Events.Wallet.WalletdealResponse;
import com.seltaria.app.locals.Events.unlockCategory.UnLockCatagoryRequest;
import com.seltaria.app.locals.Events.unlockCategory.UnLockCatagoryResponse;
import com.seltaria.app.locals.Models.Banner.BannerAPIModel;
import com.seltaria.app.locals.Models.Catagory.CatagoryMain;
import com.seltaria.app.locals.Models.ChangePassword.ChangePasswordResponseModel;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.DealsMain;
import com.seltaria.app.locals.Models.Deals.Save.SaveDealResponseModel;
import com.seltaria.app.locals.Models.EditProfileModel.EditProfileResponseModel;
import com.seltaria.app.locals.Models.ForgetPassword.ForgetPasswordResponseModel;
import com.seltaria.app.locals.Models.Location.GetLocationRequest;
import com.seltaria.app.locals.Models.Location.GetLocationResponse;
import com.seltaria.app.locals.Models.Location.LocationResponse;
import com.seltaria.app.locals.Models.LogOut.LogOutMain;
import com.seltaria.app.locals.Models.Loyalty.LoyaltyMain;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Models.Notification.NotificationresponseModel;
import com.seltaria.app.locals.Models.Payments.PaymentUserData;
import com.seltaria.app.locals.Models.Payments.PostReqForPayment;
import com.seltaria.app.locals.Models.Payments.ResponseReqForPayment;
import com.seltaria.app.locals.Models.RedeemDeal.RedeemDealMainResponse;
import com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain;
import com.seltaria.app.locals.Models.SignIn.SignInMainResponseModel;
import com.seltaria.app.locals.Models.SignUp.SignUpMainResponseModel;
import com.seltaria.app.locals.Models.Trend.TrendMain;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state. Every handler builds its own Call and anonymous Callback, so several
 * requests of the same or different kinds can be in flight at once. Their replies are posted in
 * whatever order the server answers, not in the order the request events were posted.
 */
public class MobileTeerService {

    private static final String TAG = "MobileTeerService";
    /**
     * Used for logging, for the Toast in the trend handler and for the network check before the
     * wallet reload. It is passed to Retrofit setup once, in the constructor.
     */
    private Context mContext;
    /**
     * The same bus both delivers request events to this object and carries its replies, so the
     * screens that want the responses must be registered on that bus too.
     */
    private Bus mBus = BusProvider.getInstance();
    /**
     * Retrofit proxy for MobileTeerApi. Each handler asks it for a fresh Call, because a Retrofit
     * Call can be enqueued only once and cannot be reused for a second request.
     */
    MobileTeerApi api;

    public MobileTeerService(Context mContext) {
        this.mContext = mContext;
        // Built before registration, so by the time any handler can be invoked, api is already set
        // and none of them runs against a null proxy.
        api = RetofitSingleInstance.getRetofitClient(mContext).create(MobileTeerApi.class);
        // From here on, every posted event of a subscribed type reaches this instance. Otto
        // delivers to every registered subscriber, so constructing a second instance would make
        // each request event start two identical network calls and produce two replies.
        mBus.register(this);
    }

    /* ****************************
     *
     * Bus Event For Banners
     * EventHandler
     * get Response code
     * ****************************
     */

    @Subscribe
    public void getBannerResponseModel(GetRequestForBanner getRequestForBanner) {

        // Nothing is read from the event; Otto routes by the parameter type alone, so posting any
        // GetRequestForBanner, even an empty one, starts this call. The banner, loyalty and
        // redeem-history handlers are the only ones that also log the HTTP status code.
        Utils.Logger(mContext, "hit", "getBannerResponseModel");
        Call<BannerAPIModel> call = api.getBannersCall();

        // enqueue returns at once, so this handler finishes before the reply exists and the
        // callback posts the result later. By default on Android, Retrofit runs callbacks on the
        // main thread, which is what lets other handlers post to the bus or show a Toast from
        // inside them.
        call.enqueue(new Callback<BannerAPIModel>() {
            @Override
            public void onResponse(Call<BannerAPIModel> call, Response<BannerAPIModel> response) {
                // Logged for every reply, successful or not, before the branch below decides which
                // event to post.
                Utils.Logger(mContext, "code", response.code() + "");

                // isSuccessful is true only for status 200 to 299. A 2xx reply with no body, such
                // as 204, still posts the response event with a null model inside, so subscribers
                // need a null check.
                if (response.isSuccessful())
                    mBus.post(new GetResponseForBanner(response.body()));
                else {
                    // For any other status, response.message() is the HTTP reason phrase, not the
                    // server's error body. For example, a 404 produces ResponseError carrying "Not
                    // Found", and any JSON error text the server sent is not passed on.
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<BannerAPIModel> call, Throwable t) {
                // IOException covers transport problems. With no network, the host lookup fails
                // with UnknownHostException, an IOException subclass, and the user gets the fixed
                // connection text while the second argument keeps the exception's own message.
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    // Any other Throwable passes its message as both arguments, so the text shown
                    // is the raw exception text. getMessage can return null, in which case both
                    // arguments are null.
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });

    }

    /* ****************************
  *
  * Bus Event For Catagory
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getCatagoryMainModel(GetCatagoryRequest getRequestForCatagory) {

        // Like the banner request, this needs no input from the event. The reply goes out as
        // GetcatagoryResponse, so only subscribers to that type see the category list.
        Utils.Logger(mContext, "hit", "getCatagoryMainModel");
        Call<CatagoryMain> call = api.getCatagoryMainCall();

        call.enqueue(new Callback<CatagoryMain>() {
            @Override
            public void onResponse(Call<CatagoryMain> call, Response<CatagoryMain> response) {

                if (response.isSuccessful())
                    mBus.post(new GetcatagoryResponse(response.body()));
                else {
                    // ResponseError is the same type for every handler in this class. A screen
                    // subscribed to it receives failures from any request in flight, including
                    // ones another screen started, and cannot tell from the type which call
                    // failed.
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<CatagoryMain> call, Throwable t) {
                if (t instanceof IOException) {
                    // The connection text is the same literal in every handler, so a subscriber
                    // can compare against it to tell offline failures from server-side ones.
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }

    /* ****************************
 *
 * Unlock Catagory
 * EventHandler
 * get Response code
 * ****************************
 */
    @Subscribe
    public void unLockCatagoryModel(UnLockCatagoryRequest unLockCatagoryRequest) {

        // Unlike the list fetches, this request sends a body: the model carried by the event,
        // passed on unchanged with no checks here.
        Utils.Logger(mContext, "hit", "unLockCatagoryRequest");
        // The reply is parsed as LogOutMain, the same model type the logout call returns, and is
        // handed on inside UnLockCatagoryResponse.
        Call<LogOutMain> call = api.unLockCatagoryModel(unLockCatagoryRequest.getUnLockCatagoryRequestModel());
        call.enqueue(new Callback<LogOutMain>() {
            @Override
            public void onResponse(Call<LogOutMain> call, Response<LogOutMain> response) {
                if (response.isSuccessful()) {
                    // If the screen waiting for this event has already unregistered, Otto finds no
                    // subscriber and posts a DeadEvent instead. The reply is not stored, so a
                    // screen that registers later will not receive it.
                    mBus.post(new UnLockCatagoryResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<LogOutMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });

    }

    /* ****************************
   *
   * Bus Event For DealUnder Catagory
   * EventHandler
   * get Response code
   * ****************************
   */

    @Subscribe
    public void getDealsUnderCategoryModel(PostRequestForCategoryDealList postRequestForCategoryDealList) {

        // The deal list for a category goes out as PostResponseForDealList, the same event type
        // the trend deal-list handler posts.
        Utils.Logger(mContext, "hit", "getDealsUnderCategoryModel");
        // The body is the model from getDealCatReqModel on the event, so the category to list is
        // chosen entirely by whoever posted the request.
        Call<DealsMain> call = api.getDealsUnderCategory(postRequestForCategoryDealList.getDealCatReqModel());

        // No reference to the Call is kept, so the request cannot be cancelled from outside. Its
        // callback still runs and posts even if the requesting screen has since closed.
        call.enqueue(new Callback<DealsMain>() {
            @Override
            public void onResponse(Call<DealsMain> call, Response<DealsMain> response) {

                if (response.isSuccessful()) {
                    // A subscriber to PostResponseForDealList also receives trend deal lists. With
                    // a category request and a trend request both pending, two events of this one
                    // type arrive in server order, with nothing in the event type to tell them
                    // apart.
                    mBus.post(new PostResponseForDealList(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<DealsMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }

    /* ****************************
     *
     * Bus Event For Trend
     * EventHandler
     * get Response code
     * ****************************
     */

    @Subscribe
    public void getTrendsMainModel(GetTrendRequest getTrendRequest) {

        // Needs nothing from the event. This is the only handler that shows UI directly, through
        // the Toast in the success branch.
        Utils.Logger(mContext, "hit", "getTrendsMainModel");
        Call<TrendMain> call = api.getTrendListCall();

        call.enqueue(new Callback<TrendMain>() {
            @Override
            public void onResponse(Call<TrendMain> call, Response<TrendMain> response) {
                if (response.isSuccessful()) {
                    // The Toast appears only when the trend list is non-empty, and it shows the
                    // HTTP status message rather than any field of the body. An empty or missing
                    // list still posts GetTrendResponse below.
                    if (response.body() != null && response.body().getTrends() != null && response.body().getTrends().size() > 0)
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    mBus.post(new GetTrendResponse(response.body()));
                } else {
                    // A failed trend fetch shows no Toast; only the success branch does, and the
                    // error goes to the bus like every other handler.
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<TrendMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }

            }
        });
    }

    /* ****************************
      *
      * Bus Event For DealUnder Trend
      * EventHandler
      * get Response code
      * ****************************
      */

    @Subscribe
    public void getDealsUnderTrendModel(PostTrendDealListRequest postRequestForTrendDealList) {

        // The body comes from getmTrendReqestModel on the event, which selects the trend whose
        // deals are listed.
        Utils.Logger(mContext, "hit", "getDealsUnderTrendModel");
        Call<DealsMain> call = api.getDealsUnderTrend(postRequestForTrendDealList.getmTrendReqestModel());
        call.enqueue(new Callback<DealsMain>() {
            @Override
            public void onResponse(Call<DealsMain> call, Response<DealsMain> response) {

                if (response.isSuccessful()) {
                    // Same event type as the category deal list. See the category handler for the
                    // consequence when both requests are pending.
                    mBus.post(new PostResponseForDealList(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);

                }
            }

            @Override
            public void onFailure(Call<DealsMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }

    /* ****************************
     *
     * Bus Event For Offer
     * EventHandler
     * get Response code
     * ****************************
     */

    @Subscribe
    public void getDealsUnderOfferModel(GetOfferRequest getOfferRequest) {

        // Needs no input from the event; the offers list is fetched whole.
        Utils.Logger(mContext, "hit", "getDealsUnderOfferModel");
        Call<DealsMain> call = api.getOffersMainCall();

        call.enqueue(new Callback<DealsMain>() {
            @Override
            public void onResponse(Call<DealsMain> call, Response<DealsMain> response) {

                if (response.isSuccessful()) {
                    // Offers arrive as DealsMain, the same model as the deal lists, but are
                    // wrapped in GetOfferResponse, so they reach a different subscriber than
                    // PostResponseForDealList and the two lists do not mix.
                    mBus.post(new GetOfferResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<DealsMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });

    }

    /* ****************************
      *
      * Bus Event For Sign In FaceBook
      * EventHandler
      * get Response code
      * ****************************
      */

    @Subscribe
    public void getFbSignInModel(PostFbSignInRequest postFbSignInRequest) {

        // Facebook sign-in sends the model from getFaceBookSignInRequestModel through its own API
        // method.
        Utils.Logger(mContext, "hit", "getFbSignInModel");
        Call<SignInMainResponseModel> call = api.getSignedInResponseMainCall(postFbSignInRequest.getFaceBookSignInRequestModel());

        call.enqueue(new Callback<SignInMainResponseModel>() {
            @Override
            public void onResponse(Call<SignInMainResponseModel> call, Response<SignInMainResponseModel> response) {

                if (response.isSuccessful()) {
                    // Both sign-in paths, Facebook here and normal below, post SignInResponse. One
                    // subscriber handles either, but if both were pending it could not tell which
                    // reply came from which.
                    mBus.post(new SignInResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<SignInMainResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }


    /* ****************************
  *
  * Bus Event For Sign Up
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getNormalSignUpModel(PostNormalSignUpRequest postNormalSignUpRequest) {

        // Normal sign-up sends the model from getNormalSignUpRequestModel as the request body.
        Utils.Logger(mContext, "hit", "getNormalSignUpModel");
        Call<SignUpMainResponseModel> call = api.getSignUpInResponseMainCall(postNormalSignUpRequest.getNormalSignUpRequestModel());

        call.enqueue(new Callback<SignUpMainResponseModel>() {
            @Override
            public void onResponse(Call<SignUpMainResponseModel> call, Response<SignUpMainResponseModel> response) {
                if (response.isSuccessful()) {
                    // The Facebook sign-up handler also posts SignUpResponse, so the sign-up
                    // screen needs only one subscriber for both paths.
                    mBus.post(new SignUpResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    // A rejected sign-up, for example a 409 or 422 from the server, becomes a
                    // ResponseError holding only the reason phrase, so any per-field message in
                    // the server's body is lost here.
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<SignUpMainResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });

    }

    /* ****************************
  *
  * Bus Event For Sign Up FaceBook
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getFbSignUpModel(PostFbSignUpRequest postFbSignUpRequest) {

        // The Facebook sign-up variant calls getSignUpInFbResponseMainCall but produces the same
        // reply event as normal sign-up.
        Utils.Logger(mContext, "hit", "getFbSignUpModel");
        Call<SignUpMainResponseModel> call = api.getSignUpInFbResponseMainCall(postFbSignUpRequest.getFaceBookSignUpRequestModel());

        call.enqueue(new Callback<SignUpMainResponseModel>() {
            @Override
            public void onResponse(Call<SignUpMainResponseModel> call, Response<SignUpMainResponseModel> response) {
                if (response.isSuccessful()) {
                    mBus.post(new SignUpResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<SignUpMainResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }


    /* ****************************
  *
  * Bus Event For Sign In
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getNormalSignInModel(PostNormalSignInRequest postNormalSignInRequest) {

        // The event's model is sent as it is, with no validation here, so empty fields reach the
        // server and any rejection comes back as a ResponseError.
        Utils.Logger(mContext, "hit", "getNormalSignInModel");
        Call<SignInMainResponseModel> call = api.getSignedInNormalResponseMainCall(postNormalSignInRequest.getNormalSignInRequestModel());

        call.enqueue(new Callback<SignInMainResponseModel>() {
            @Override
            public void onResponse(Call<SignInMainResponseModel> call, Response<SignInMainResponseModel> response) {

                if (response.isSuccessful()) {
                    // A 2xx status only means the HTTP exchange succeeded. Whether sign-in was
                    // accepted depends on the body model, which is passed on without inspection.
                    mBus.post(new SignInResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<SignInMainResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }

    /* ****************************
 *
 * Bus Event For getSavedealResponseMainCall
 * EventHandler
 * get Response code
 * ****************************
 */

    @Subscribe
    public void getSaveDealResponseModel(PostSaveDealRequest saveDealRequest) {

        // The body is the model from getSaveDealRequestModel on the event.
        Utils.Logger(mContext, "hit", "getSaveDealResponseModel");
        Call<SaveDealResponseModel> call = api.getSavedealResponseMainCall(saveDealRequest.getSaveDealRequestModel());

        call.enqueue(new Callback<SaveDealResponseModel>() {
            @Override
            public void onResponse(Call<SaveDealResponseModel> call, Response<SaveDealResponseModel> response) {

                if (response.isSuccessful()) {
                    // Only SaveDealResponse is posted. Unlike removeWalletDeals, this handler does
                    // not post GetWalletDealsRequest, so a wallet list already on screen is not
                    // refreshed by saving a deal.
                    mBus.post(new SaveDealResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<SaveDealResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);
                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }

    /* ****************************
      *
      * Bus Event For GetDeals
      * EventHandler
      * get Response code
      * ****************************
      */

    @Subscribe
    public void getDealsUnderWallet(GetWalletDealsRequest getRequestFWalletDeal) {

        // Also reached indirectly: removeWalletDeals posts GetWalletDealsRequest after a
        // successful removal, so a WalletdealResponse can arrive without the screen having asked
        // for it.
        Utils.Logger(mContext, "hit", "getDealsUnderWallet");

        // Needs no input from the event; the whole wallet is fetched each time.
        Call<DealsMain> call = api.getWalletDeals();

        call.enqueue(new Callback<DealsMain>() {
            @Override
            public void onResponse(Call<DealsMain> call, Response<DealsMain> response) {

                if (response.isSuccessful()) {
                    // Wallet deals are DealsMain like the other deal lists but use their own
                    // WalletdealResponse event, so wallet screens do not receive category or trend
                    // lists.
                    mBus.post(new WalletdealResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<DealsMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }

    /* ****************************
  *
  * Bus Event For logoutModel
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getLogoutCall(LogoutRequestCall logoutRequestCall) {

        // No body is sent and nothing from the event is used.
        Utils.Logger(mContext, "hit", "getLogoutCall");
        Call<LogOutMain> call = api.getLogOutApp();

        call.enqueue(new Callback<LogOutMain>() {
            @Override
            public void onResponse(Call<LogOutMain> call, Response<LogOutMain> response) {

                if (response.isSuccessful()) {
                    // The reply is only forwarded. Nothing in this class clears stored user data
                    // on logout, so that is up to the subscriber.
                    mBus.post(new LogoutResponseCall(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<LogOutMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    // A logout that fails for lack of network still posts the connection error.
                    // Whether the user is then treated as logged out locally is decided by whoever
                    // handles the error.
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });
    }

    /* ****************************
   *
   * Bus Event For Change Password
   * EventHandler
   * get Response code
   * ****************************
   */

    @Subscribe
    public void getChangePasswordCall(PostRequestForChangePasswordCall postRequestForChangePasswordCall) {

        // The body is the model from getChnagePasswordRequestModel on the event. No password
        // fields are read or checked here.
        Utils.Logger(mContext, "hit", "getChangePasswordCall");
        Call<ChangePasswordResponseModel> call = api.getChangePasswordMainCall(postRequestForChangePasswordCall.getChnagePasswordRequestModel());

        call.enqueue(new Callback<ChangePasswordResponseModel>() {
            @Override
            public void onResponse(Call<ChangePasswordResponseModel> call, Response<ChangePasswordResponseModel> response) {
                if (response.isSuccessful()) {
                    // A 2xx status means the request reached the server and was answered, not
                    // necessarily that the password changed. That outcome is inside the body model
                    // posted here.
                    mBus.post(new PostResponseForChangePassword(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }

    /* ****************************
   *
   * Bus Event For Edit Profile
   * EventHandler
   * get Response code
   * ****************************
   */
    @Subscribe
    public void getEditProfileRequestCall(PostRequestForEditProfile postRequestForEditProfile) {

        // The body is the model from getEditProfileRequestModel on the event, sent unchanged.
        Utils.Logger(mContext, "hit", "getEditProfileRequestCall");
        Call<EditProfileResponseModel> call = api.getEditProfileMainCall(postRequestForEditProfile.getEditProfileRequestModel());

        call.enqueue(new Callback<EditProfileResponseModel>() {
            @Override
            public void onResponse(Call<EditProfileResponseModel> call, Response<EditProfileResponseModel> response) {
                if (response.isSuccessful()) {
                    // The reply model is handed on as PostResponseEditProfile. No profile data is
                    // cached in this class, so any local copy has to be updated by the subscriber.
                    mBus.post(new PostResponseEditProfile(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<EditProfileResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }

    /* ****************************
  *
  * Bus Event For Forget Password
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getForgetPasswordCall(PostForgetPasswordRequestCall postForgetPasswordRequestCall) {

        // The body is the model from getForgetPasswordRequestModel on the event.
        Utils.Logger(mContext, "hit", "getForgetPasswordCall");
        Call<ForgetPasswordResponseModel> call = api.getForgetPasswordMainCall(postForgetPasswordRequestCall.getForgetPasswordRequestModel());

        call.enqueue(new Callback<ForgetPasswordResponseModel>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponseModel> call, Response<ForgetPasswordResponseModel> response) {
                if (response.isSuccessful()) {
                    // The reply is posted as PostForgetPasswordresponseCall and only shows that
                    // the server answered. The outcome is in the body model.
                    mBus.post(new PostForgetPasswordresponseCall(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }

    /* ****************************
   *
   * Bus Event For RedeemDealCall
   * EventHandler
   * get Response code
   * ****************************
   */

    @Subscribe
    public void getRedeemDealCall(PostRedeemDealRequestCall postRedeemDealRequestCall) {

        // The body is the model from getRedeemDealRequestModel on the event.
        Utils.Logger(mContext, "hit", "getRedeemDealCall");
        Call<RedeemDealMainResponse> call = api.getRedeemDealMainCall(postRedeemDealRequestCall.getRedeemDealRequestModel());

        call.enqueue(new Callback<RedeemDealMainResponse>() {
            @Override
            public void onResponse(Call<RedeemDealMainResponse> call, Response<RedeemDealMainResponse> response) {
                if (response.isSuccessful()) {
                    // Redeem replies use PostRedeemDealResponseCall. Stamp updates below use a
                    // separate reply type even though both deal with loyalty actions.
                    mBus.post(new PostRedeemDealResponseCall(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<RedeemDealMainResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    // For example, a SocketTimeoutException on a slow link is an IOException, so
                    // the user sees the connection text even if the server may still have
                    // processed the redeem.
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }
    /* ****************************
  *
  * Bus Event For SaveStampsRequestCall
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void updateStampsOnServerCall(SaveStampsRequestCall saveStampsRequestCall) {

        Utils.Logger(mContext, "hit", "getRedeemDealCall");
        // The body comes from getSaveStampsRequestModel() on the event.
        Call<SaveStampsResponseModel> call = api.saveStampsOnLoyaltyCard(saveStampsRequestCall.getSaveStampsRequestModel());

        // Same request, response and error pattern as the other handlers; only the model types and
        // the reply event differ.
        call.enqueue(new Callback<SaveStampsResponseModel>() {
            @Override
            public void onResponse(Call<SaveStampsResponseModel> call, Response<SaveStampsResponseModel> response) {
                if (response.isSuccessful()) {
                    // Stamp updates reply with SaveStampsResponseCall, separate from the redeem
                    // reply.
                    mBus.post(new SaveStampsResponseCall(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<SaveStampsResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    // On a timeout the stamps may or may not have been saved on the server. This
                    // handler posts only the connection error and does not retry.
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }


    /* ****************************
     *
     * Bus Event For Loyalty
     * EventHandler
     * get Response code
     * ****************************
     */

    @Subscribe
    public void getLoyalityResponseModel(GetRequestForLoyalty getRequestForLoyalty) {

        // Needs nothing from the event; the loyalty card list is fetched whole.
        Utils.Logger(mContext, "hit", "getLoyaltyResponseModel");
        Call<LoyaltyMain> call = api.getLoyalityCardsCall();

        call.enqueue(new Callback<LoyaltyMain>() {
            @Override
            public void onResponse(Call<LoyaltyMain> call, Response<LoyaltyMain> response) {
                Utils.Logger(mContext, "code", response.code() + "");

                if (response.isSuccessful())
                    mBus.post(new GetResponseForLoyalty(response.body()));
                else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<LoyaltyMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });

    }

    /* ****************************
  *
  * Bus Event For RedeemHistory
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getReedemHistoryModel(GetRedeemHistoryRequest reqeustForone) {

        // The parameter is unused; it only lets Otto route GetRedeemHistoryRequest to this method.
        Utils.Logger(mContext, "hit", "getLoyaltyResponseModel");
        Call<RedeemHistoryMain> call = api.getRedeemHistoryLogCall();

        call.enqueue(new Callback<RedeemHistoryMain>() {
            @Override
            public void onResponse(Call<RedeemHistoryMain> call, Response<RedeemHistoryMain> response) {
                Utils.Logger(mContext, "code", response.code() + "");

                if (response.isSuccessful())
                    mBus.post(new GetRedeemHistoryResponse(response.body()));
                else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<RedeemHistoryMain> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });

    }


    /* ****************************
     *
     * Bus Event For getNotificationStatusMainCall
     * EventHandler
     * get Response code
     * ****************************
     */


    @Subscribe
    public void getNotificationStatusRequestCall(PostRequestForNotify postRequestForNotify) {

        Utils.Logger(mContext, "hit", "getEditProfileRequestCall");
        // Sends the model from getNotificationRequestModel on the event; the reply arrives as
        // PostResponseForNotify.
        Call<NotificationresponseModel> call = api.getNotificationStatusMainCall(postRequestForNotify.getNotificationRequestModel());

        call.enqueue(new Callback<NotificationresponseModel>() {
            @Override
            public void onResponse(Call<NotificationresponseModel> call, Response<NotificationresponseModel> response) {
                if (response.isSuccessful()) {
                    // As with the other updates, success here means the server answered. The new
                    // notification setting is not stored by this class.
                    mBus.post(new PostResponseForNotify(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<NotificationresponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });
    }

    /* ****************************
*
* Bus Event For getDeepLinkedDealMainCall
* EventHandler
* get Response code
* ****************************
*/
    @Subscribe
    public void getDeepLinkDealRequestCall(PostRequestForDeepLinkDeal postRequestForDeepLinkDeal) {

        Utils.Logger(mContext, "hit", "getDeepLinkDealRequestCall");
        // The body is the model from getDealDeepReqModel on the event, which identifies the deal
        // to fetch.
        Call<Deal> call = api.getDeepLinkedDealMainCall(postRequestForDeepLinkDeal.getDealDeepReqModel());

        call.enqueue(new Callback<Deal>() {
            @Override
            public void onResponse(Call<Deal> call, Response<Deal> response) {
                if (response.isSuccessful()) {
                    // Unlike the list calls, the reply is a single Deal rather than a wrapper, so
                    // the subscriber receives one deal, or null for an empty 2xx body.
                    mBus.post(new PostResponseDeepLinkDeal(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<Deal> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);
                }
            }
        });

    }

    /* ****************************
      *
      * Bus Event For Remove deal from Wallet
      * EventHandler
      * get Response code
      * ****************************
      */

    @Subscribe
    public void removeWalletDeals(RemoveWalletDealsRequest removeWalletDealsRequest) {


        Utils.Logger(mContext, "hit", "getRedeemDealCall");
        // The API takes a list of ids, but this handler always sends exactly one, the id from the
        // event. Removing three deals means posting three events, each making its own removal call
        // and, on success, its own wallet reload.
        List<Integer> list = new ArrayList<Integer>();
        list.add(removeWalletDealsRequest.getDealId());
        RemoveWalletDealRequestModel model = new RemoveWalletDealRequestModel();
        // The request model is built here rather than taken from the event, so the event only
        // needs to carry a single deal id.
        model.setUserDealIds(list);

        // The removal reply body is not read on success. No removal-specific event is posted;
        // success shows only through the WalletdealResponse produced by the reload.
        Call<RemoveWalletDealResponseModel> call = api.removeWalletDeal(model);
        call.enqueue(new Callback<RemoveWalletDealResponseModel>() {
            @Override
            public void onResponse(Call<RemoveWalletDealResponseModel> call, Response<RemoveWalletDealResponseModel> response) {

                if (response.isSuccessful()) {
                    // reload the wallet after a successful removal
                    if (Utils.isNetworkAvailable(mContext)) {
                        // Posting from inside the callback re-enters this class through
                        // getDealsUnderWallet, which starts a fresh wallet call. If
                        // isNetworkAvailable returns false at this moment, nothing is posted, and
                        // the screen gets no event at all for this successful removal.
                        mBus.post(new GetWalletDealsRequest());
                    }
                } else {
                    // A failed removal posts only the error and does not reload, so the wallet on
                    // screen still shows the deal.
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<RemoveWalletDealResponseModel> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });

    }
    /* ****************************
     *
     * Upload credit card details for order
     * EventHandler
     * get Response code
     * ****************************
     */

    @Subscribe
    public void sendOrderCardDetails(PostReqForPayment postReqForPayment) {

        Utils.Logger(mContext, "hit", "sendOrderCardDetails");
        // When the event carries no payment data, no call is made and nothing is posted. A
        // subscriber waiting for ResponseReqForPayment or an error then receives neither.
        if (postReqForPayment.getPaymentUserData() != null) {

            // The payment data object is sent as the body, and the reply is parsed into the same
            // type, PaymentUserData.
            Call<PaymentUserData> call = api.sendOrderCardDetails(postReqForPayment.getPaymentUserData());
            call.enqueue(new Callback<PaymentUserData>() {
                @Override
                public void onResponse(Call<PaymentUserData> call, Response<PaymentUserData> response) {
                    if (response.isSuccessful())
                        mBus.post(new ResponseReqForPayment(response.body()));
                    else {
                        ResponseError error = new ResponseError(response.message());
                        mBus.post(error);

                    }
                }

                @Override
                public void onFailure(Call<PaymentUserData> call, Throwable t) {
                    if (t instanceof IOException) {
                        MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                        mBus.post(error);

                    } else {
                        MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                        mBus.post(mobileTeerError);
                    }
                }
            });
        }


    }


    /* ****************************
  *
  * Get all locations
  * EventHandler
  * get Response code
  * ****************************
  */

    @Subscribe
    public void getAllLocatons(GetLocationRequest getLocationRequest) {

        // Fetches every location in one call; nothing from the event narrows the request.
        Utils.Logger(mContext, "hit", "getLocationRequest");
        Call<LocationResponse> call = api.getAllLocations();
        call.enqueue(new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                if (response.isSuccessful()) {
                    // The full location list is posted as GetLocationResponse, and no copy is kept
                    // here, so each new GetLocationRequest triggers a new network call.
                    mBus.post(new GetLocationResponse(response.body()));
                } else {
                    ResponseError error = new ResponseError(response.message());
                    mBus.post(error);
                }
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    MobileTeerError error = new MobileTeerError("Unable to connect to server.", t.getMessage());
                    mBus.post(error);

                } else {
                    MobileTeerError mobileTeerError = new MobileTeerError(t.getMessage(), t.getMessage());
                    mBus.post(mobileTeerError);

                }
            }
        });

    }


}
