/*
 * Starts a keyword search when the enter key is pressed in the search field. It hides the keyboard
 * and clears the field's focus. Then, only if the view model's last keyword is not empty, it shows
 * a loading dialog and launches editViewSearchCoroutine in the fragment's lifecycle scope. Because
 * the coroutine runs in that scope, it is cancelled when the fragment's lifecycle is destroyed.
 * The zoom-level step is set to 4 right after the launch.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;
import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import UtilService.UtilService;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torvovik.tripforu.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchKeyListener implements View.OnKeyListener  {
    public final SearchPoiMapFragment fragment;

    public SearchKeyListener(SearchPoiMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        SearchPoiMapFragment fragment = this.fragment;

        // The enter key searches once, on its down event (its up event
        // would start the same search again, and the two would store their places twice).
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.hideKeyboard(fragment.requireActivity());
            SearchPoiMapFragmentBinding binding = fragment.getBinding();
            if (binding != null) {
                EditText searchEditText = binding.searchEditText;
                if (searchEditText != null) {
                    searchEditText.clearFocus();
                }
            }
            // With an empty keyword, the keyboard is still hidden but the method returns false, so
            // the key event goes on to the view's default handling.
            if (fragment.getViewModelDelegate().getLastKeyword().length() > 0) {
                SelvoVexLoadAlertDialogBinding dialogBinding = SelvoVexLoadAlertDialogBinding.inflate(fragment.getLayoutInflater());
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.Load_Dialog_Style);
                String message = fragment.getString(R.string.dialog_loading_message);
                // The loading dialog is shown before the search starts, so it is already visible
                // while the search runs.
                UtilService.showLoadDialog(builder, dialogBinding, message);
                // launch does not wait for the search to finish. The lambda only forwards the
                // fragment and the coroutine's continuation to the search function.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> EditViewSearchCoroutineKt.editViewSearchCoroutine(fragment, continuation));
                // The results are drawn as places, as after the other searches.
                fragment.getViewModelDelegate().setZoomLevelStep(4);
                keyEvent.toString();
                // Returning true consumes the down event, so the field does not also insert a
                // newline.
                return true;
            }
        }
        // Other keys, and an enter key whose keyword is empty, are not consumed.
        return false;
    }

}
