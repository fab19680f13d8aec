/*
 * Routes three unrelated callbacks through one object: a camera permission result for the gallery
 * dialog, a Play services task success (a dynamic link or ML Kit recognised text), and a toolbar
 * click on the profile settings screen. Each callback casts the shared target to the type it
 * expects. An instance therefore only works for callbacks matching the object it was built with,
 * and a mismatch throws ClassCastException. Only onSuccess reads kind.
 */
package app.itinerary2;

import Activity.UserProFileSettingActivity.UserProFileSettingActivity;
import Activity.UserProFileSettingActivity.UserProFileSettingViewModel;

import BaseActivity.BaseActivity;

import JalraDex.OpenView;

import Fragment.GalleryDialogFragment.GalleryDialogFragment;
import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;

import UtilService.UtilService;

import profile.SaveProfileTask;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;

import com.torvovik.tripforu.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.mlkit.vision.text.Text;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionDispatcher implements Toolbar.OnMenuItemClickListener, OnSuccessListener<Object>, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * The fragment or activity every callback acts on; its runtime type must match whichever
     * callback fires, since each one casts it unchecked.
     */
    public final Object target;
    /**
     * Selects the onSuccess branch, and with it the expected types of target and of the result
     * object.
     */
    public final int kind;

    public ActionDispatcher(Object fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        GalleryDialogFragment galleryDialogFragment = (GalleryDialogFragment) this.target;
        Object orDefault = map.getOrDefault("android.permission.CAMERA", Boolean.FALSE);
        if (((Boolean) orDefault).booleanValue()) {
            galleryDialogFragment.setupRecyclerView();
            galleryDialogFragment.loadGalleryImages();
            return;
        }
        galleryDialogFragment.requireActivity().onBackPressed();
    }

    @Override
    public void onSuccess(Object obj) {
        // Accumulator for recognised text; with no text blocks, an empty string reaches
        // stripNoise.
        String concat = "";
        // kind 2 opens a dynamic link, kind 4 searches the text recognised in the preview, and
        // every other kind searches the text recognised by the camera.
        switch (this.kind) {
            case 2:
                BaseActivity baseActivity = (BaseActivity) this.target;
                PendingDynamicLinkData pendingLinkData = (PendingDynamicLinkData) obj;
                if (pendingLinkData != null) {
                    Uri uri = pendingLinkData.getLink();
                    String valueOf = String.valueOf(uri);
                    // String.valueOf turns a null link into the text "null", so this guard skips
                    // both a missing link and an empty one.
                    if (valueOf.length() > 0 && !"null".equals(valueOf)) {
                        new OpenView(baseActivity).openActivity(valueOf);
                    }
                    String.valueOf(uri);
                    return;
                }
                return;
            case 4:
                PreViewDialogFragment preViewDialogFragment = (PreViewDialogFragment) this.target;
                Text textResult2 = (Text) obj;
                // Blocks are joined with no separator: blocks "Taipei" and "101" give "Taipei101".
                // A block whose text is null adds nothing.
                Iterator<Text.TextBlock> it2 = textResult2.getTextBlocks().iterator();
                while (it2.hasNext()) {
                    String blockText = it2.next().getText();
                    concat = concat + (blockText != null ? blockText : "");
                }
                String stripped2 = UtilService.stripNoise(concat);
                preViewDialogFragment.getSearchPoiViewModel().fetchSearchKeywordByTextViewData(stripped2);
                preViewDialogFragment.getSearchPoiViewModel().setZoomLevelStep(4);
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                Text textResult = (Text) obj;
                // Same joining as the preview branch, but the result feeds the camera fragment's
                // view model.
                Iterator<Text.TextBlock> it = textResult.getTextBlocks().iterator();
                while (it.hasNext()) {
                    String blockText = it.next().getText();
                    concat = concat + (blockText != null ? blockText : "");
                }
                String stripped = UtilService.stripNoise(concat);
                cameraFragment.getViewModel().fetchSearchKeywordByTextViewData(stripped);
                cameraFragment.getViewModel().setZoomLevelStep(4);
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        if (menuItem.getItemId() == R.id.right_button) {
            UserProFileSettingActivity userProFileSettingActivity = (UserProFileSettingActivity) this.target;
            if (!UtilService.EMAIL_PATTERN.matcher(userProFileSettingActivity.introduction).matches()) {
                // The duration 1 is Toast.LENGTH_LONG, as in the other toasts here.
                Toast.makeText(userProFileSettingActivity, userProFileSettingActivity.getResources().getString(R.string.email_fail_message), 1).show();
            } else {
                if (userProFileSettingActivity.nickname.length() > 0) {
                    UserProFileSettingViewModel viewModel = userProFileSettingActivity.getViewModel();
                    String str = userProFileSettingActivity.nickname;
                    String str2 = userProFileSettingActivity.introduction;
                    int i5 = userProFileSettingActivity.ageIndex;
                    int i6 = userProFileSettingActivity.genderIndex;
                    // The save runs as a coroutine in the view model's scope; the confirmation
                    // toast below appears right after launching, not after the save completes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProfileTask(viewModel, i6, i5, str2, str, null));
                    Toast.makeText(userProFileSettingActivity, "資料已保存完成，您可隨時離開此頁面", 1).show();
                } else {
                    Toast.makeText(userProFileSettingActivity, userProFileSettingActivity.getResources().getString(R.string.edit_text_fail_message), 1).show();
                }
            }
            handled = true;
        }
        return handled;
    }
}
