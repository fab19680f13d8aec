/*
 * Gives the dialog fragments one shared pair of loading actions, showLoading and hideLoading, plus
 * toast messages. Every other show or hide name is an alias that forwards to one of these, so
 * changing the pair changes all of them. The dialog is built from the Load_Dialog_Style theme and
 * the load binding, and UtilService shows and dismisses it.
 */
package com.torvovik.tripforu.fragment;

import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torvovik.tripforu.R;

import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;
import UtilService.UtilService;

/**
 * Base of the older version's dialog fragments: the app's loading dialog (UtilService's, one at a
 * time) under the names the dialogs call it by, and messages as toasts.
 */
public class TripForUBaseDialogFragment extends DialogFragment {

    /**
     * requireContext throws when the fragment is not attached, so this must only be called while
     * the dialog fragment is attached.
     */
    public void showLoading(String message) {
        UtilService.showLoadDialog(new MaterialAlertDialogBuilder(requireContext(), R.style.Load_Dialog_Style),
                SelvoVexLoadAlertDialogBinding.inflate(LayoutInflater.from(requireContext())), message);
    }

    /**
     * Every hide alias below ends here.
     */
    public void hideLoading() {
        UtilService.dismissLoadDialog();
    }

    /**
     * All the show aliases lead to showLoading, with the message passed through unchanged.
     */
    public void showProgressDialog(String message) { showLoading(message); }

    public void dismissProgressDialog() { hideLoading(); }

    public void showLoadingDialog(String message) { showLoading(message); }

    public void dismissLoadingDialog() { hideLoading(); }

    public void showProgress(String message) { showLoading(message); }

    public void hideProgress() { hideLoading(); }

    /** Closes the loading state when a favourite request has answered. */
    public void onFavoriteRequestDone() { hideLoading(); }

    /** Called once a dialog's views are filled: no loading goes on past that. */
    public void onViewsReady() { hideLoading(); }

    /**
     * getContext is null once the fragment is detached, so messages should be shown only while it
     * is attached.
     */
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) { showMessage(message); }

    public void showErrorToast(String message) { showMessage(message); }
}
