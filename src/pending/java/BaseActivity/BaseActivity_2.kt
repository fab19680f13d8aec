package BaseActivity

import SelvoVex.databinding.SelvoVexAlertDialogBinding
import SelvoVex.databinding.SelvoVexChooseDialogBinding
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding

import UtilService.UtilService_2

import android.app.Activity
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import dialog.ChooseDialog
import dialog.ShowDialogListener

import com.torvovik.tripforu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import setting.AppPreferences
import setting.LocaleHolder

import java.util.ArrayList
import java.util.Locale

open class BaseActivity_2 : AppCompatActivity() {
    lateinit var mAlertDiaLog: AlertDialog
    lateinit var mChooseDiaLog: AlertDialog
    /**
     * This equals 1. It is a val rather than a const, but it still works as a when branch;
     * showAlertDialog uses it for the two-button layout.
     */
    val mDialogKind = MODE_DEFAULT + 1
    lateinit var mBinding: SelvoVexAlertDialogBinding
    lateinit var mChooseBinding: SelvoVexChooseDialogBinding

    /**
     * Touching this lateinit before any choose dialog was shown throws
     * UninitializedPropertyAccessException. The catch turns that case into a no-op.
     */
    fun dismissChooseDialog() {
        try {
            mChooseDiaLog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Same guard as dismissChooseDialog: dismissing before any alert was shown does nothing.
     */
    fun dismissAlertDialog() {
        try {
            mAlertDiaLog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, a new View stands in so there is always a receiver for the token
        // lookup.
        val view = activity.currentFocus ?: View(activity)
        val imm =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only MODE_DEFAULT (one button) and mDialogKind (two buttons) build a dialog. Any other kind
     * inflates mBinding but shows nothing and leaves mAlertDiaLog unchanged. The dialog cannot be
     * cancelled, and neither button closes it, so callers must call dismissAlertDialog.
     */
    fun showAlertDialog(
        dialogListener: ShowDialogListener,
        dialogKind: Int,
        message: String,
        agree: String?,
        not: String?
    ) {
        mBinding = SelvoVexAlertDialogBinding.inflate(layoutInflater)
        when (dialogKind) {
            MODE_DEFAULT -> {
                val mBuilderOffer =
                    MaterialAlertDialogBuilder(this, 0).setCancelable(false).setView(mBinding.root)
                mBinding.messageTextView.text = message
                mBinding.primaryButton.visibility = View.GONE
                // In single-button mode the secondary button shows the not text, yet it reports
                // agreePlan.
                mBinding.secondaryButton.text = not
                mAlertDiaLog = mBuilderOffer.create()
                mAlertDiaLog.show()
                mBinding.secondaryButton.setOnClickListener {
                    dialogListener.agreePlan()
                }
            }
            mDialogKind -> {
                val mBuilderOffer =
                    MaterialAlertDialogBuilder(this, 0).setCancelable(false).setView(mBinding.root)
                mBinding.messageTextView.text = message
                mBinding.primaryButton.text = agree
                mBinding.secondaryButton.text = not
                mAlertDiaLog = mBuilderOffer.create()
                mAlertDiaLog.show()
                mBinding.primaryButton.setOnClickListener {
                    dialogListener.agreePlan()
                }
                mBinding.secondaryButton.setOnClickListener {
                    dialogListener.notAgreePlan()
                }
            }
        }

    }

    /**
     * title is shown in the message view, and the header is always remind_title. Sizes 3 to 6 are
     * handled explicitly. Any other size falls to the seven-button branch, which reads indices 0
     * to 6. Fewer than 3 entries throws IndexOutOfBoundsException, and entries past the seventh
     * are ignored.
     */
    fun showChooseDialog(
        dialogListener: ChooseDialog,
        title: String,
        choose: ArrayList<String>
    ) {
        mChooseBinding = SelvoVexChooseDialogBinding.inflate(layoutInflater)
        val mBuilderOffer =
            MaterialAlertDialogBuilder(this, 0).setCancelable(true).setView(mChooseBinding.root)
        mChooseBinding.titleTextView.text = getString(R.string.remind_title)
        mChooseBinding.messageTextView.text = title

        when (choose.size) {
            3 -> {
                mChooseBinding.choiceButton1.text = choose[0]
                mChooseBinding.choiceButton2.text = choose[1]
                // Button 6 always takes the last entry, whatever the size, and acts as the cancel
                // button.
                mChooseBinding.choiceButton6.text = choose[2]
                mChooseBinding.choiceButton3.visibility = View.GONE
                // Each hidden button's divider is hidden with it so no stray separator lines
                // remain. From size 4 up, divider0 stays visible.
                mChooseBinding.divider0.visibility = View.GONE
                mChooseBinding.choiceButton4.visibility = View.GONE
                mChooseBinding.divider1.visibility = View.GONE
                mChooseBinding.choiceButton5.visibility = View.GONE
                mChooseBinding.divider2.visibility = View.GONE
                mChooseBinding.choiceButton7.visibility = View.GONE
                mChooseBinding.divider3.visibility = View.GONE
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.choose3()
                }
            }
            4 -> {
                mChooseBinding.choiceButton1.text = choose[0]
                mChooseBinding.choiceButton2.text = choose[1]
                mChooseBinding.choiceButton3.text = choose[2]
                mChooseBinding.choiceButton6.text = choose[3]
                mChooseBinding.choiceButton4.visibility = View.GONE
                mChooseBinding.choiceButton5.visibility = View.GONE
                mChooseBinding.divider1.visibility = View.GONE
                mChooseBinding.divider2.visibility = View.GONE
                mChooseBinding.divider3.visibility = View.GONE
                mChooseBinding.choiceButton7.visibility = View.GONE
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.choose2()
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.choose3()
                }

            }
            5 -> {
                mChooseBinding.choiceButton1.text = choose[0]
                mChooseBinding.choiceButton2.text = choose[1]
                mChooseBinding.choiceButton3.text = choose[2]
                mChooseBinding.choiceButton4.text = choose[3]
                mChooseBinding.choiceButton6.text = choose[4]
                mChooseBinding.choiceButton5.visibility = View.GONE
                mChooseBinding.divider2.visibility = View.GONE
                mChooseBinding.divider3.visibility = View.GONE
                mChooseBinding.choiceButton7.visibility = View.GONE
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.choose2()
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.choose4()
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.choose2()
                }
                mChooseBinding.choiceButton4.setOnClickListener {
                    dialogListener.choose3()
                }

            }
            6 -> {
                mChooseBinding.choiceButton1.text = choose[0]
                mChooseBinding.choiceButton2.text = choose[1]
                mChooseBinding.choiceButton3.text = choose[2]
                mChooseBinding.choiceButton4.text = choose[3]
                mChooseBinding.choiceButton5.text = choose[4]
                mChooseBinding.choiceButton6.text = choose[5]
                mChooseBinding.divider3.visibility = View.GONE
                mChooseBinding.choiceButton7.visibility = View.GONE
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.choose4()
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton4.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton5.setOnClickListener {
                    dialogListener.choose1()
                }

            }

            else -> {
                // seven choices: button 7 sits above button 6, which always holds the last entry
                mChooseBinding.choiceButton1.text = choose[0]
                mChooseBinding.choiceButton2.text = choose[1]
                mChooseBinding.choiceButton3.text = choose[2]
                mChooseBinding.choiceButton4.text = choose[3]
                mChooseBinding.choiceButton5.text = choose[4]
                mChooseBinding.choiceButton7.text = choose[5]
                mChooseBinding.choiceButton6.text = choose[6]
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.choose2()
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.choose3()
                }
                mChooseBinding.choiceButton4.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton5.setOnClickListener {
                    dialogListener.choose1()
                }
                mChooseBinding.choiceButton7.setOnClickListener {
                    dialogListener.choose1()
                }

            }
        }

        // This is set after the when so cancel works for every size. The dialog is dismissed
        // before the listener hears about it. Back or an outside tap also closes the dialog, since
        // it is cancelable, but that path never calls cancel().
        mChooseBinding.choiceButton6.setOnClickListener {
            dismissChooseDialog()
            dialogListener.cancel()
        }

        mChooseDiaLog = mBuilderOffer.create()
        mChooseDiaLog.show()
    }

