/*
 * Collects buyer and card details for a card order, prices the order from the number of cards,
 * turns the card into a Stripe token and posts the token and form data as a PostReqForPayment on
 * the Otto bus. Text watchers check fields as they change and reprice the order when the card
 * count changes. Pay runs checkValidations, which either shows the error for the first bad field
 * or calls sendPayment; Stripe's callback then calls sendTokenToServer, and the reply arrives in
 * getPaymentResponse. While the progress bar is visible it also marks a payment in progress, which
 * blocks back and up navigation. Subclasses change the transaction type by overriding
 * transactionType.
 */
package com.seltaria.app.locals;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.seltaria.app.locals.Models.Payments.PaymentUserData;
import com.seltaria.app.locals.Models.Payments.PostReqForPayment;
import com.seltaria.app.locals.Models.Payments.ResponseReqForPayment;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.seltaria.app.locals.databinding.ActivityPaymentCardBinding;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityOrderCard extends AppCompatActivity {

    private Bus mBus;
    ActivityPaymentCardBinding binding;

    /**
     * Filled in onCreate and bound to the spinners; sendPayment parses the selected items as the
     * card's expiry month and year.
     */
    List<String> months = new ArrayList<>();
    List<String> years = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_card);
        setSupportActionBar(binding.toolbar);
        // The activity is registered here because getBus in this class does not register. Without
        // this call, getPaymentResponse would never receive results. onDestroy unregisters it.
        getBus().register(this);
        getSupportActionBar().setTitle(getResources().getString(R.string.order_card));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.payButton.setOnClickListener((v) -> {
            checkValidations();
        });
        binding.fullName.addTextChangedListener(new MyTextWatcher(binding.fullName));
        binding.organisation.addTextChangedListener(new MyTextWatcher(binding.organisation));
        binding.email.addTextChangedListener(new MyTextWatcher(binding.email));
        binding.phone.addTextChangedListener(new MyTextWatcher(binding.phone));
        binding.creditCardNo.addTextChangedListener(new MyTextWatcher(binding.creditCardNo));

        binding.noOfCards.addTextChangedListener(new MyTextWatcher(binding.noOfCards));
        binding.address.addTextChangedListener(new MyTextWatcher(binding.address));
        binding.holderName.addTextChangedListener(new MyTextWatcher(binding.holderName));
        binding.cvvCvc.addTextChangedListener(new MyTextWatcher(binding.cvvCvc));
        // Pay starts disabled, and calculateAmount is what enables it once the card count is
        // valid.
        binding.payButton.setEnabled(false);
        // The total is for display only; it is set to black so the disabled field stays readable.
        binding.totalAmount.setClickable(false);
        binding.totalAmount.setEnabled(false);
        binding.totalAmount.setTextColor(Color.BLACK);

        // Months 1 to 12 as plain numbers with no leading zero.
        for (int i = 1; i < 13; i++) {
            months.add(String.valueOf(i));
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // For a current year Y the list runs from Y to Y+50 inclusive.
        for (int i = year; i < (year + 51); i++) {
            years.add(String.valueOf(i));
        }
        setSpinner(months, binding.month);
        setSpinner(years, binding.year);

        // The card-count watcher is already attached, so this runs calculateAmount. One card gives
        // a base of 20.0 plus 0.9, so the total shows "20.90" and Pay is enabled before the user
        // types anything.
        binding.noOfCards.setText("1");

        // Prefilled values also fire their watchers, which turn error display off for these
        // non-empty fields.
        if (!Utils.getFromPreferences(this, "user_name").trim().isEmpty()) {
            binding.fullName.setText(Utils.getFromPreferences(this, "user_name"));
        }

        if (!Utils.getFromPreferences(this, "phone_number").trim().isEmpty()) {
            binding.phone.setText(Utils.getFromPreferences(this, "phone_number"));
        }
        if (!Utils.getFromPreferences(this, "email_id").trim().isEmpty()) {
            binding.email.setText(Utils.getFromPreferences(this, "email_id"));
        }
    }

    /**
     * The same adapter setup serves both the month and year spinners, whatever the variable name
     * says.
     */
    private void setSpinner(List<String> items, Spinner spinner) {
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        spinner.setAdapter(yearAdapter);
    }

    /**
     * Fields are checked in a fixed order and only the first failure is reported. For example,
     * with an empty name and an empty phone, only the name error is shown. The card count fails
     * only when it is blank or exactly "0".
     */
    private void checkValidations() {
        if (binding.fullName.getText().toString().trim().isEmpty()) {
            validateField(binding.fullName, binding.inputLayoutName, "Full name can't be empty.");
        } else if (binding.organisation.getText().toString().trim().isEmpty()) {
            validateField(binding.organisation, binding.inputLayoutOrganisation, "Student/Organization name can't be empty.");
        } else if (binding.email.getText().toString().trim().isEmpty()) {
            // Both email branches call validateEmail, which runs the same tests again to pick the
            // matching message.
            validateEmail();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText()).matches()) {
            validateEmail();
        } else if (binding.phone.getText().toString().trim().isEmpty()) {
            validateField(binding.phone, binding.inputLayoutPhone, "Phone number can't be empty.");
        } else if (binding.noOfCards.getText().toString().trim().isEmpty() || binding.noOfCards.getText().toString().equals("0")) {
            validateField(binding.noOfCards, binding.inputLayoutNoCard, "Enter valid no. of cards.");
        } else if (binding.address.getText().toString().trim().isEmpty()) {
            validateField(binding.address, binding.inputLayoutAddress, "Address can't be empty.");
        } else if (binding.creditCardNo.getText().toString().trim().isEmpty()) {
            validateField(binding.creditCardNo, binding.inputLayoutCreditCardNo, "Credit Card number can't be empty.");
        } else if (binding.cvvCvc.getText().toString().trim().isEmpty()) {
            validateField(binding.cvvCvc, binding.inputLayoutCvv, "CVV/CVC can't be empty.");
        } else if (binding.holderName.getText().toString().trim().isEmpty()) {
            validateField(binding.holderName, binding.inputLayoutHolderName, "Credit holder name can't be empty.");
        } else {
            sendPayment();
        }
    }

    /**
     * Shared by checkValidations and the text watchers. Non-empty text turns the layout's error
     * display off, and empty text focuses the layout and sets the message.
     */
    private void validateField(EditText editText, TextInputLayout inputLayout, String errorMessage) {
        if (editText.getText().toString().trim().isEmpty()) {
            inputLayout.requestFocus();
            inputLayout.setError(errorMessage);
        } else {
            inputLayout.setErrorEnabled(false);
        }
    }

    private void validateEmail() {
        if (binding.email.getText().toString().trim().isEmpty()) {
            binding.inputLayoutEmail.requestFocus();
            binding.inputLayoutEmail.setError("Email can't be empty.");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText()).matches()) {
            binding.inputLayoutEmail.requestFocus();
            binding.inputLayoutEmail.setError("Invalid Email address");
        } else {
            binding.inputLayoutEmail.setErrorEnabled(false);
        }
    }

    /**
     * Prices each card at 20.0 and adds 4.5 percent of that base. For example, 3 cards give 60.0 +
     * 2.7, so the total shows "62.70" and the button shows "Pay $62.70".
     */
    private void calculateAmount() {
        if (!binding.noOfCards.getText().toString().trim().isEmpty() && !binding.noOfCards.getText().toString().equals("0")) {
            float cardAmount = Float.parseFloat(binding.noOfCards.getText().toString());
            double dValue = cardAmount * 20.0;
            double gst = (dValue / 100) * 4.5;
            // This formatted text is read back in sendTokenToServer, so the server receives
            // exactly the displayed amount, with a decimal point whatever the device's locale.
            String totalAmount = String.format(Locale.US, "%.02f", dValue + gst);
            binding.totalAmount.setText(totalAmount);
            binding.payButton.setText(String.format("Pay $%s", totalAmount));
            binding.payButton.setEnabled(true);
            binding.payButton.setClickable(true);
        } else {
            // A blank or "0" count clears the total and puts the plain Pay label back, with the
            // button disabled.
            binding.totalAmount.setText("");
            binding.payButton.setEnabled(false);
            binding.payButton.setText(getResources().getString(R.string.pay));
        }
    }

    private void sendPayment() {
        Utils.hideKeyboard(this);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Only number, month, year and CVV go into the Card object; the holder name is checked but
        // not passed to Stripe.
        Card card = new Card(
                binding.creditCardNo.getText().toString(),
                Integer.valueOf(Integer.parseInt(binding.month.getSelectedItem().toString())),
                Integer.valueOf(Integer.parseInt(binding.year.getSelectedItem().toString())),
                binding.cvvCvc.getText().toString());

        // Pay is disabled before the token request so that a second tap cannot start a second
        // charge; onError enables it again.
        binding.payButton.setEnabled(false);
        binding.payButton.setClickable(false);
        Stripe stripe = new Stripe(this, getResources().getString(R.string.stripe_live_key));
        stripe.createToken(
                card,
                new TokenCallback() {
                    @Override
                    public void onSuccess(Token token) {
                        // On success the progress bar stays visible, and only getPaymentResponse
                        // hides it, so back stays blocked until the server replies.
                        sendTokenToServer(token);
                    }

                    @Override
                    public void onError(Exception error) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.payButton.setEnabled(true);
                        binding.payButton.setClickable(true);
                        Toast.makeText(getApplicationContext(),
                                error.getLocalizedMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * The values sent are the form text as displayed, including the card count as a string and the
     * formatted total.
     */
    private void sendTokenToServer(Token token) {
        PaymentUserData paymentUserData = new PaymentUserData();
        paymentUserData.setEmail(binding.email.getText().toString());
        paymentUserData.setFullName(binding.fullName.getText().toString());
        paymentUserData.setMailingAddress(binding.address.getText().toString());
        paymentUserData.setNumberCards(binding.noOfCards.getText().toString());
        paymentUserData.setStudentOrganization(binding.organisation.getText().toString());
        paymentUserData.setStripeToken(token.getId());
        paymentUserData.setPhone(binding.phone.getText().toString());
        paymentUserData.setTotalAmount(binding.totalAmount.getText().toString());
        paymentUserData.setTransactionType(transactionType());
        getBus().post(new PostReqForPayment(paymentUserData));
    }

    /**
     * Transaction type sent with the payment: "2" orders cards; ActivityPurchaseCard sends "1".
     */
    protected String transactionType() {
        return "2";
    }

    /**
     * Unlike ActivityOfferList, this getter does not register the activity.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // While a payment is in progress, up shows a toast and keeps the screen open; the
            // event counts as handled either way.
            if (binding.progressBar.getVisibility() == View.GONE) {
                onBackPressed();
            } else {
                Toast.makeText(this, "Payment transaction is still in progress.", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void getPaymentResponse(ResponseReqForPayment responseReqForPayment) {
        if (responseReqForPayment != null) {
            // Status 1 counts as success. Pay is enabled again and the dialog is shown only when
            // there is a message and the activity is not finishing.
            if (responseReqForPayment.getPaymentResponse().getStatus() == 1) {
                binding.payButton.setEnabled(true);
                binding.payButton.setClickable(true);
                binding.progressBar.setVisibility(View.GONE);
                if (responseReqForPayment.getPaymentResponse().getMessage() != null) {
                    if (!isFinishing()) {
                        ActivityOrderCard activityOrderCard = this;
                        // The first listener restarts this activity from its own intent with both
                        // animations suppressed, which gives a fresh form. The second listener
                        // just closes the screen.
                        Utils.showMessagePaymentSuccessful(responseReqForPayment.getPaymentResponse().getMessage() + "\nDo you want to do another transaction?",
                                this, (dialog, which) -> {
                                    dialog.dismiss();
                                    activityOrderCard.finish();
                                    activityOrderCard.overridePendingTransition(0, 0);
                                    activityOrderCard.startActivity(activityOrderCard.getIntent());
                                    activityOrderCard.overridePendingTransition(0, 0);
                                }, (dialog, which) -> {
                                    dialog.cancel();
                                    activityOrderCard.finish();
                                }).show();
                    }
                }
            } else {
                // For any other status Pay stays disabled. Changing the card count runs
                // calculateAmount, which enables it and makes it clickable again.
                binding.payButton.setEnabled(false);
                binding.payButton.setClickable(false);
                binding.progressBar.setVisibility(View.GONE);
                if (responseReqForPayment.getPaymentResponse().getMessage() != null && !isFinishing())
                    Utils.showError(this, responseReqForPayment.getPaymentResponse().getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The same in-progress guard as the up button, so a running payment cannot be left through
        // back either.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "Payment transaction is still in progress.", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * One watcher is attached per field and chooses what to run from the view id. Only the card
     * count triggers pricing; every other field triggers validation alone.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.full_name:
                    validateField(binding.fullName, binding.inputLayoutName, "Full name can't be empty.");
                    break;
                case R.id.organisation:
                    validateField(binding.organisation, binding.inputLayoutOrganisation, "Student/Organization name can't be empty.");
                    break;
                case R.id.email:
                    validateEmail();
                    break;
                case R.id.phone:
                    validateField(binding.phone, binding.inputLayoutPhone, "Phone number can't be empty.");
                    break;
                case R.id.no_of_cards:
                    calculateAmount();
                    break;
                case R.id.address:
                    validateField(binding.address, binding.inputLayoutAddress, "Address can't be empty.");
                    break;
                case R.id.credit_card_no:
                    validateField(binding.creditCardNo, binding.inputLayoutCreditCardNo, "Credit Card number can't be empty.");
                    break;
                case R.id.cvv_cvc:
                    validateField(binding.cvvCvc, binding.inputLayoutCvv, "CVV/CVC can't be empty.");
                    break;
                case R.id.holder_name:
                    validateField(binding.holderName, binding.inputLayoutHolderName, "Credit holder name can't be empty.");
                    break;
            }
        }
    }
}
