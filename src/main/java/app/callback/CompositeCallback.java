/*
 * Adapts one object to three callback interfaces, and each method casts the stored target to the
 * screen it serves. As a permission-result callback it starts a CameraFragment's camera when
 * camera access is granted. Otherwise it closes the scan dialog held in that fragment's view
 * model. As a dynamic-link success listener it shares the generated short link as plain text
 * through a chooser opened from a PoiInfoActivity. As a tab configuration strategy it labels the
 * first two tabs of a ScanBookDialogFragment.
 */
package app.callback;

import Activity.PoiInfoActivity.PoiInfoActivity;

import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment;

import app.MiscUtils;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvovik.tripforu.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// One class serving several callback interfaces; each casts target to its own screen.
public final class CompositeCallback implements ActivityResultCallback<Map<String, Boolean>>, TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<ShortDynamicLink> {
    /**
     * No method reads kind; each casts target to its own expected type, so target must match the
     * interface this instance is used through.
     */
    public final int kind;
    /**
     * The screen object given at construction. Nothing checks its type here, so a wrong type only
     * fails with ClassCastException when the callback fires.
     */
    public final Object target;

    public CompositeCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The granted path returns straight after starting the camera. The denied path removes the
     * dialog and clears the view model's reference, so both steps must stay together.
     */
    @Override
    public void onActivityResult(Map<String, Boolean> permissions) {
        CameraFragment cameraFragment = (CameraFragment) this.target;
        int i = CameraFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        Boolean defaultValue = Boolean.FALSE;
        // A result map without the CAMERA key yields false, so an absent entry is handled the same
        // as a denial.
        Object orDefault = permissions.getOrDefault("android.permission.CAMERA", defaultValue);
        Intrinsics.checkNotNullExpressionValue(orDefault, "permissions.getOrDefault…permission.CAMERA, false)");
        boolean granted = ((Boolean) orDefault).booleanValue();
        if (granted) {
            cameraFragment.startCamera();
            return;
        }
        FragmentManager manager = cameraFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(8194);
        ScanBookDialogFragment dialogFragment = cameraFragment.getViewModel().getScanBookDialog();
        // Throws if the view model holds no dialog, so the denied path needs the dialog to have
        // been stored before the permission request was launched.
        Intrinsics.checkNotNull(dialogFragment);
        transaction.remove(dialogFragment);
        transaction.commit();
        // Clearing the stored reference stops later code from reaching the dialog that this
        // transaction removes.
        cameraFragment.getViewModel().setScanBookDialog(null);
    }

    /**
     * Only the short link varies; the text before and after it is fixed. The null chooser title
     * leaves the system's default heading.
     */
    @Override
    public void onSuccess(ShortDynamicLink pgee) {
        final PoiInfoActivity activity = (PoiInfoActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND");
        share.putExtra("android.intent.extra.TEXT", MiscUtils.newBuilder("\u60a8\u7684\u597d\u53cb\u4f7f\u7528\u3010\u65c5\u884c\u8e64APP\u3011\u5411\u60a8\u63a8\u85a6\u4e86\u4ee5\u4e0b\u666f\u9ede\n")
                .append(pgee.getShortLink())
                .append("\n\u2728\u65c5\u884c\u8e64\u2728\uff0c\u548c\u4f60\u4e00\u8d77\u65c5\u884c\u7684\u597d\u670b\u53cb\uff5e")
                .toString());
        share.putExtra("android.intent.extra.TITLE", "SelvoVex\u65c5\u884c\u8e64");
        share.setType("text/plain");
        activity.startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        ScanBookDialogFragment dialogFragment = (ScanBookDialogFragment) this.target;
        int i2 = ScanBookDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // Tab positions other than 0 and 1 fall through and keep whatever text they already had.
        if (i == 0) {
            tab.setText(dialogFragment.getString(R.string.scan_book_camera));
        } else if (i == 1) {
            tab.setText(dialogFragment.getString(R.string.scan_book_photo));
        }
    }
}
