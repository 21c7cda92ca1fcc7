/*
 * Drives the two card-payment screens, ActivityOrderCard and ActivityPurchaseCard, which share
 * ActivityPaymentCardBinding, against the test backend and the Stripe test hook. Each test fills
 * the form, taps Pay, then polls until the progress bar hides, a toast or dialog appears, or the
 * backend records an order. Stripe.approveNextPaymentForTest must be armed before a tap for that
 * payment to go through. Without it the decline toast shows and no order is stored. order() and
 * successMessage() read the outcome from the backend's order list and from the latest alert
 * dialog.
 */
package com.seltaria.app.locals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltaria.app.locals.databinding.ActivityPaymentCardBinding;
import com.stripe.android.Stripe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PaymentTest extends AppTestBase {

    /**
     * Toast text expected whenever Pay is tapped with no approval armed.
     */
    private static final String DECLINED = "Your card was declined: the payment was not approved.";

    /** The bound form is prefilled; unapproved it stays unpaid; approved, the backend keeps the order and the success dialog shows. */
    @Test
    public void orderCardPaysOnceApproved() throws Exception {
        // signUp returns the new account's email, which keys the order lookup and must appear
        // prefilled in the form.
        String email = signUp();
        ActivityController<ActivityOrderCard> screen = Robolectric.buildActivity(ActivityOrderCard.class).setup();
        ActivityOrderCard activity = screen.get();
        ActivityPaymentCardBinding form = activity.binding;
        // The binding must hold the very views the activity shows, so edits made through form
        // reach the screen.
        assertSame(activity.findViewById(R.id.full_name), form.fullName);
        assertEquals("Order Card", activity.getSupportActionBar().getTitle());
        assertEquals("Test User", form.fullName.getText().toString());
        assertEquals(email, form.email.getText().toString());
        assertEquals("5551234567", form.phone.getText().toString());

        // Two cards and no approval armed: the tap must be declined, leave Pay enabled for a retry
        // and store no order.
        form.noOfCards.setText("2");
        fillCard(form);
        form.payButton.performClick();
        // The progress bar hiding marks the end of the payment attempt.
        waitFor(() -> form.progressBar.getVisibility() == View.GONE);
        assertEquals(DECLINED, ShadowToast.getTextOfLatestToast());
        assertTrue(form.payButton.isEnabled());
        assertNull(order(email));

        // A payment the backend refuses disables Pay until the card count changes; then it can be tapped again.
        form.noOfCards.setText("00");
        // Approval is armed here, yet the card-count check still stops the tap with a dialog
        // instead of an order.
        Stripe.approveNextPaymentForTest();
        form.payButton.performClick();
        waitFor(() -> "Enter the number of cards.".equals(latestDialogMessage()));
        // After that dialog Pay stays unclickable; setting the count back to 2 restores both
        // enabled and clickable.
        assertFalse(form.payButton.isClickable());
        form.noOfCards.setText("2");
        assertTrue(form.payButton.isEnabled() && form.payButton.isClickable());

        // Armed again right before the tap, so the payment that follows is approved.
        Stripe.approveNextPaymentForTest();
        form.payButton.performClick();
        // The order appearing on the backend is the signal that the approved payment has finished.
        waitFor(() -> order(email) != null);
        Map<String, String> order = order(email);
        assertEquals("2", order.get("transactionType"));
        // 2 cards x 20.00 = 40.00, plus 4.5 % (1.80), gives 41.80.
        assertEquals("41.80", order.get("totalAmount"));
        assertEquals("2", order.get("numberCards"));
        assertEquals("Campus Club", order.get("studentOrganization"));
        assertEquals("Payment successful. Your order of 2 cards for $41.80 has been placed.\nDo you want to do another transaction?",
                successMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the screen; once it is finishing the controller is closed and
        // the activity must have left the bus.
        waitFor(activity::isFinishing);
        screen.close();
        assertLeftBus(activity);
    }

    /** The home purchase card opens the same payment, sent as transaction type 1; "another" reopens the form. */
    @Test
    public void purchaseCardFromHomePaysWithTypeOne() throws Exception {
        String email = signUp();
        ActivityDashboard dashboard = openDashboard();
        // The dashboard's purchase tile starts ActivityPurchaseCard; the captured intent is
        // replayed to build that screen.
        dashboard.findViewById(R.id.purchase_card).performClick();
        Intent intent = nextStarted();
        assertEquals(ActivityPurchaseCard.class.getName(), intent.getComponent().getClassName());
        ActivityPurchaseCard activity = Robolectric.buildActivity(ActivityPurchaseCard.class, intent).setup().get();
        assertEquals("Purchase Card", activity.getSupportActionBar().getTitle());
        fillCard(activity.binding);
        Stripe.approveNextPaymentForTest();
        activity.binding.payButton.performClick();
        waitFor(() -> order(email) != null);
        assertEquals("1", order(email).get("transactionType"));
        // One card: 20.00 plus 4.5 % (0.90) gives 20.90, the same price rule as the order form.
        assertEquals("20.90", order(email).get("totalAmount"));
        assertTrue(successMessage().startsWith("Payment successful. Your order of 1 card for $20.90"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button finishes this screen and starts a fresh ActivityPurchaseCard.
        waitFor(activity::isFinishing);
        assertEquals(ActivityPurchaseCard.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rules: total = cards x 20.0 + 4.5 % (with a decimal point where the locale writes a comma), no cards no Pay; Pay checks the fields in form order, one error at a time. */
    @Test
    @Config(qualifiers = "de")
    public void orderFormPricesCardsAndChecksFieldsInOrder() throws Exception {
        ActivityOrderCard activity = Robolectric.buildActivity(ActivityOrderCard.class).setup().get();
        ActivityPaymentCardBinding form = activity.binding;
        // Opens at one card, 20.90; with 3 cards, 60.00 plus 2.70 gives 62.70, which the Pay label
        // repeats.
        assertEquals("20.90", form.totalAmount.getText().toString());
        form.noOfCards.setText("3");
        assertEquals("62.70", form.totalAmount.getText().toString());
        assertEquals("Pay $62.70", form.payButton.getText().toString());
        // Both zero and an empty count clear the total, drop the amount from the label and disable
        // Pay.
        for (String none : new String[]{"0", ""}) {
            form.noOfCards.setText(none);
            assertEquals("", form.totalAmount.getText().toString());
            assertEquals("Pay", form.payButton.getText().toString());
            assertFalse(form.payButton.isEnabled());
        }
        form.noOfCards.setText("10");
        // Ten cards: 200.00 plus 9.00 gives 209.00, still with two decimals.
        assertEquals("209.00", form.totalAmount.getText().toString());

        // A guest's form starts empty: each tap of Pay names the first field still wrong, and only it.
        TextInputLayout[] layouts = {form.inputLayoutName, form.inputLayoutOrganisation, form.inputLayoutEmail,
                form.inputLayoutEmail, form.inputLayoutPhone, form.inputLayoutAddress, form.inputLayoutCreditCardNo,
                form.inputLayoutCvv, form.inputLayoutHolderName};
        // The three arrays run in step: index i names the layout that must show errors[i] and the
        // field then set to values[i]. Email appears twice, first empty, then holding a value
        // without @, so its two errors come in turn.
        String[] errors = {"Full name can't be empty.", "Student/Organization name can't be empty.", "Email can't be empty.",
                "Invalid Email address", "Phone number can't be empty.", "Address can't be empty.",
                "Credit Card number can't be empty.", "CVV/CVC can't be empty.", "Credit holder name can't be empty."};
        EditText[] fields = {form.fullName, form.organisation, form.email, form.email, form.phone, form.address,
                form.creditCardNo, form.cvvCvc, form.holderName};
        String[] values = {"Ann Lee", "Campus Club", "ann-at-example", "ann@example.com", "5550001111", "1 Main St",
                "4242424242424242", "123", "Ann Lee"};
        form.year.setSelection(1);
        for (int i = 0; i < fields.length; i++) {
            form.payButton.performClick();
            assertEquals(errors[i], String.valueOf(layouts[i].getError()));
            // Every later layout must be clear, except the email layout at index 3 while it holds
            // the current error for index 2.
            for (int later = i + 1; later < layouts.length; later++) {
                if (layouts[later] != layouts[i]) {
                    assertNull(layouts[later].getError());
                }
            }
            // The field is corrected only after the check, so the next tap moves on to the next
            // field.
            fields[i].setText(values[i]);
        }
        // All fields are valid now: Pay starts the request and shows the progress bar, and with no
        // approval armed it ends in the decline toast.
        form.payButton.performClick();
        assertEquals(View.VISIBLE, form.progressBar.getVisibility());
        waitFor(() -> form.progressBar.getVisibility() == View.GONE);
        assertEquals(DECLINED, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills only what a signed-up user lacks; name, email and phone come prefilled from the
     * account.
     */
    private static void fillCard(ActivityPaymentCardBinding form) {
        form.organisation.setText("Campus Club");
        form.address.setText("1 Main St, Ann Arbor");
        form.creditCardNo.setText("4242424242424242");
        form.cvvCvc.setText("123");
        form.holderName.setText("Test User");
        form.year.setSelection(1);
    }

    /**
     * Scans the backend's orders for the first one whose email matches; null means no order yet,
     * which the tests poll on.
     */
    private static Map<String, String> order(String email) {
        for (Map<String, String> order : backend.orders()) {
            if (email.equals(order.get("email"))) {
                return order;
            }
        }
        return null;
    }

    /**
     * Polls until the latest dialog is a showing AlertDialog whose message starts with Payment, so
     * an earlier dialog such as the card-count one is never read as the result.
     */
    private static String successMessage() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Payment"));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
