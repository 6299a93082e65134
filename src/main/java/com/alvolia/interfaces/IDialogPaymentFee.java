/*
 * Payment-fee callbacks: one takes a click flag with a LoadingButton, the other takes nothing.
 */
package com.alvolia.interfaces;

import com.dx.dxloadingbutton.lib.LoadingButton;

public interface IDialogPaymentFee {
    void paymentFee(boolean isClickEvent, LoadingButton loadingButton);

    void getDuePaymentFee();
}
