/*
 * Static helpers with no instance state except the busStack set and the one preferences file. The
 * preference helpers write through SharedPreferences edits and read back through getAll(), so a
 * key can be read in either string or int form whatever type stored it. The dialog helpers either
 * show at once or return a builder the caller must show. showPasscodeAlertDialog ties a dialog to
 * an Otto Bus: it posts a request, listens for the response only while shown, and unregisters on
 * dismiss. The busStack methods let screens record that they have already registered on the bus.
 */
package com.seltaria.app.locals.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seltaria.app.locals.Events.GetCatagory.GetCatagoryRequest;
import com.seltaria.app.locals.Events.unlockCategory.UnLockCatagoryRequest;
import com.seltaria.app.locals.Events.unlockCategory.UnLockCatagoryResponse;
import com.seltaria.app.locals.Models.Catagory.Category;
import com.seltaria.app.locals.Models.UnLockCatagoryRequestModel;
import com.seltaria.app.locals.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared helpers: logging, toasts and dialogs, preferences, resources, network checks and the
 * "bus stack" of class names already registered on the bus.
 */
public class Utils {

    /**
     * Every preference read and write below goes through this one file name.
     */
    private static final String PREFS_NAME = "mobileteer_prefs";

    /**
     * Simple class names of the objects that registered on the bus once and must not register
     * again (Otto refuses a second register of the same object). Cleared on logout.
     */
    private static final Set<String> busStack = new HashSet<>();

