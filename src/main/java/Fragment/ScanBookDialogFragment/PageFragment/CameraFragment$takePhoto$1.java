/*
 * Receives the outcome of one photo capture into a known file for the camera page. When the save
 * succeeds, it unbinds the camera, shows a loading dialog and runs ML Kit text recognition on the
 * saved file. The recognition result is handed to an ActionDispatcher for the fragment on the main
 * thread, and a failure goes to MultiTypeCallback.KIND_2. When the capture fails, it only closes
 * the loading dialog.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;

import UtilService.UtilService;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.torvovik.tripforu.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptions;

import app.itinerary2.ActionDispatcher;

import java.io.File;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import app.ui2.MultiTypeCallback;

public final class CameraFragment$takePhoto$1 implements ImageCapture.OnImageSavedCallback {
    /**
     * The file the capture writes to; recognition later reads this same file.
     */
    public final File file;
    public final CameraFragment cameraFragment;

    public CameraFragment$takePhoto$1(File file, CameraFragment cameraFragment) {
        this.file = file;
        this.cameraFragment = cameraFragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onImageSaved(@NotNull ImageCapture.OutputFileResults output) {
        // Built from the capture target rather than from the output results, so it is the path
        // this callback was created with.
        Uri fromFile = Uri.fromFile(this.file);
        ProcessCameraProvider processCameraProvider = this.cameraFragment.cameraProvider;
        // cameraProvider stays null until the provider future completes; unbinding is skipped in
        // that case.
        if (processCameraProvider != null) {
            processCameraProvider.unbindAll();
        }
        // A new recognizer client is created for each saved photo.
        TextRecognizer textRecognizer = TextRecognition.getClient(new TextRecognizerOptions.Builder().build());
        SelvoVexLoadAlertDialogBinding inflate = SelvoVexLoadAlertDialogBinding.inflate(this.cameraFragment.getLayoutInflater());
        MaterialAlertDialogBuilder customStyleDialog = new MaterialAlertDialogBuilder(this.cameraFragment.requireContext(), R.style.Load_Dialog_Style);
        UtilService utilService = UtilService.INSTANCE;
        String loadingMessage = this.cameraFragment.getString(R.string.dialog_loading_message);
        // Shown before recognition starts, so it stays up while the asynchronous work runs.
        UtilService.showLoadDialog(customStyleDialog, inflate, loadingMessage);
        fromFile.toString();
        // Exceptions thrown while building the task close the loading dialog.
        try {
            // fromFilePath throws IOException when the file cannot be read, and the catch below
            // handles it.
            InputImage inputImage = InputImage.fromFilePath(this.cameraFragment.requireContext(), fromFile);
            Task<Text> task = textRecognizer.process(inputImage);
            CameraFragment fragment = this.cameraFragment;
            ActionDispatcher successListener = new ActionDispatcher(fragment, 5);
            // Both listeners run on the main thread, so they can touch the fragment's views.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            task.addOnFailureListener(executor, MultiTypeCallback.KIND_2);
        } catch (Exception e) {
            UtilService.dismissLoadDialog();
        }
    }

    @Override
    public void onError(@NotNull ImageCaptureException exc) {
        UtilService utilService = UtilService.INSTANCE;
        // This path shows no dialog and starts no recognition.
        UtilService.dismissLoadDialog();
        exc.getMessage();
    }
}
