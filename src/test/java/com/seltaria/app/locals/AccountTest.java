/*
 * End-to-end Robolectric tests of the account flows: sign-up, sign-in, Facebook login, forgotten
 * and changed passwords, profile edits, the notification switch and logout. Each test builds the
 * real activities, taps their views, and then checks three places: the latest dialog or toast
 * through the shadows, the stored user through Utils' preference readers, and the server-side
 * record through backend. Started activities are read one at a time through nextStarted, and
 * startedFor and opened build on it, so the order of those calls must follow the order the app
 * starts screens. Many steps answer asynchronously, so results are awaited with waitFor and settle
 * rather than read right after a click.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.seltaria.app.locals.Utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localbackend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /** The Facebook stand-in and the pending-login flag are statics. */
    @After
    public void forgetFacebook() {
        // Without this, a profile set by one test would make a later test's first Facebook tap log
        // in instead of cancel.
        LoginManager.getInstance().setProfile(null, null, null, null);
        ActivityLogIn.authType = 0;
    }

    /** The form's checks in order, then the user stored, the drawer refreshed, the login closed. */
    @Test
    public void signUpChecksFieldsInOrderThenStoresUser() throws Exception {
        ActivityDashboard dashboard = openDashboard();
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        // A guest sees six drawer rows; the same adapter shows seven once a user is stored, as
        // checked at the end.
        assertEquals(6, drawer.getAdapter().getCount());
        ActivityLogIn login = login(1);
        // nanoTime makes the e-mail new on every run, so the sign-up never meets an existing
        // account.
        String email = "form" + System.nanoTime() + "@example.com";
        int[] errors = {R.string.error_name, R.string.error_email, R.string.error_email_valid, R.string.error_mobile_range,
                R.string.error_password, R.string.error_password_not_match, R.string.error_t_c};
        int[] fields = {R.id.edit_txt_signup_name, R.id.edit_txt_signup_email, R.id.edit_txt_signup_email,
                R.id.edit_txt_signup_phone_number, R.id.edit_txt_signup_password, R.id.edit_txt_signup_password_conf};
        String[] values = {"Ann Form", "ann.example.com", email, "5550001111", "pass12", "pass12"};
        // Each pass taps sign-up, expects errors[i], then types values[i] into fields[i] so the
        // next check passes. Example: pass 1 expects error_email and types an address without @,
        // so pass 2 expects error_email_valid. Pass 6 has no field to fill, since fields has only
        // six entries, and leaves only the unticked terms box.
        for (int i = 0; i < errors.length; i++) {
            click(login, R.id.txt_signup_btn);
            assertEquals(login.getString(errors[i]), dialogText());
            if (i < fields.length) type(login, fields[i], values[i]);
        }
        // Every refusal so far was local, so no user may exist yet.
        assertNull(backend.userByEmail(email));
        ((CheckBox) login.findViewById(R.id.chk_box_t_c)).setChecked(true);
        click(login, R.id.txt_signup_btn);
        waitFor(login::isFinishing);
        // The 1 passed to prefInt only selects the int form of the reader.
        assertEquals(backend.userByEmail(email).getId(), prefInt("user_id", 1));
        // An e-mail sign-up is expected to store user_type 2.
        assertEquals(2, prefInt("user_type", 0));
        assertEquals("Ann Form", pref("user_name"));
        assertTrue(backend.isSessionActive(pref("access_token")));
        assertEquals(7, drawer.getAdapter().getCount());
        assertEquals("Ann Form", ((TextView) dashboard.findViewById(R.id.nav_user_name)).getText().toString());
    }

    /** The sign-up tab's terms and privacy links open ActivityAppTC, which loads each page. */
    @Test
    public void termsAndPrivacyLinksLoadTheirPages() throws Exception {
        ActivityLogIn login = login(1);
        int[] links = {R.id.txt_term_cond, R.id.txt_privacy_policy};
        int[] titles = {R.string.title_t_c, R.string.title_privacy_policy};
        String[] pages = {"http://dealsite.example/terms.html", "http://dealsite.example/privacy.html"};
        // Link i must start ActivityAppTC with from_which "i", and the page built from that intent
        // must load the matching page and title.
        for (int i = 0; i < 2; i++) {
            login.findViewById(links[i]).performClick();
            Intent started = startedFor(ActivityAppTC.class);
            assertEquals(String.valueOf(i), started.getStringExtra("from_which"));
            ActivityAppTC page = Robolectric.buildActivity(ActivityAppTC.class, started).setup().get();
            assertEquals(pages[i], shadowOf((WebView) page.findViewById(R.id.ft_tcmobile_msg_wb)).getLastLoadedUrl());
            assertEquals(page.getString(titles[i]), ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        }
    }

    /** An empty e-mail and a wrong password are refused; the right one signs the user in. */
    @Test
    public void signInRefusesWrongPasswordThenStoresUser() throws Exception {
        // signUp() leaves a stored user with password secret1, used below as the right password.
        String email = signUp();
        String signUpToken = pref("access_token");
        ActivityLogIn login = login(0);
        click(login, R.id.btn_signin);
        assertEquals(login.getString(R.string.error_email), dialogText());
        type(login, R.id.edit_txt_signin_email, email);
        type(login, R.id.edit_txt_signin_password, "wrong1");
        click(login, R.id.btn_signin);
        expectDialog("The e-mail or password is incorrect.");
        // Answered on this second login screen, not on the closed one of the sign-up.
        assertFalse(shown(tabView(login, FragmentSignIn.class, R.id.signInProgressBar)));
        assertFalse(login.isFinishing());
        type(login, R.id.edit_txt_signin_password, "secret1");
        click(login, R.id.btn_signin);
        waitFor(login::isFinishing);
        String token = pref("access_token");
        // A fresh login must issue a new token rather than reuse the one from sign-up.
        assertNotEquals(signUpToken, token);
        assertTrue(backend.isSessionActive(token));
        assertEquals(backend.userByEmail(email).getId(), prefInt("user_id", 1));
        assertEquals("Welcome back, Test User!", ShadowToast.getTextOfLatestToast());
    }

    /** No Facebook profile cancels the login; a profile signs in, without change password. */
    @Test
    public void facebookSignInCancelsWithoutProfileThenLogsIn() throws Exception {
        ActivityLogIn login = login(0);
        View fb = tabView(login, FragmentSignIn.class, R.id.txt_fb);
        int users = backend.userCount();
        fb.performClick();
        // With no profile set the Facebook tap cancels, so nothing may be stored, created or
        // closed.
        settle(300);
        assertTrue(prefInt("user_id", 1) <= 0);
        assertEquals(users, backend.userCount());
        assertFalse(login.isFinishing());
        String id = "fb" + System.nanoTime();
        LoginManager.getInstance().setProfile(id, "Fay Book", id + "@example.com", "http://pics.example/fay.jpg");
        fb.performClick();
        waitFor(login::isFinishing);
        BackendServer.User user = backend.userByFacebookId(id);
        assertEquals(user.getId(), prefInt("user_id", 1));
        assertEquals("http://pics.example/fay.jpg", pref("user_pic"));
        assertTrue(backend.isSessionActive(pref("access_token")));
        // A Facebook user must not be offered change password in Settings.
        assertFalse(shown(openSettings().findViewById(R.id.btn_change_password)));
    }

    /** A Facebook sign-up from the sign-up tab makes the user for that Facebook id and logs in. */
    @Test
    public void facebookSignUpMakesTheUser() throws Exception {
        ActivityLogIn login = login(1);
        String id = "fb" + System.nanoTime();
        // The picture is null here, so sign-up must go through without one.
        LoginManager.getInstance().setProfile(id, "Sam Up", id + "@example.com", null);
        tabView(login, FragmentSignUp.class, R.id.txt_fb).performClick();
        waitFor(login::isFinishing);
        BackendServer.User user = backend.userByFacebookId(id);
        assertEquals("Sam Up", user.getName());
        assertEquals(user.getId(), prefInt("user_id", 1));
        assertTrue(backend.isSessionActive(pref("access_token")));
    }

    /** Forgot password from the sign-in tab: an unknown e-mail is refused, a known one answered. */
    @Test
    public void forgotPasswordAnswersKnownAndUnknownEmail() throws Exception {
        String email = signUp();
        click(login(0), R.id.txt_forget_pass);
        ActivityForgetPassword forgot = opened(ActivityForgetPassword.class).get();
        // A fresh nanoTime address is sure not to belong to any account.
        type(forgot, R.id.forget_password_edit_txt_email_id, "nobody" + System.nanoTime() + "@example.com");
        click(forgot, R.id.btn_forget_password_send);
        expectDialog("No account was found for this e-mail.");
        type(forgot, R.id.forget_password_edit_txt_email_id, email);
        click(forgot, R.id.btn_forget_password_send);
        expectDialog("Instructions to reset your password have been sent to " + email + ".");
    }

    /** Settings offers change password to an e-mail user; the backend checks the old password. */
    @Test
    public void changePasswordChecksOldPassword() throws Exception {
        String email = signUp();
        View change = openSettings().findViewById(R.id.btn_change_password);
        assertTrue(shown(change));
        change.performClick();
        ActivityController<ActivityChangePassword> opened = opened(ActivityChangePassword.class);
        ActivityChangePassword screen = opened.get();
        type(screen, R.id.edit_txt_old_pass, "wrong1");
        type(screen, R.id.edit_txt_new_pass, "fresh22");
        type(screen, R.id.edit_txt_conf_pass, "fresh22");
        click(screen, R.id.btn_chnage_password_update);
        expectDialog("The old password is incorrect.");
        // A refused change must leave the stored password as it was.
        assertEquals("secret1", backend.userByEmail(email).getPassword());
        type(screen, R.id.edit_txt_old_pass, "secret1");
        click(screen, R.id.btn_chnage_password_update);
        expectDialog("Your password has been changed.");
        assertEquals("fresh22", backend.userByEmail(email).getPassword());
        // Tapping OK on the success dialog is what closes the screen; after the controller
        // destroys it, assertLeftBus checks it is no longer on the bus.
        okLatestDialog();
        waitFor(screen::isFinishing);
        opened.close();
        assertLeftBus(screen);
    }

    /** The nav header opens edit profile; a short phone is refused, then name and phone are saved. */
    @Test
    public void editProfileSavesNameAndPhone() throws Exception {
        String email = signUp();
        openDashboard().findViewById(R.id.ll_nav_header).performClick();
        ActivityController<ActivityEditProfile> opened = opened(ActivityEditProfile.class);
        ActivityEditProfile edit = opened.get();
        type(edit, R.id.edit_txt_edit_profile_name, "Renamed User");
        // Five digits fail the mobile range check; the ten-digit number below passes.
        type(edit, R.id.edit_txt_edit_profile_mobile, "55512");
        click(edit, R.id.btn_chnage_edit_profile_update);
        assertEquals(edit.getString(R.string.error_mobile_range), dialogText());
        type(edit, R.id.edit_txt_edit_profile_mobile, "5559876543");
        click(edit, R.id.btn_chnage_edit_profile_update);
        expectDialog("Your profile has been updated.");
        BackendServer.User user = backend.userByEmail(email);
        assertEquals("Renamed User", user.getName());
        assertEquals("5559876543", user.getMobile());
        assertEquals("Renamed User", pref("user_name"));
        // phone_number is read through the string form of the reader.
        assertEquals("5559876543", pref("phone_number"));
        okLatestDialog();
        waitFor(edit::isFinishing);
        opened.close();
        assertLeftBus(edit);
    }

    /** Settings: each flip of the switch is kept by the backend and in noti_status. */
    @Test
    public void notificationSwitchFlipsOnBackend() throws Exception {
        String email = signUp();
        ActivityDashboard dashboard = openSettings();
        SwitchCompat toggle = dashboard.findViewById(R.id.switch_noti);
        // A newly signed-up user starts with notifications on.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        expectDialog("Push notifications are off.");
        assertEquals(0, backend.userByEmail(email).getPushNotification());
        // The -1 only selects the int form; a missing key would still read as 0.
        assertEquals(0, prefInt("noti_status", -1));
        toggle.performClick();
        expectDialog("Push notifications are on.");
        assertEquals(1, backend.userByEmail(email).getPushNotification());
        assertEquals(1, prefInt("noti_status", -1));
        // Settings opened again: one tap, one dialog.
        ((ListView) dashboard.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        settle(400);
        ((ListView) dashboard.findViewById(R.id.left_drawer)).performItemClick(null, 4, 4);
        waitFor(() -> dashboard.findViewById(R.id.switch_noti) != null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((SwitchCompat) dashboard.findViewById(R.id.switch_noti)).performClick();
        expectDialog("Push notifications are off.");
        settle(200);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        // The edit profile button in Settings must start ActivityEditProfile.
        click(dashboard, R.id.btn_edit_profile);
        startedFor(ActivityEditProfile.class);
    }

    /** Logout (row 6, OK) ends the session, clears the user and restarts from the launcher, once. */
    @Test
    public void logoutEndsSessionAndRestartsApp() throws Exception {
        signUp();
        String token = pref("access_token");
        ActivityController<ActivityDashboard> first = startDashboard();
        ActivityDashboard dashboard = first.get();
        logOut(dashboard);
        assertFalse(backend.isSessionActive(token));
        // The cleared token reads back as "" through the string form.
        assertEquals("", pref("access_token"));
        assertTrue(dashboard.isFinishing());
        opened(ActivitySplash.class);
        // After the splash, the app restarts into the dashboard marked as a first start.
        assertTrue(startedFor(ActivityDashboard.class).getBooleanExtra("intent_first_time", false));
        // The finished dashboard is destroyed; a new user's logout restarts the app once.
        first.close();
        signUp();
        logOut(openDashboard());
        startedFor(ActivitySplash.class);
        assertNull(nextStarted());
    }

    private static void logOut(ActivityDashboard dashboard) throws Exception {
        while (nextStarted() != null) ;
        ((ListView) dashboard.findViewById(R.id.left_drawer)).performItemClick(null, 6, 6);
        assertEquals(dashboard.getString(R.string.logout_dialog_msg), dialogText());
        okLatestDialog();
        // Logout is done once user_id reads 0 or below, the guest value.
        waitFor(() -> prefInt("user_id", 1) <= 0);
    }

    /** The login screen on tab 0 (sign-in) or 1 (sign-up). */
    private static ActivityLogIn login(int tab) {
        ActivityLogIn login = Robolectric.buildActivity(ActivityLogIn.class).setup().get();
        ((ViewPager) login.findViewById(R.id.login_view_pager)).setCurrentItem(tab);
        // Running the main looper lets the pager's fragment changes finish before views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** A view of one tab, where both tabs have the same id (txt_fb). */
    private static View tabView(ActivityLogIn login, Class<? extends Fragment> tab, int id) {
        // Both tab fragments are in the manager, so the class picks the tab; null comes back when
        // no fragment of that class is attached.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        }
        return null;
    }

    /** The logged-in dashboard with Settings (drawer row 4) open. */
    private static ActivityDashboard openSettings() throws Exception {
        ActivityDashboard dashboard = openDashboard();
        ((ListView) dashboard.findViewById(R.id.left_drawer)).performItemClick(null, 4, 4);
        waitFor(() -> dashboard.findViewById(R.id.switch_noti) != null);
        return dashboard;
    }

    private static Intent startedFor(Class<?> activity) {
        // Each call takes the next started intent in order, so this checks it against the expected
        // class.
        Intent started = nextStarted();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }

    private static <T extends Activity> ActivityController<T> opened(Class<T> activity) {
        // setup() runs the full create-start-resume cycle with the started intent, so the screen
        // sees that intent's extras.
        return Robolectric.buildActivity(activity, startedFor(activity)).setup();
    }

    private static void okLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String pref(String key) {
        return Utils.getFromPreferences(RuntimeEnvironment.getApplication(), key);
    }

    private static int prefInt(String key, int intForm) {
        return Utils.getFromPreferences(RuntimeEnvironment.getApplication(), key, intForm);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown yet; an AlertDialog keeps its message in the
        // android.R.id.message view.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void expectDialog(String message) throws Exception {
        // Dialogs often follow a backend answer, so this waits for the text instead of reading it
        // once.
        waitFor(() -> message.equals(dialogText()));
    }
}