    fun showLoadDialog(message: String) {
        val binding = SelvoVexLoadAlertDialogBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(this, R.style.Load_Dialog_Style)
        UtilService_2.showLoadDialog(builder, binding, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //切換語言
        AppPreferences.preferences = getSharedPreferences("SETTING_PREFERENCE", MODE_PRIVATE)
        // An empty default means nothing is saved yet. Only Locale.TAIWAN ("zh_TW") and
        // Locale.JAPAN ("ja_JP") are recognised; anything else falls back to TAIWAN.
        val localeCode: String? = AppPreferences.preferences!!.getString("LANGUAGE", "")
        LocaleHolder.locale =
            if (localeCode == Locale.TAIWAN.toString()
            ) Locale.TAIWAN
            else if (localeCode == Locale.JAPAN.toString()
            ) Locale.JAPAN
            else Locale.TAIWAN
        val resources = resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (configuration != null) {
            configuration.locale = LocaleHolder.locale
        }
        // This applies the chosen locale to this activity's resources, so strings resolved
        // afterwards use that language.
        resources.updateConfiguration(configuration, displayMetrics)

        //動態連結
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val deepLink: Uri = pendingDynamicLinkData.link!!
                    // A single path segment cannot hold "/", so the link encodes it as "__". For
                    // example, a last segment of "ab__cd" becomes "ab/cd".
                    val code: String =
                        deepLink.getLastPathSegment()!!.replace("__".toRegex(), "/")
                    Log.d("onSuccess: ", code)
                    val prefs: SharedPreferences
                    val editor: SharedPreferences.Editor
                    // The code is kept in its own preference file under "CODE", and each new link
                    // overwrites the previous one. apply() writes in the background.
                    prefs = getSharedPreferences("CODE_PREFERENCE", MODE_PRIVATE)
                    editor = prefs.edit()
                    editor.putString("CODE", code)
                    editor.apply()
                }
            }
            .addOnFailureListener(this) { e -> }

    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
