/*
 * Receives CameraX's result after a captured photo is saved to a given file. On success it stops
 * the camera, stores the file's URI in the activity-scoped view model that the camera fragment
 * also holds, and opens a preview fragment over the activity's content. On failure it only
 * dismisses the loading dialog. The success path reads the fragment's cameraProvider and viewModel
 * and calls requireActivity, so the fragment must still be attached when the callback fires.
 */
package Fragment.CameraDialogFragment;

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel;

import Fragment.PreViewDialogFragment.PreViewDialogFragment;

import UtilService.UtilService;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.camera.core.ImageCaptureException;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class CameraDialogFragment$takePhoto$1 implements ImageCapture.OnImageSavedCallback {
    public final File photoFile;
    public final CameraDialogFragment fragment;

    public CameraDialogFragment$takePhoto$1(File file, CameraDialogFragment cameraDialogFragment) {
        this.photoFile = file;
        this.fragment = cameraDialogFragment;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onImageSaved(@NotNull ImageCapture.OutputFileResults output) {
        Intrinsics.checkNotNullParameter(output, "output");
        // The URI is built from the file passed to the constructor, not read from output, so it is
        // a file-scheme URI for that path.
        Uri savedUri = Uri.fromFile(this.photoFile);
        ProcessCameraProvider cameraProvider = this.fragment.cameraProvider;
        if (cameraProvider != null) {
            // Unbinding every use case stops preview and capture; this is skipped if the provider
            // is still null.
            cameraProvider.unbindAll();
        }
        ((ValvoVelDetailViewModel) this.fragment.viewModel.getValue()).setSavedUri(savedUri.toString());
        FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment PreViewDialogFragment = new PreViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isScenBookType", 1);
        PreViewDialogFragment.setArguments(bundle);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, PreViewDialogFragment);
        // With the transaction on the back stack, Back removes the preview fragment again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onError(@NotNull ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        // Only the loading dialog is closed here; the camera stays bound, so the user can try
        // again.
        UtilService.dismissLoadDialog();
        exc.getMessage();
    }
}
