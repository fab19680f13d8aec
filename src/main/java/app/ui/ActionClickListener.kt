/*
 * Handles clicks for many unrelated screens through one View.OnClickListener, picking the action
 * from the integer kind given at construction. Each branch casts target to the type that kind
 * expects. Most branches either call a method on that target directly or open, close or rebuild a
 * fragment through its activity's fragment manager. Kind 1 and kind 4 start asynchronous work, a
 * dynamic link request and a coroutine, whose results are handled by other classes.
 */
package app.ui

import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.RegisterActivity.RegisterActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailDialogFragment

import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment
import Fragment.CameraDialogFragment.CameraDialogFragment
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import Fragment.GalleryDialogFragment.GalleryDialogFragment

import UtilService.UtilService

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import androidx.transition.TransitionManager

import com.torvovik.tripforu.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync

import kotlinx.coroutines.launch

import app.poiinfo.ModeChangeListener

import app.preview.travel.ShortLinkAction

import app.actions.MultiCallback

import app.poi.SearchMapStateListener

import app.valvovel.tasks.DialogRecyclerLambda

/**
 * kind 값에 따라 다른 동작을 수행하는 View.OnClickListener.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the result depends only on kind and target, which are both
     * fixed when the listener is created.
     */
    override fun onClick(view: View) {
        // Each branch casts target with as, so a target that does not match its kind throws
        // ClassCastException on the first click.
        when (kind) {
            // 0: PoiInfoAdapter -> ModeChangeListener.poiInfoHeaderAction(3)
            0 -> {
                val listener = target as ModeChangeListener
                listener.poiInfoHeaderAction(3)
            }
            // 1: PreViewValvoVelInfoActivity -> short dynamic link
            1 -> {
                val activity = target as PreViewValvoVelInfoActivity
                // The last link part is the activity's valvoVelId turned into text.
                val shortLink = UtilService.buildDynamicLink(
                    "preView",
                    "tsid",
                    activity.valvoVelId.toString()
                )
                val data = FirebaseDynamicLinks.getInstance()
                // The success callback runs on the main thread and passes the short link result to
                // MultiCallback with code 3. No failure listener is attached here, so a failed
                // request gives no feedback from this branch.
                data.shortLinkAsync(ShortLinkAction(shortLink))
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, MultiCallback(activity, 3))
            }
            // 2: RegisterActivity -> googleSignIn()
            2 -> {
                val registerActivity = target as RegisterActivity
                // auth is assigned on the activity before the sign-in intent is launched.
                registerActivity.auth = FirebaseAuth.getInstance()
                // The loading dialog opened here is never dismissed by this listener.
                registerActivity.showLoadingDialog(registerActivity.getString(R.string.dialog_loading_message))

                // requestIdToken asks Google Sign-In to return an ID token for the given client id
                // along with the account email.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(registerActivity.getString(R.string.firebase_google_login_id))
                    .requestEmail()
                    .build()
                val googleSignCli = GoogleSignIn.getClient(registerActivity, gso)
                val signInIntent = googleSignCli.signInIntent
                registerActivity.facebookLauncher.launch(signInIntent)
            }
            // 3: ValvoVelDetailActivity -> showEditDialog
            3 -> {
                val activity = target as ValvoVelDetailActivity
                // Users without edit rights get only a toast, and no dialog is opened.
                if (!activity.editable) {
                    Toast.makeText(activity, "您目前只有檢視的權限", Toast.LENGTH_LONG).show()
                } else {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val dialogFragment: Fragment = ValvoVelDetailDialogFragment()
                    val args = Bundle()
                    // toTalDay 0 and isAdd false open the detail dialog in its non-add mode.
                    args.putInt("toTalDay", 0)
                    args.putBoolean("isAdd", false)
                    dialogFragment.arguments = args
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // The fragment is placed in the activity's root content view. addToBackStack
                    // lets the Back key remove it again.
                    transaction.add(android.R.id.content, dialogFragment)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            // 4: ValvoVelDetailDialogFragment -> 背景任務
            4 -> {
                val fragment = target as ValvoVelDetailDialogFragment
                // When the fragment is in add mode the click does nothing.
                if (!fragment.isAdd) {
                    val activity = fragment.activity as ValvoVelDetailActivity
                    val poiList = fragment.valvoVelViewModel.scheduleDetailList
                    // The day is read from the first schedule entry, so the list must not be empty
                    // at this point.
                    val day = poiList[0].timeStamp
                    // The loading dialog is shown before the task starts. The task runs in the
                    // fragment's lifecycleScope and is cancelled if the fragment is destroyed.
                    activity.showLoadingDialog(fragment.getString(R.string.dialog_loading_message))
                    // 啟動背景任務
                    fragment.lifecycleScope.launch { DialogRecyclerLambda(fragment, day)() }
                }
            }
            // 5: ArticleSearchDialogFragment -> 關閉對話框
            5 -> {
                val fragment = target as ArticleSearchDialogFragment
                // If the fragment is detached, activity is null and every transaction step is
                // skipped, but the view model field below is still cleared.
                val activity = fragment.activity
                val fragmentManager = activity?.supportFragmentManager
                val transaction = fragmentManager?.beginTransaction()
                transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                // Removes the dialog held by the view model rather than this fragment, if it still
                // holds one. It is cleared afterwards so a later click does not remove the same
                // dialog twice.
                fragment.getSearchViewModel().articleSearchDialog?.let { transaction?.remove(it) }
                transaction?.commit()
                fragment.getSearchViewModel().articleSearchDialog = null
            }
            // 6: CameraDialogFragment -> 切換鏡頭
            6 -> {
                val fragment = target as CameraDialogFragment
                // 切換鏡頭方向
                fragment.cameraSelector = if (fragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    fragment.binding?.zoomSeekBar?.progress = 0
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    fragment.binding?.zoomSeekBar?.progress = 0
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                // startCamera is called after the field changes so it binds the newly chosen
                // camera.
                fragment.startCamera()
            }
            // 7: MelvoBexDialogFragment -> 隱藏時間選擇器並更新 adapter
            7 -> {
                val fragment = target as MelvoBexDialogFragment
                // The !! operators make this branch throw NullPointerException if binding or its
                // root view is missing.
                TransitionManager.go(
                    Scene.getSceneForLayout(
                        fragment.binding?.timePickerLayout!!,
                        fragment.binding?.root?.rootView?.id!!,
                        fragment.requireContext()
                    )
                )
                fragment.binding?.timePickerLayout?.visibility = View.GONE
                // The picker time is copied into the adapter's data, for example 14:30 gives
                // customHour 14 and customMinute 30. A missing picker gives 0.
                fragment.adapter?.poiData?.customHour = fragment.binding?.timePicker?.hour ?: 0
                fragment.adapter?.poiData?.customMinute = fragment.binding?.timePicker?.minute ?: 0
                // poiData is assigned to itself, which throws if it is null. After that, only the
                // row at position actionType is redrawn.
                fragment.adapter?.let { adapter ->
                    adapter.poiData = adapter.poiData!!
                    adapter.notifyItemChanged(fragment.actionType)
                }
            }
            // 8: GalleryDialogFragment
            8 -> {
                // requireActivity throws if the fragment is no longer attached.
                val fragment = target as GalleryDialogFragment
                // 返回上一頁
                fragment.requireActivity().onBackPressed()
            }
            // SearchMapStateListener.showWebSearchDialog()
            else -> {
                // Any kind outside 0 to 8, including negative values, lands here.
                val activity = target as SearchMapStateListener
                activity.showWebSearchDialog()
            }
        }
    }
}
