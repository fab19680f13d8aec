/*
 * Gives fragments the app's loading dialog, built from the Load_Dialog_Style theme and the load
 * binding, plus short toasts. Every alias forwards to showLoading, hideLoading or showMessage.
 */
package com.torvovik.tripforu.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torvovik.tripforu.R;

import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;
import UtilService.UtilService;

/**
 * Base of the older version's fragments: the app's loading dialog (UtilService's, one at a time;
 * showLoading and showProgressDialog open it, hideLoading, hideProgress and dismissProgressDialog
 * close it) and messages as toasts.
 */
public class TripForUBaseFragment extends Fragment {

    /**
     * requireContext and getLayoutInflater need an attached fragment, so this may only be called
     * while attached.
     */
    public void showLoading(String message) {
        UtilService.showLoadDialog(new MaterialAlertDialogBuilder(requireContext(), R.style.Load_Dialog_Style),
                SelvoVexLoadAlertDialogBinding.inflate(getLayoutInflater()), message);
    }

    public void hideLoading() {
        UtilService.dismissLoadDialog();
    }

    public void showProgressDialog(String message) { showLoading(message); }

    public void dismissProgressDialog() { hideLoading(); }

    public void hideProgress() { hideLoading(); }

    /**
     * getContext is null after detach, so messages belong only to an attached fragment.
     */
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showErrorToast(String message) { showMessage(message); }
}