    /**
     * The context is not used; the message goes to logcat at debug level.
     */
    public static void Logger(Context context, String tag, String message) {
        Log.d(tag, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Form checks and server messages: a dialog with the message and OK.
     */
    public static void showError(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * HTTP errors (ResponseError's reason, e.g. "Unauthorized"), shown like showError.
     */
    public static void showErrorResponse(Context context, String errorMessage) {
        // Same dialog as showError; kept separate only so callers can route HTTP errors through
        // it.
        showError(context, errorMessage);
    }

    /**
     * Not cancelable; the caller's listener on OK decides what closes. The caller shows it.
     */
    public static AlertDialog.Builder showMessageOKForCloseActivity(String message, Context context, DialogInterface.OnClickListener okListener) {
        // Nothing is shown here; the caller must call show() on the returned builder.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.txt_ok, okListener);
    }

    /**
     * Yes / No question after a payment; the caller shows it.
     */
    public static AlertDialog.Builder showMessagePaymentSuccessful(String message, Context context, DialogInterface.OnClickListener yesListener,
                                                                   DialogInterface.OnClickListener noListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_button_yes, yesListener)
                .setNegativeButton(R.string.alert_button_no, noListener);
    }

    /*CATEGORY UNLOCK DIALOG*/

    /**
     * Asks a logged-in user for the 10-digit code of a locked category and posts
     * UnLockCatagoryRequest on the given bus. While the dialog is open it listens for the answer:
     * success toasts the message, reloads the categories and closes the dialog; failure shows the
     * server message on the code field.
     */
    public static void showPasscodeAlertDialog(final Activity activity, final Category category, final Bus bus) {
        String title = "To unlock this category, enter 10 digit pin on front of \"" + category.getCategoryName() + "\" Discount Card.";
        AlertDialog.Builder builder;
        // The custom dialog style is applied only from Lollipop on; older versions get the default
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        View view = activity.getLayoutInflater().inflate(R.layout.lock_confimation_dialog, null);
        final EditText codeField = (EditText) view.findViewById(R.id.tv_my_textview);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialogTitle);
        codeField.setHint("Enter 10 digit code");
        dialogTitle.setText(title);
        // The positive button gets its listener in onShow, so a tap does not close the dialog
        // before the answer arrives.
        builder.setPositiveButton(R.string.send, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setView(view);
        // create() rather than show(), so the show and dismiss listeners are in place before the
        // dialog appears.
        final AlertDialog alertDialog = builder.create();

        // Otto finds the handler by its @Subscribe annotation, so this anonymous object is the
        // thing registered and unregistered on the bus.
        final Object unlockListener = new Object() {
            @Subscribe
            public void onUnlockCategory(UnLockCatagoryResponse response) {
                // The server message is toasted on every answer; status 1 counts as success, and
                // anything else leaves the dialog open for another try.
                Toast.makeText(activity, response.getLogOutMain().getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getLogOutMain().getStatus() == 1) {
                    // The unlock is reflected by posting a fresh category request to the bus.
                    bus.post(new GetCatagoryRequest());
                    alertDialog.dismiss();
                } else {
                    codeField.setError(response.getLogOutMain().getMessage());
                }
            }
        };

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Registering on show and unregistering on dismiss keeps the listener on the bus
                // only while this dialog is on screen.
                bus.register(unlockListener);
                // The button exists only once the dialog is shown, which is why its listener is
                // set here and not on the builder.
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty or all-space entry is refused here; whether the code is
                        // right is decided by the server's answer.
                        if (!codeField.getText().toString().trim().isEmpty()) {
                            UnLockCatagoryRequestModel model = new UnLockCatagoryRequestModel();
                            // The category id is held as text and parsed to the int the request
                            // model takes.
                            model.setCategoryId(Integer.parseInt(category.getCategoryId()));
                            model.setCode(codeField.getText().toString().trim());
                            bus.post(new UnLockCatagoryRequest(model));
                        } else {
                            codeField.setError("Enter 10 digit code");
                        }
                    }
                });
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismiss, whether from Cancel, the back key or a successful unlock.
                bus.unregister(unlockListener);
            }
        });
        alertDialog.show();
    }

    /*PREFERENCES*/

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToPreferences(Context context, String key, String value) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveToPreferences(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * String form: the stored value as text, whichever form saved it (phone_number is saved both
     * as text and as the int 0); "" when the key was never saved.
     */
    public static String getFromPreferences(Context context, String key) {
        // Reading through getAll() avoids the ClassCastException getString would throw on a key
        // saved as an int. Example: a key saved with the int overload as 5 reads back as "5".
        Object value = getPreferences(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Int form: the stored int. The third argument only selects this form, it is no default: a key
     * never saved reads as 0, so a guest (no user_id) counts as logged out wherever callers test
     * user_id > 0, and unset noti_status / user_type read as off / not an e-mail user.
     */
    public static int getFromPreferences(Context context, String key, int intForm) {
        Object value = getPreferences(context).getAll().get(key);
        // A value saved as text is not parsed: a key saved as the string "5" is not an Integer and
        // reads as 0.
        return value instanceof Integer ? (Integer) value : 0;
    }

    /*RESOURCES AND VIEWS*/

    public static Drawable setDrawable(Context context, int drawableId) {
        // Same as getColor below in pattern: it resolves the resource for the context's theme
        // through ContextCompat.
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int setColorMethod(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Example: 16 dp on a screen with density 2.0 gives 32 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void setTextViewUnderline(TextView textView) {
        // OR-ing the flag keeps any paint flags the view already had.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static boolean emailValidator(String email) {
        // The whole string must match, so extra text before or after an address fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*NETWORK*/

    /**
     * True when a network is connected; otherwise toasts that there is no connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (isNetworkAvailableWithOutToast(context)) {
            return true;
        }
        showToast(context, "No internet connection.");
        return false;
    }

    public static boolean isNetworkAvailableWithOutToast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which the null test
        // covers.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /*BUS STACK*/

    public static void putInBusStack(String name) {
        // A set, so recording the same name twice keeps one entry.
        busStack.add(name);
    }

    public static boolean getFromBusStackIfAvaliable(String name) {
        // Callers check this before registering so the same screen class does not register a
        // second time.
        return busStack.contains(name);
    }

    public static void clearBusStackTotally() {
        // After this, every screen that registers next will be seen as new and register again.
        busStack.clear();
    }
}
