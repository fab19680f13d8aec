package background.tasks;

import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryFragment;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment;
import Activity.PoiInfoActivity.Adapter.PoiInfoAdapter;
import Activity.PoiInfoActivity.PoiInfoActivity;
import Activity.RegisterActivity.RegisterActivity;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity;

import Fragment.CameraDialogFragment.CameraDialogFragment;

import SelvoVex.databinding.PoiInfoActivityBinding;

import UtilService.UtilService;

import checks.CaptureResultChecker;
import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;
import dialog.EmailFailClickListener;
import dialog.LoginFailClickListener;
import download.FileDownloadTask;
import links.DynamicLinkResult;
import logging.CameraLogger;
import maps.MapController;
import messaging.TopicSubscriber;
import ml.ModelFiles;
import ml.ModelLoader;
import ml.NeuralModel;
import ml.Tensor;
import outline.StringBuilderHelper;
import qrcode.QrCodeEncoder;
import source.DataSource;
import work.BackgroundWork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.torvovik.tripforu.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves many callback interfaces. Each method chooses its behaviour by kind and casts
 * target to the type that kind expects, so a mismatched pair fails with ClassCastException on the
 * first call.
 */
public final class CallbackDispatcher implements AsyncFunction, TabLayoutMediator.TabConfigurationStrategy, MapController.Callback, Toolbar.OnMenuItemClickListener, OnSuccessListener,
        ActivityResultCallback, CallbackToFutureAdapter.Resolver, FileDownloadTask.Callback, BackgroundWork.Task, Deferred.DeferredHandler, ImageReaderProxy.OnImageAvailableListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 completes a future with the newest image. Any other kind drains queued images into
     * the reader held in target.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        switch (kind) {
            case 0:
                {
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) target;
                    ImageCapture.Defaults defaults = ImageCapture.I;
                    try {
                        androidx.camera.core.g_2 image = imageReader.acquireLatestImage();
                        if (image != null) {
                            // set returns false when the future is already done or cancelled, so
                            // the image is closed here to keep it from leaking.
                            if (!completer.set(image)) {
                                image.close();
                            }
                        } else {
                            // A null image still completes the future, as a failure, so waiters
                            // never hang.
                            completer.setException(new IllegalStateException("Unable to acquire image"));
                        }
                    } catch (IllegalStateException e) {
                        completer.setException(e);
                    }
                    return;
                }
            default:
                {
                    androidx.camera.core.i_2 reader = (androidx.camera.core.i_2) target;
                    Object lock;
                    lock = reader.a;
                    // All draining happens under reader.a, and nothing is acquired while reader.d
                    // is true.
                    synchronized (lock) {
                        if (!reader.d) {
                            int acquired = 0;
                            androidx.camera.core.g_2 image;
                            do {
                                image = null;
                                try {
                                    try {
                                        image = imageReader.acquireNextImage();
                                        if (image == null) {
                                            // In a do-while, continue jumps to the loop condition,
                                            // and image is null there, so a null or failing
                                            // acquire ends the drain instead of retrying.
                                            continue;
                                        }
                                    } catch (IllegalStateException e) {
                                        CameraLogger.isLoggable("MetadataImageReader", 3);
                                        continue;
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                                // At most getMaxImages images are taken per callback. Each is
                                // stored in reader.i, and reader.j runs after every single
                                // insertion.
                                acquired++;
                                reader.i.put(image.g0().c(), image);
                                reader.j();
                            } while (image != null && acquired < imageReader.getMaxImages());
                            return;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Kind 0 waits for a capture result only when the input is TRUE. Other kinds ignore the input
     * and return camera.k.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    androidx.camera.camera2.internal.d_2.c_2 pipeline = (androidx.camera.camera2.internal.d_2.c_2) target;
                    // Unboxing a null input throws NullPointerException.
                    Boolean required = (Boolean) obj;
                    Objects.requireNonNull(pipeline);
                    ListenableFuture future;
                    if (required) {
                        // pipeline.f is the wait timeout, and CaptureResultHandler can overwrite
                        // it between requests.
                        long timeout = pipeline.f;
                        CaptureResultChecker checker = new CaptureResultChecker(pipeline, 4);
                        androidx.camera.camera2.internal.d_2.e_2 listener = new androidx.camera.camera2.internal.d_2.e_2(timeout,
                                checker);
                        pipeline.c.b.a.add(listener);
                        future = listener.b;
                    } else {
                        // FALSE resolves at once with null.
                        future = Futures.immediateFuture(null);
                    }
                    return future;
                }
            default:
                {
                    androidx.camera.core.d_2 camera = (androidx.camera.core.d_2) target;
                    Void unused = (Void) obj;
                    ProcessCameraProvider provider = ProcessCameraProvider.g;
                    return camera.k;
                }
        }
    }

    /**
     * Kind 4 handles a LINE login result for RegisterActivity. Other kinds handle a camera
     * permission request map.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 4:
                {
                    RegisterActivity activity = (RegisterActivity) target;
                    ActivityResult result = (ActivityResult) obj;
                    int classInit = RegisterActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent data = result.getData();
                    LineApiResponseCode internalError = LineApiResponseCode.INTERNAL_ERROR;
                    LineLoginResult loginResult;
                    // A missing intent or a missing result extra becomes an INTERNAL_ERROR result,
                    // so the code below always has a non-null result.
                    if (data == null) {
                        loginResult = new LineLoginResult(internalError, new LineApiError(-1, "Callback intent is null"));
                    } else {
                        loginResult = (LineLoginResult) data.getParcelableExtra("authentication_result");
                        if (loginResult == null) {
                            loginResult = new LineLoginResult(internalError,
                                    new LineApiError(-1, "Authentication result is not found."));
                        }
                    }
                    // Ordinals 0 and 1 are the first two LineApiResponseCode constants, and
                    // reordering that enum changes which branch runs. Ordinal 1 shows no dialog
                    // and only dismisses loading.
                    int ordinal = loginResult.getResponseCode().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Every other code shows the failure dialog. Loading is dismissed here
                            // and again at the end of the method.
                            LoginFailClickListener listener = new LoginFailClickListener(activity);
                            String string = activity.getString(R.string.login_fail_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_fail_message)");
                            activity.showAlertDialog(listener, 0, string, null, activity.getString(R.string.ok_title));
                            loginResult.getErrorData().toString();
                            UtilService utilService = UtilService.INSTANCE;
                            UtilService.dismissLoading();
                        }
                    } else {
                        LineCredential credential = loginResult.getLineCredential();
                        // A successful result without a credential or ID token throws here.
                        Intrinsics.checkNotNull(credential);
                        // The access token string is checked for null but not kept.
                        Intrinsics.checkNotNullExpressionValue(credential.getAccessToken().getTokenString(), "result.lineCredential!!.accessToken.tokenString");
                        LineIdToken idToken = loginResult.getLineIdToken();
                        Intrinsics.checkNotNull(idToken);
                        // String.valueOf turns a null email into the text "null", so the null case
                        // is tested on getEmail itself, and the length check catches an empty
                        // address.
                        String email = String.valueOf(idToken.getEmail());
                        if (idToken.getEmail() == null || email.length() <= 0) {
                            EmailFailClickListener listener = new EmailFailClickListener(activity);
                            String string = activity.getString(R.string.line_email_fail_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.line_email_fail_message)");
                            activity.showAlertDialog(listener, 0, string, null, activity.getString(R.string.ok_title));
                            // Returns before dismissLoading, so this path leaves the loading
                            // indicator up.
                            return;
                        }
                        activity.getViewModel().socialLogin(email, 3);
                    }
                    UtilService utilService = UtilService.INSTANCE;
                    UtilService.dismissLoading();
                    return;
                }
            default:
                {
                    CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) target;
                    Map map = (Map) obj;
                    int initialValue = CameraDialogFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(cameraDialogFragment, "this$0");
                    // An absent CAMERA key counts as denied.
                    Object orDefault = map.getOrDefault("android.permission.CAMERA", Boolean.FALSE);
                    Intrinsics.checkNotNullExpressionValue(orDefault, "permissions.getOrDefault…permission.CAMERA, false)");
                    if (((Boolean) orDefault).booleanValue()) {
                        // The camera is started before the view model is observed.
                        cameraDialogFragment.startCamera();
                        cameraDialogFragment.observeViewModel();
                    } else {
                        // Denial leaves the screen through back navigation.
                        cameraDialogFragment.requireActivity().onBackPressed();
                    }
                    return;
                }
        }
    }

    @Override
    public void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Objects.requireNonNull(proxy);
        Log.isLoggable("FirebaseCrashlytics", 3);
        proxy.availableComponent.set((NativeComponent) provider.get());
    }

    @Override
    public void onSuccess(Object obj) {
        int kind = this.kind;
        int i = 1;
        switch (kind) {
            case 3:
                {
                    PoiInfoActivity poiInfoActivity = (PoiInfoActivity) target;
                    DynamicLinkResult linkResult = (DynamicLinkResult) obj;
                    int classInit = PoiInfoActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(poiInfoActivity, "this$0");
                    UtilService utilService = UtilService.INSTANCE;
                    String shortLink = String.valueOf(linkResult.getShortLink());
                    // 1000 is the requested edge length. The pixel buffer below is sized from the
                    // returned matrix, not from this value.
                    QrCodeEncoder encoder = new QrCodeEncoder(shortLink, null, "TEXT_TYPE", 1000);
                    Object lock = ContextCompat.a;
                    encoder.foregroundColor = ContextCompat.Api23Impl.getColor(poiInfoActivity, R.color.goTravel_gray_color);
                    Bitmap bitmap;
                    if (encoder.encoded) {
                        try {
                            String contents = encoder.contents;
                            int index = 0;
                            String encoding;
                            // Switch to UTF-8 only when the text has characters beyond Latin-1
                            while (true) {
                                if (index >= contents.length()) {
                                    encoding = null;
                                    break;
                                }
                                if (contents.charAt(index) > '\u00ff') {
                                    encoding = "UTF-8";
                                    break;
                                }
                                index++;
                            }
                            EnumMap hints;
                            if (encoding != null) {
                                hints = new EnumMap<>(EncodeHintType.class);
                                ((AbstractMap) hints).put((Object) EncodeHintType.CHARACTER_SET, (Object) encoding);
                            } else {
                                // Null hints leave ZXing on its default character set.
                                hints = null;
                            }
                            MultiFormatWriter writer = new MultiFormatWriter();
                            String text = encoder.contents;
                            BarcodeFormat format = encoder.format;
                            int width;
                            int height = width = encoder.dimension;
                            BitMatrix matrix = writer.encode(text, format, width, height, hints);
                            int matrixWidth = matrix.getWidth();
                            int matrixHeight = matrix.getHeight();
                            // Pixels are row-major at index y * width + x, so a 1000 x 1000 matrix
                            // needs 1,000,000 ints.
                            int[] pixels = new int[matrixWidth * matrixHeight];
                            for (int y = 0; y < matrixHeight; y++) {
                                int rowOffset = y * matrixWidth;
                                for (int x = 0; x < matrixWidth; x++) {
                                    // -1 is 0xFFFFFFFF, opaque white in ARGB. Set modules take the
                                    // gray foreground color.
                                    pixels[rowOffset + x] = matrix.get(x, y) ? encoder.foregroundColor : -1;
                                }
                            }
                            bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
                            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
                        } catch (Exception e) {
                            // Any encoding failure leaves bitmap null, and the checkNotNull below
                            // then throws.
                            bitmap = null;
                        }
                    } else {
                        bitmap = null;
                    }
                    PoiInfoActivityBinding binding = poiInfoActivity.mBinding;
                    // This is a Kotlin lateinit check. The throw after it is never reached because
                    // the call always throws.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The item animator is removed before the update, so the rebind below is not
                    // animated.
                    binding.recyclerView.setItemAnimator(null);
                    PoiInfoAdapter adapter = poiInfoActivity.mPoiInfoAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPoiInfoAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNull(bitmap);
                    adapter.qrCodeBitmap = bitmap;
                    adapter.qrCodeLoading = false;
                    // Only item 0 is rebound.
                    adapter.notifyItemRangeChanged(0, 1);
                    return;
                }
            default:
                {
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                    TopicSubscriber subscriber = (TopicSubscriber) obj;
                    // A sync starts only when g.b() is true and the store holds a pending topic
                    // operation.
                    if (firebaseMessaging.g.b() && (subscriber.store.getNextTopicOperation() == null ? 0 : i) != 0) {
                        boolean scheduled;
                        // The flag is read under the subscriber lock, and a sync already scheduled
                        // or running is not started again.
                        synchronized (subscriber) {
                            scheduled = subscriber.syncScheduledOrRunning;
                        }
                        if (!scheduled) {
                            subscriber.syncWithDelaySeconds(0L);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ItineraryFragment itineraryFragment = (ItineraryFragment) target;
        int requestCode = ItineraryFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(itineraryFragment, "this$0");
        Context context = itineraryFragment.requireContext();
        // tabTitles holds string resource ids, one per tab position. A position beyond its size
        // throws.
        Object title = itineraryFragment.tabTitles.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "mTabLayoutTitle[position]");
        tab.setText(context.getString(((Number) title).intValue()));
    }

    @Override
    public void onComplete(File file) {
        List slaves = (List) target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        NeuralModel companion = NeuralModel.COMPANION;
        boolean crashing = CrashShieldHandler.isObjectCrashing(ModelFiles.class);
        int keyIndex = 0;
        HashMap weights;
        // Layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data
        parse: {
            if (!crashing) {
                try {
                    // On a file stream, available() gives the remaining byte count, so the whole
                    // file is read into memory at once.
                    InputStream stream = new FileInputStream(file);
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // A file shorter than 4 bytes, or shorter than the header length it declares,
                    // yields no weights.
                    if (available >= 4) {
                        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = headerBuffer.getInt();
                        // offset points to the first float byte. For example, a 20-byte header
                        // puts the data at byte 24.
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            String header = new String(bytes, 4, headerLength, Charsets.UTF_8);
                            JSONObject object = new JSONObject(header);
                            // names() is null for an empty header object. The resulting
                            // NullPointerException is caught and yields no weights.
                            JSONArray names = object.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int lastName = length - 1;
                            if (lastName >= 0) {
                                int index = 0;
                                while (true) {
                                    int next = index + 1;
                                    keys[index] = names.getString(index);
                                    if (next > lastName) {
                                        break;
                                    }
                                    index = next;
                                }
                            }
                            // Tensors are read in sorted key order, so the data section must
                            // follow that order, not the header's order.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int index = 0;
                            while (true) {
                                if (keyIndex >= length) {
                                    break parse;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = object.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                int lastDimension = dimensions - 1;
                                int count;
                                // A tensor's float count is the product of its dimensions: shape
                                // [3, 4] gives 12 floats, which is 48 bytes. An empty shape counts
                                // as one scalar.
                                if (lastDimension >= 0) {
                                    count = 1;
                                    while (true) {
                                        int next = index + 1;
                                        shape[index] = shapeArray.getInt(index);
                                        count *= shape[index];
                                        if (next > lastDimension) {
                                            break;
                                        }
                                        index = next;
                                    }
                                } else {
                                    count = 1;
                                }
                                // This is int arithmetic, so a shape whose byte size exceeds the
                                // int range wraps around.
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // A tensor that runs past the end of the file discards every
                                // tensor already read, not just this one.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, count);
                                weights.put(key, tensor);
                                // index is shared across keys and must restart at 0 for the next
                                // shape.
                                index = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {} catch (Throwable e) {
                    // Exceptions are swallowed and other throwables go to the crash shield. Both
                    // paths end with no weights.
                    CrashShieldHandler.handleThrowable(e, ModelFiles.class);
                }
            }
            // Every failure path reaches this line. Only the exit taken after all keys are read
            // skips it.
            weights = null;
        }
        HashMap renamed;
        rename: {
            mapped: {
                // Keys listed in WEIGHT_KEY_MAPPING are renamed, and all other keys keep their
                // file name.
                if (weights != null) {
                    renamed = new HashMap<>();
                    Map<String, String> mapping;
                    if (!CrashShieldHandler.isObjectCrashing(NeuralModel.class)) {
                        try {
                            mapping = NeuralModel.WEIGHT_KEY_MAPPING;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, NeuralModel.class);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (mapping.containsKey(entry.getKey())) {
                            key = mapping.get(entry.getKey());
                            // A key mapped to null abandons the whole rename, and the model is not
                            // built.
                            if (key == null) {
                                break mapped;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break rename;
                }
            }
            renamed = null;
        }
        NeuralModel model;
        if (renamed == null) {
            model = null;
        } else {
            model = null;
            try {
                // Constructor failures are swallowed and leave the model null.
                model = new NeuralModel(renamed, null);
            } catch (Exception e) {}
        }
        if (model != null) {
            for (ModelLoader.Task slave : (List<ModelLoader.Task>) slaves) {
                // The rule file name is built from useCase, an underscore, versionId and "_rule".
                String ruleFileName = StringBuilderHelper.appendAndToString(new StringBuilder().append(slave.useCase).append('_'), slave.versionId, "_rule");
                String ruleUri = slave.ruleUri;
                TaskCallbackDispatcher callback = new TaskCallbackDispatcher(slave, model, 4);
                File ruleFile = new File(ModelFiles.getDirectory(), ruleFileName);
                // The rule file is downloaded only when a URI exists and no local copy is present.
                // Otherwise the callback runs at once with the local file, which may not exist
                // when ruleUri is null.
                if (ruleUri != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUri, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.onComplete(ruleFile);
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 6:
                {
                    Camera2CameraControlImpl cameraControl = (Camera2CameraControlImpl) target;
                    cameraControl.c.execute(new CompleterRunnable(cameraControl, completer, 1));
                    return "updateSessionConfigAsync";
                }
            case 7:
                ((androidx.camera.camera2.internal.d_2.e_2) target).a = completer;
                return "waitFor3AResult";
            case 9:
                {
                    androidx.camera.camera2.interop.a_2 interopControl = (androidx.camera.camera2.interop.a_2) target;
                    interopControl.d.execute(new CompleterRunnable(interopControl, completer, 7));
                    return "addCaptureRequestOptions";
                }
            default:
                {
                    androidx.camera.core.j_2 reader = (androidx.camera.core.j_2) target;
                    synchronized (reader.a) {
                        reader.k = completer;
                        return "ProcessingImageReader-close";
                    }
                }
        }
    }

    @Override
    public Object execute() {
        return ((DataSource) this.target).load();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        UserProFlieFragment userProFlieFragment = (UserProFlieFragment) target;
        int defaultTabPosition = UserProFlieFragment.defaultTabPosition;
        Intrinsics.checkNotNullParameter(userProFlieFragment, "this$0");
        if (menuItem.getItemId() != R.id.right_button) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClass(userProFlieFragment.requireContext(), UserProFileSystemSettingActivity.class);
        userProFlieFragment.startActivity(intent);
        return true;
    }
}
