/*
 * Shows the members who share the item identified by valvoVelId and handles per-row actions from
 * the list. onCreate sets up the view model with a member DAO, an API service and an insert
 * service, reads valvoVelId and imageURL from the intent, registers observers, launches
 * initViewCoroutine and installs the adapter with this activity as its listener. Each listener
 * callback edits the adapter's in-memory rows, and the ones that reach the server call the view
 * model on Dispatchers.IO inside lifecycleScope. valvoVelId is state shared by those calls and is
 * only meaningful once onCreate has read it.
 */
package Activity.MultiEditActivity

import BaseActivity.BaseActivity
import CustomView.LinearLayoutManagerWrapper
import DataBase.DataBaseService.GetDataService
import DataBase.DataBaseService.InsertDataService
import SelvoVex.databinding.MultiEditActivityBinding
import app.selvovex.api.SelvoVexApiService
import app.LiveDataObserver
import app.SwitchClickListener
import app.UiEventObserver
import activity.multiedit.coroutines.MultiEditItemClickListener
import activity.multiedit.coroutines.initViewCoroutine
import activity.multiedit.coroutines.MultiEditListener
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiEditActivity : BaseActivity(), MultiEditListener {

    lateinit var mBinding: MultiEditActivityBinding
    lateinit var mMultiEditAdapter: MultiEditAdapter
    /**
     * Stays 0 until onCreate reads the "valvoVelId" extra, and remains 0 if that extra is absent.
     */
    var valvoVelId = 0

    /**
     * Created by viewModels(), so the first getViewModel call must come after the activity is
     * attached, which onCreate satisfies.
     */
    private val viewModelDelegate: Lazy<MultiEditViewModel> = viewModels()

    /**
     * Flips the row's authority: "rw" becomes "readonly" and any other value, null included,
     * becomes "rw". The member id is read first, and the toggled value is what gets sent to the
     * server.
     */
    override fun joinedItemAction(position: Int) {
        val ap =  mMultiEditAdapter.data[position].accessAuthority
        val itemId = mMultiEditAdapter.data[position].joinUserMemberID
        if (ap == "rw") {
            mMultiEditAdapter.data[position].accessAuthority = "readonly"
        } else {
            mMultiEditAdapter.data[position].accessAuthority = "rw"
        }
        mMultiEditAdapter.data = mMultiEditAdapter.data
        // A null payload makes the adapter fully rebind only this one row.
        mMultiEditAdapter.notifyItemRangeChanged(position, 1, null)

        // Send the toggled authority to the server off the main thread
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                getViewModel().fetchUpdateAccessAuthority(valvoVelId, itemId,mMultiEditAdapter.data[position].accessAuthority)
            }
        }
    }

    /**
     * Only the in-memory row changes, with no redraw or server call; addAction later reads this
     * field as the email to add.
     */
    override fun setItemNote(position: Int, note: String) {
        mMultiEditAdapter.data[position].joinUserEMail = note
    }

    /**
     * Same flip as joinedItemAction, but through the setter, without notifying the adapter or
     * contacting the server.
     */
    override fun toggleItemPermission(position: Int) {
        if (mMultiEditAdapter.data[position].accessAuthority == "rw") {
            mMultiEditAdapter.data[position].setAccessAuthority("readonly")
        } else {
            mMultiEditAdapter.data[position].setAccessAuthority("rw")
        }
    }

    fun getViewModel(): MultiEditViewModel = viewModelDelegate.value

    /**
     * Builds a 400-pixel-wide popup with a single entry, anchored at the tapped row's view.
     */
    override fun showDeleteMenu(position: Int, view: View) {
        val textArray = listOf<String>("刪除此用戶")

        val popItem = ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle, 0)
        popItem?.let {
            it.anchorView = view
            it.width = 400
            val adapter = ArrayAdapter(
                this,
                com.torvovik.tripforu.R.layout.list_popup_window_item,
                textArray
            )

            it.setAdapter(adapter)
            val drawable = ContextCompat.getDrawable(this, com.torvovik.tripforu.R.drawable.pop_menu_background)
            it.setBackgroundDrawable(drawable)
            // The click listener gets the row position and the popup itself, so it can act on that
            // row and close the menu.
            it.setOnItemClickListener(MultiEditItemClickListener(this, position, it))
            it.show()
        }
    }

    /**
     * Same toggle, row refresh and server update as joinedItemAction.
     */
    override fun waitItemAction(position: Int) {
        val ap =  mMultiEditAdapter.data[position].accessAuthority
        val itemId = mMultiEditAdapter.data[position].joinUserMemberID
        if (ap == "rw") {
            mMultiEditAdapter.data[position].accessAuthority = "readonly"
        } else {
            mMultiEditAdapter.data[position].accessAuthority = "rw"
        }
        mMultiEditAdapter.data = mMultiEditAdapter.data
        mMultiEditAdapter.notifyItemRangeChanged(position, 1, null)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                getViewModel().fetchUpdateAccessAuthority(valvoVelId, itemId,mMultiEditAdapter.data[position].accessAuthority)
            }
        }
    }

    /**
     * Does nothing when the row's email is empty; otherwise it sends the row's email and authority
     * with valvoVelId and the intent's imageURL, or an empty string if that extra is missing.
     */
    override fun addAction(position: Int) {
        val imageURL = intent.getStringExtra("imageURL") ?: ""
        if (mMultiEditAdapter.data[position].joinUserEMail.length <= 0) {
            return
        }
        val email = mMultiEditAdapter.data[position].joinUserEMail
        val accessAccountAuth = mMultiEditAdapter.data[position].accessAuthority

        val msg = getString(com.torvovik.tripforu.R.string.dialog_loading_message)
        showProgress(msg)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                getViewModel().fetchAdd(valvoVelId, imageURL, email, accessAccountAuth)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupDataMember has to run before any fetch call or initViewCoroutine uses the view
        // model.
        val memberTableDataDao = GetDataService.buildDatabase(this, GetDataService.memberTableName).getMemberDataDao()
        getViewModel().setupDataMember(
            selvoVexApiService = SelvoVexApiService(this),
            memberDataDao = memberTableDataDao,
            insertDataService = InsertDataService(),
        )

        mBinding = MultiEditActivityBinding.inflate(layoutInflater)
        window.statusBarColor = getColor(com.torvovik.tripforu.R.color.white)
        setContentView(mBinding.root)

        mBinding.navigationToolbarMain.root.apply {
            title = "共同編輯"
            navigationIcon = getDrawable(com.torvovik.tripforu.R.drawable.icon_baseline_close_32)
            setNavigationIconTint(getColor(com.torvovik.tripforu.R.color.goTravel_main_color))
        }

        valvoVelId = intent.getIntExtra("valvoVelId", 0)
        val imageURL = intent.getStringExtra("imageURL") ?: ""

        mBinding.navigationToolbarMain.root.setNavigationOnClickListener(SwitchClickListener(this, 1))

        (getViewModel().mutableLiveData as MutableLiveData<*>).observe(this, UiEventObserver(this, 5))
        getViewModel().countLiveData.observe(this, LiveDataObserver(this, 4))
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { initViewCoroutine(this@MultiEditActivity, imageURL) }
        mBinding.multiEditRecyclerView.layoutManager = LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false)
        mMultiEditAdapter = MultiEditAdapter()
        // Routes row actions from the adapter back to the listener methods above.
        mMultiEditAdapter.listener = this
        mBinding.multiEditRecyclerView.adapter = mMultiEditAdapter
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }

}
