/*
 * Holds typed references to the views of the payment card layout, so callers reach the text
 * fields, spinners, pay button and progress bar directly. The static inflate and bind entry points
 * pass the activity_payment_card layout to DataBindingUtil, which returns a concrete subclass.
 * That subclass fills the final fields through the protected constructor. The overloads without a
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent().
 */
package com.seltaria.app.locals.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

/**
 * Abstract because instances only come from DataBindingUtil, which builds the concrete subclass
 * tied to the layout; callers keep using this type.
 */
public abstract class ActivityPaymentCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText address;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatEditText creditCardNo;
    @NonNull
    public final AppCompatEditText cvvCvc;
    @NonNull
    public final AppCompatEditText email;
    @NonNull
    public final AppCompatEditText fullName;
    @NonNull
    public final AppCompatEditText holderName;
    /**
     * The TextInputLayout fields do not always share a name with the edit text they precede in the
     * Impl's id table: inputLayoutName comes before fullName, and inputLayoutNoCard comes before
     * noOfCards.
     */
    @NonNull
    public final TextInputLayout inputLayoutAddress;
    @NonNull
    public final TextInputLayout inputLayoutCreditCardNo;
    @NonNull
    public final TextInputLayout inputLayoutCvv;
    @NonNull
    public final TextInputLayout inputLayoutEmail;
    @NonNull
    public final TextInputLayout inputLayoutHolderName;
    @NonNull
    public final TextInputLayout inputLayoutName;
    @NonNull
    public final TextInputLayout inputLayoutNoCard;
    @NonNull
    public final TextInputLayout inputLayoutOrganisation;
    @NonNull
    public final TextInputLayout inputLayoutPhone;
    @NonNull
    public final TextInputLayout inputLayoutTotalAmount;
    /**
     * Month and year are Spinners with no TextInputLayout of their own, unlike the other card
     * inputs that follow inputLayoutCreditCardNo.
     */
    @NonNull
    public final Spinner month;
    @NonNull
    public final AppCompatEditText noOfCards;
    @NonNull
    public final AppCompatEditText organisation;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatEditText phone;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatEditText totalAmount;
    @NonNull
    public final Spinner year;

    /**
     * Parameters follow the field order, and many share the type AppCompatEditText or
     * TextInputLayout. A subclass that swaps two such arguments still compiles but wires the wrong
     * view into a field, so any added parameter must keep the subclass call aligned.
     */
    protected ActivityPaymentCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatEditText address
        , AppBarLayout appBarLayout
        , AppCompatEditText creditCardNo
        , AppCompatEditText cvvCvc
        , AppCompatEditText email
        , AppCompatEditText fullName
        , AppCompatEditText holderName
        , TextInputLayout inputLayoutAddress
        , TextInputLayout inputLayoutCreditCardNo
        , TextInputLayout inputLayoutCvv
        , TextInputLayout inputLayoutEmail
        , TextInputLayout inputLayoutHolderName
        , TextInputLayout inputLayoutName
        , TextInputLayout inputLayoutNoCard
        , TextInputLayout inputLayoutOrganisation
        , TextInputLayout inputLayoutPhone
        , TextInputLayout inputLayoutTotalAmount
        , Spinner month
        , AppCompatEditText noOfCards
        , AppCompatEditText organisation
        , AppCompatButton payButton
        , AppCompatEditText phone
        , ProgressBar progressBar
        , ScrollView scrollView
        , Toolbar toolbar
        , AppCompatEditText totalAmount
        , Spinner year
    ) {
        // Must run first, because the parent needs the root and the observed-field count before
        // the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.appBarLayout = appBarLayout;
        this.creditCardNo = creditCardNo;
        this.cvvCvc = cvvCvc;
        this.email = email;
        this.fullName = fullName;
        this.holderName = holderName;
        this.inputLayoutAddress = inputLayoutAddress;
        this.inputLayoutCreditCardNo = inputLayoutCreditCardNo;
        this.inputLayoutCvv = inputLayoutCvv;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutHolderName = inputLayoutHolderName;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutNoCard = inputLayoutNoCard;
        this.inputLayoutOrganisation = inputLayoutOrganisation;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputLayoutTotalAmount = inputLayoutTotalAmount;
        this.month = month;
        this.noOfCards = noOfCards;
        this.organisation = organisation;
        this.payButton = payButton;
        this.phone = phone;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.totalAmount = totalAmount;
        this.year = year;
    }

    /**
     * Same as the four-argument overload, with the default binding component.
     */
    @NonNull
    public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With it false, root only
        // serves to inflate and the caller attaches getRoot() itself.
        return android.databinding.DataBindingUtil.<ActivityPaymentCardBinding>inflate(inflater, com.seltaria.app.locals.R.layout.activity_payment_card, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned tree is never attached; the caller must
        // add getRoot() to a hierarchy.
        return android.databinding.DataBindingUtil.<ActivityPaymentCardBinding>inflate(inflater, com.seltaria.app.locals.R.layout.activity_payment_card, null, false, bindingComponent);
    }
    /**
     * For a view tree that is already inflated, such as one set by setContentView, using the
     * default component.
     */
    public static ActivityPaymentCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds by the activity_payment_card layout id, and the cast relies on the view having
        // been inflated from that layout.
        return (ActivityPaymentCardBinding)bind(bindingComponent, view, com.seltaria.app.locals.R.layout.activity_payment_card);
    }
}
