/*
 * Base activity for the app's screens, giving them shared dialogs, a keyboard helper, fragment
 * replacement, locale setup and dynamic-link capture. It keeps at most one alert dialog and one
 * choose dialog, each with a freshly inflated binding, and a new show replaces the stored
 * reference. So each dismiss method closes only the latest dialog and does nothing if none was
 * ever shown. The many alias methods all forward to three builders: showAlertDialog,
 * showChooseDialog and showLoadDialog. Which builder an alias reaches depends on its parameter
 * types. onCreate initialises preferences, applies the saved language and stores any dynamic-link
 * code in its own preference file.
 */
package BaseActivity

import SelvoVex.databinding.SelvoVexAlertDialogBinding
import SelvoVex.databinding.SelvoVexChooseDialogBinding
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding

import UtilService.UtilService

import android.app.Activity
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import dialog.ChooseDialog
import dialog.ShowDialogListener

import com.torvovik.tripforu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import preferences.AppPreferences
import setting.LocaleHolder

import java.util.ArrayList
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Only the most recent alert. Showing a second one before dismissing the first overwrites
     * this, and the first can then no longer be dismissed here.
     */
    lateinit var mAlertDiaLog: AlertDialog
    /**
     * Same single-reference rule as mAlertDiaLog, for choose dialogs.
     */
    lateinit var mChooseDiaLog: AlertDialog
    /**
     * This equals 1. It is a val rather than a const, but it still works as a when branch;
     * showAlertDialog uses it for the two-button layout.
     */
    val mDialogKind = MODE_DEFAULT + 1
    /**
     * Inflated again on every show, so its buttons belong to the latest dialog only.
     */
    lateinit var mAlertBinding: SelvoVexAlertDialogBinding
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
        // The flag value 0 passes no hide options.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only MODE_DEFAULT (one button) and mDialogKind (two buttons) build a dialog. Any other kind
     * inflates mAlertBinding but shows nothing and leaves mAlertDiaLog unchanged. The dialog cannot be
     * cancelled, and neither button closes it, so callers must call dismissAlertDialog.
     */
    fun showAlertDialog(
        dialogListener: ShowDialogListener,
        options: Int,
        message: String,
        negativeText: String?,
        positiveText: String?
    ) {
        // A new binding for every call, even for an options value that ends up showing nothing.
        mAlertBinding = SelvoVexAlertDialogBinding.inflate(layoutInflater)
        when (options) {
            MODE_DEFAULT -> {
                val mBuilderOffer =
                    MaterialAlertDialogBuilder(this, 0).setCancelable(false).setView(mAlertBinding.root)
                mAlertBinding.messageTextView.text = message
                mAlertBinding.primaryButton.visibility = View.GONE
                // In single-button mode the secondary button shows the positive text and reports
                // agreePlan, as the left button does.
                mAlertBinding.secondaryButton.text = positiveText
                mAlertDiaLog = mBuilderOffer.create()
                // Click listeners are attached after show. That still works, because the views
                // belong to the same binding.
                mAlertDiaLog.show()
                mAlertBinding.secondaryButton.setOnClickListener {
                    dialogListener.agreePlan()
                }
            }
            // Since mDialogKind is 1, passing 1 selects the two-button layout.
            mDialogKind -> {
                val mBuilderOffer =
                    MaterialAlertDialogBuilder(this, 0).setCancelable(false).setView(mAlertBinding.root)
                mAlertBinding.messageTextView.text = message
                mAlertBinding.primaryButton.text = negativeText
                mAlertBinding.secondaryButton.text = positiveText
                mAlertDiaLog = mBuilderOffer.create()
                mAlertDiaLog.show()
                // The left button, labelled negativeText, reports agreePlan. The right one,
                // labelled positiveText, reports notAgreePlan.
                mAlertBinding.primaryButton.setOnClickListener {
                    dialogListener.agreePlan()
                }
                mAlertBinding.secondaryButton.setOnClickListener {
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
        // A new binding for each dialog. The header and message are filled before the size switch,
        // so every size shows them.
        mChooseBinding = SelvoVexChooseDialogBinding.inflate(layoutInflater)
        val mBuilderOffer =
            MaterialAlertDialogBuilder(this, 0).setCancelable(true).setView(mChooseBinding.root)
        mChooseBinding.titleTextView.text = getString(R.string.remind_title)
        mChooseBinding.messageTextView.text = title

        // The value reported is the number of the button tapped, not the entry's index. For
        // example, in a seven-entry list the sixth entry is on button 7 and reports 7.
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
                // These listeners do not dismiss the dialog, so a chooser has to call
                // dismissChooseDialog itself.
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.onChoose(1)
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.onChoose(2)
                }
            }
            // Four entries: buttons 1 to 3 plus cancel. Dividers 1 to 3 and buttons 4, 5 and 7 are
            // hidden.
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
                    dialogListener.onChoose(1)
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.onChoose(2)
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.onChoose(3)
                }

            }
            // Five entries: buttons 1 to 4 plus cancel. Button 5, button 7 and dividers 2 and 3
            // are hidden.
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
                    dialogListener.onChoose(1)
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.onChoose(2)
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.onChoose(3)
                }
                mChooseBinding.choiceButton4.setOnClickListener {
                    dialogListener.onChoose(4)
                }

            }
            // Six entries: buttons 1 to 5 plus cancel. Only button 7 and divider 3 are hidden.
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
                    dialogListener.onChoose(1)
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.onChoose(2)
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.onChoose(3)
                }
                mChooseBinding.choiceButton4.setOnClickListener {
                    dialogListener.onChoose(4)
                }
                mChooseBinding.choiceButton5.setOnClickListener {
                    dialogListener.onChoose(5)
                }

            }

            else -> {
                // seven choices: button 7 sits above button 6, which always holds the last entry
                mChooseBinding.choiceButton1.text = choose[0]
                mChooseBinding.choiceButton2.text = choose[1]
                mChooseBinding.choiceButton3.text = choose[2]
                mChooseBinding.choiceButton4.text = choose[3]
                mChooseBinding.choiceButton5.text = choose[4]
                // The sixth entry goes on button 7, so it reports 7, not 6.
                mChooseBinding.choiceButton7.text = choose[5]
                mChooseBinding.choiceButton6.text = choose[6]
                mChooseBinding.choiceButton1.setOnClickListener {
                    dialogListener.onChoose(1)
                }
                mChooseBinding.choiceButton2.setOnClickListener {
                    dialogListener.onChoose(2)
                }
                mChooseBinding.choiceButton3.setOnClickListener {
                    dialogListener.onChoose(3)
                }
                mChooseBinding.choiceButton4.setOnClickListener {
                    dialogListener.onChoose(4)
                }
                mChooseBinding.choiceButton5.setOnClickListener {
                    dialogListener.onChoose(5)
                }
                mChooseBinding.choiceButton7.setOnClickListener {
                    dialogListener.onChoose(7)
                }

            }
        }

        // This is set after the when so cancel works for every size. The dialog is dismissed
        // before the listener hears about it. Back or an outside tap also closes the dialog, since
        // it is cancelable, but that path never calls cancel().
        mChooseBinding.choiceButton6.setOnClickListener {
            // The dialog closes before cancel() runs, so the listener sees it already gone.
            dismissChooseDialog()
            dialogListener.cancel()
        }

        // Created only after every listener is set, and it replaces the previous reference.
        mChooseDiaLog = mBuilderOffer.create()
        mChooseDiaLog.show()
    }

    fun showLoadDialog(message: String) {
        // The dialog is built and shown by UtilService, and cancelLoadingDialog and dismissDialog
        // close it through UtilService too.
        val binding = SelvoVexLoadAlertDialogBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(this, R.style.Load_Dialog_Style)
        UtilService.showLoadDialog(builder, binding, message)
    }

    // The names the screens call these dialogs by.
    val dialogType get() = mDialogKind
    /**
     * All four getters return mDialogKind, which is 1, the two-button kind.
     */
    val dialogId get() = mDialogKind
    val options get() = mDialogKind
    val chooseDialog get() = mDialogKind
    /**
     * Each of these forwards its kind unchanged. Passing MODE_DEFAULT gives one button and 1 gives
     * two.
     */
    fun showConfirmDialog(l: ShowDialogListener, kind: Int, m: String, n: String?, p: String?) = showAlertDialog(l, kind, m, n, p)
    fun showDialog(l: ShowDialogListener, kind: Int, m: String, n: String?, p: String?) = showAlertDialog(l, kind, m, n, p)
    fun showCopyDialog(l: ShowDialogListener, kind: Int, m: String, n: String?, p: String?) = showAlertDialog(l, kind, m, n, p)
    /**
     * Because it takes a ShowDialogListener, this overload of showChooseDialog builds an alert
     * dialog, not a choose dialog. Overload resolution goes by the listener type.
     */
    fun showChooseDialog(l: ShowDialogListener, kind: Int, m: String, n: String?, p: String?) = showAlertDialog(l, kind, m, n, p)
    /**
     * These take a ChooseDialog and an entry list, so they reach the button-list dialog.
     */
    fun showListDialog(l: ChooseDialog, title: String, choose: ArrayList<String>) = showChooseDialog(l, title, choose)
    fun sendEnterTextDialog(l: ChooseDialog, title: String, choose: ArrayList<String>) = showChooseDialog(l, title, choose)
    fun dismissConfirmDialog() = dismissAlertDialog()
    fun hideAlertDialog() = dismissAlertDialog()
    fun hideChooseDialog() = dismissChooseDialog()
    fun dismissLanguageDialog() = dismissChooseDialog()
    fun showLoadingDialog(message: String) = showLoadDialog(message)
    fun loadingDialog(message: String) = showLoadDialog(message)
    fun showProgress(message: String) = showLoadDialog(message)
    /**
     * Unlike showLoadDialog, this does not pass through a method of this class.
     */
    fun cancelLoadingDialog() = UtilService.dismissLoadDialog()
    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Closes whichever of the alert, choose and loading dialogs is showing. */
    fun dismissDialog() {
        // The alert and choose closes are each wrapped in a try, so a dialog that was never shown
        // does not stop the next step.
        dismissAlertDialog()
        dismissChooseDialog()
        UtilService.dismissLoadDialog()
    }

    fun fragmentReplace(containerId: Int, fragment: Fragment) {
        // commit() runs later, not immediately. It is not added to the back stack, so Back does
        // not undo the replacement.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /** Applies the LANGUAGE preference to this screen's resources. */
    fun updateLanguage() {
        // An empty default means nothing is saved yet. Only Locale.TAIWAN ("zh_TW") and
        // Locale.JAPAN ("ja_JP") are recognised; anything else falls back to TAIWAN.
        val localeCode: String? = AppPreferences.preferences!!.getString("LANGUAGE", "")
        // For example, "ja_JP" selects JAPAN, while an empty or unknown code selects TAIWAN.
        LocaleHolder.locale =
            if (localeCode == Locale.TAIWAN.toString()
            ) Locale.TAIWAN
            else if (localeCode == Locale.JAPAN.toString()
            ) Locale.JAPAN
            else Locale.TAIWAN
        val resources = resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        // The locale is only set when a configuration exists. updateConfiguration still runs
        // either way.
        if (configuration != null) {
            configuration.locale = LocaleHolder.locale
        }
        // This applies the chosen locale to this activity's resources, so strings resolved
        // afterwards use that language.
        resources.updateConfiguration(configuration, displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which may restore fragments that read the preferences.
        AppPreferences.init(this)
        // The preferences are ready before this call, so fragments restored during it can read
        // them.
        super.onCreate(savedInstanceState)

        //切換語言
        updateLanguage()

        //動態連結
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    // This only runs when the launch intent carried a dynamic link.
                    val deepLink: Uri = pendingDynamicLinkData.link!!
                    // A single path segment cannot hold "/", so the link encodes it as "__". For
                    // example, a last segment of "ab__cd" becomes "ab/cd".
                    val code: String =
                        deepLink.getLastPathSegment()!!.replace("__".toRegex(), "/")
                    // The decoded code is logged at debug level.
                    Log.d("onSuccess: ", code)
                    val prefs: SharedPreferences
                    val editor: SharedPreferences.Editor
                    // The code is kept in its own preference file under "CODE", and each new link
                    // overwrites the previous one. apply() writes in the background.
                    prefs = getSharedPreferences("CODE_PREFERENCE", MODE_PRIVATE)
                    editor = prefs.edit()
                    editor.putString("CODE", code)
                    // Under CODE_PREFERENCE, the key "CODE" always holds the code from the latest
                    // link.
                    editor.apply()
                }
            }
            .addOnFailureListener(this) { e -> }

    }

    companion object {
        /**
         * 0 selects the single-button alert layout, and mDialogKind (0 + 1) selects the two-button
         * layout.
         */
        const val MODE_DEFAULT = 0
        const val DEFAULT_VALUE = 0
    }
}
