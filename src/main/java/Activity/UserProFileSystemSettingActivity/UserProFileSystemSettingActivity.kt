/*
 * Shows the profile system-settings screen: a vertical list of eight rows whose titles come from
 * string resources, with the first row also carrying a label for the saved language. onCreate
 * builds the rows and posts them to the view model's LiveData, and the observer registered in
 * intializeEvent copies them into settingItems and refreshes the adapter. A tap arrives in
 * onItemClick, which shows a toast, opens a web page in a Custom Tab, or opens a confirm dialog.
 * When a confirm dialog was opened, its OK button lands in rightButtonAction, which reads
 * selectedIndex to choose between the profile request and logout. The DAOs and API service are
 * handed to the view model in intializeEvent, so they are set before any row can be tapped.
 */
package Activity.UserProFileSystemSettingActivity

import Activity.LaunchScreenActivity.LaunchScreenActivity
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingAdapter.UserProFileSystemSettingAdapter
import BaseActivity.BaseActivity
import DataBase.DataBaseService.GetDataService
import DataBase.DataBaseService.InsertDataService
import SelvoVex.databinding.UserProFileSystemSettingActivityBinding
import UtilService.UtilService
import app.LiveDataDispatcher
import app.selvovex.api.SelvoVexApiService
import dialog.ChooseDialog
import dialog.LanguageSelectListener
import preferences.AppPreferences
import setting.UserProfileRequestCallback
import setting.UserProfileSettingItem
import setting.UserProfileSettingListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvovik.tripforu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.util.Locale

/**
 * Acts as its own list listener, language listener and confirm-dialog host, so the adapter and the
 * dialog call back into the overrides below.
 */
class UserProFileSystemSettingActivity :
    BaseActivity(),
    UserProfileSettingListener,
    LanguageSelectListener,
    ChooseDialog {

    private lateinit var mBinding: UserProFileSystemSettingActivityBinding

    private lateinit var mUserSystemSettingAdapter: UserProFileSystemSettingAdapter

    /**
     * Created on first access through viewModel and scoped to this activity's ViewModelStore, so
     * the same instance survives configuration changes.
     */
    private val viewModelLazy: Lazy<UserProFileSystemSettingViewModel> =
        ViewModelLazy(UserProFileSystemSettingViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    val viewModel get() = viewModelLazy.value

    /**
     * Row last tapped; rightButtonAction reads it to tell the delete row (5) from the logout row
     * (7). It is also the starting index given to the adapter.
     */
    private var selectedIndex: Int = 0
    /**
     * The only list the adapter is given; updateItems refills it in place rather than replacing
     * it.
     */
    private val settingItems = ArrayList<UserProfileSettingItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order fixes the row indexes that onItemClick and rightButtonAction switch on, e.g.
        // index 5 is the delete title and index 7 the logout title.
        val nameList = listOf<Int>(
            R.string.user_pro_file_system_setting_languageText_title,
            R.string.user_pro_file_system_setting_feed_back_title,
            R.string.user_pro_file_system_setting_assess_back_title,
            R.string.user_pro_file_system_setting_protocol_back_title,
            R.string.user_pro_file_system_setting_privacy_back_title,
            R.string.user_pro_file_system_setting_delete_back_title,
            R.string.user_pro_file_system_setting_version_back_title,
            R.string.user_pro_file_system_setting_Logout_back_title
        )
        val iconList: ArrayList<UserProfileSettingItem> = ArrayList()
        for (i in 0..nameList.lastIndex) {
            // Every row but the first keeps 0 as its second value.
            var iconString = 0
            if (i == 0) {
                val langString =
                    AppPreferences.preferences!!
                        .getString("LANGUAGE", "")
                // Compares against Locale.toString() forms: a saved "zh_TW" picks
                // R.string.zh_Hant, "ja_JP" picks R.string.ja, and an empty or any other value
                // falls back to R.string.en.
                if (langString.toString() == java.util.Locale.TAIWAN.toString()) {
                    iconString = R.string.zh_Hant
                } else if (langString.toString() == java.util.Locale.JAPAN.toString()) {
                    iconString = R.string.ja
                } else {
                    iconString = R.string.en
                }
                langString.toString()
            }
            iconList.add(UserProfileSettingItem(nameList[i], iconString))
        }
        // postValue hands the list over on the main thread later, and the observer attached in
        // intializeEvent receives it only once the activity is started, by which time
        // validateParameter has built the adapter.
        viewModel.liveData.postValue(iconList)
        mBinding = UserProFileSystemSettingActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        validateParameter()
        intializeEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun validateParameter() {
        UtilService.setTransparentStatusBar(window, mBinding.root)

        mBinding.navigationToolbar.toolbar.setTitle(resources.getString(R.string.user_pro_file_system_setting_nav_title))
        mBinding.navigationToolbar.toolbar.setNavigationIcon(
            ContextCompat.getDrawable(this, R.drawable.icon_baseline_arrow_back_32)
        )

        val layoutManager =
            CustomView.LinearLayoutManagerWrapper(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        mBinding.userProFileSystemSettingRecyclerView.layoutManager = layoutManager

        // The adapter starts with the still-empty settingItems; the rows arrive later through
        // updateItems.
        mUserSystemSettingAdapter = UserProFileSystemSettingAdapter()
        mUserSystemSettingAdapter.mUserProFileSystemSettingAdapterListener = this@UserProFileSystemSettingActivity
        mUserSystemSettingAdapter.updateItems(settingItems, selectedIndex)
        mBinding.userProFileSystemSettingRecyclerView.adapter = mUserSystemSettingAdapter
    }

    private fun intializeEvent() {
        viewModel.liveData.observe(this, Observer { updateItems(it) })
        viewModel.intLiveData
            .observe(this, LiveDataDispatcher(this, 6))

        mBinding.navigationToolbar.toolbar.setNavigationOnClickListener { finish() }

        // Each DAO comes from its own buildDatabase call keyed by a table name. They must be set
        // before rightButtonAction runs, because it reads memberDataDao.
        viewModel.memberDataDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.memberTableName
            ).memberDao()
        viewModel.valvoVelInfosDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.valvoVelInfosTableName
            ).valvoVelInfosDao()
        viewModel.valvoVelDayInfosDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.valvoVelDayInfosTableName
            ).valvoVelDayDao()
        viewModel.valvoVelDetailInfosDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.valvoVelDetailInfosTableName
            ).valvoVelDetailDao()
        viewModel.publishValvoVelDataDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.publishValvoVelTableName
            ).publishValvoVelDao()
        viewModel.jsonJoinedMultiEditTSDataDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.jsonJoinedMultiEditTSTableName
            ).multiEditTSDao()
        viewModel.jsonInvitingJoinMultiEditTSDataDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.jsonInvitingJoinMultiEditTSTableName
            ).invitingJoinMultiEditTSDao()
        viewModel.favorMapPoiDao =
            GetDataService.buildDatabase(
                this,
                GetDataService.favorMapPoiTableName
            ).favorMapPoiDao()
        viewModel.apiService = SelvoVexApiService(this@UserProFileSystemSettingActivity)
        viewModel.insertDataService = InsertDataService()
    }

    private fun updateItems(items: ArrayList<UserProfileSettingItem>) {
        // itemCount is the old size and is passed on both calls. For example, with 8 old rows and
        // 8 new ones, the adapter first gets the emptied list and then the refilled 8-row list,
        // both times with 8 as the index argument.
        val itemCount = this.settingItems.count()
        this.settingItems.clear()
        mUserSystemSettingAdapter.updateItems(this.settingItems, itemCount)
        this.settingItems.addAll(items)
        mUserSystemSettingAdapter.updateItems(this.settingItems, itemCount)
    }

    private fun checkStuta(state: Int) {
        dismissDialog()
    }

    /**
     * dialogType comes from the base class; the OK and cancel buttons come back as
     * rightButtonAction and onCancel.
     */
    private fun showChooseDialog(content: String) {
        this.showChooseDialog(this, dialogType, content, getString(R.string.cancel), getString(R.string.ok_title))
    }

    /**
     * Row 6 and any index outside 0..7 fall through the when and only update selectedIndex.
     */
    override fun onItemClick(index: Int) {
        selectedIndex = index
        when (index) {
            0 -> {
                Toast.makeText(this, "尚未開放，敬請期待", Toast.LENGTH_LONG).show()
            }
            1 -> {
                val langString =
                    AppPreferences.preferences!!
                        .getString("LANGUAGE", "")
                var linkString = ""
                // Only an exact "ja" value selects the first link; any other value, including
                // empty, selects the other one.
                if (langString.toString() == "ja") {
                    linkString = "https://forms.gle/WsgDwE1ja1V67nzZA"
                } else {
                    linkString = "https://forms.gle/kZgh1ryGR6MZueLL7"
                }
                val url = linkString
                // open in browser
                val builder = CustomTabsIntent.Builder(null)
                // Makes the tab show the page title rather than only the address.
                builder.setShowTitle(true)
                val intent = builder.build()
                intent.launchUrl(this, Uri.parse(url))
            }
            2 -> {
                val url = "https://play.google.com/store/apps/details?id=com.example.travelapp"
                val builder = CustomTabsIntent.Builder(null)
                builder.setShowTitle(true)
                val intent = builder.build()
                intent.launchUrl(this, Uri.parse(url))
            }
            // The two rows at 3 and 4 open the same page.
            3,4 -> {
                val url = "https://www.travel-app.example/condition.html"
                val builder = CustomTabsIntent.Builder(null)
                builder.setShowTitle(true)
                val intent = builder.build()
                intent.launchUrl(this, Uri.parse(url))
            }
            // Only these two rows open the confirm dialog, so rightButtonAction sees selectedIndex
            // 5 or 7.
            5 -> showChooseDialog(getString(R.string.user_pro_file_system_setting_delete_message))
            7 -> showChooseDialog(getString(R.string.user_pro_file_system_setting_logout_message))
        }
    }

    /**
     * Index 1 stores "zh_TW"; every other index, 0 included, stores "ja_JP".
     */
    override fun onLanguageSelected(index: Int) {
        if (index == 1) {
            val language = Locale.TAIWAN.toString()
            // commit() writes synchronously, so the new value is stored before the restart below.
            AppPreferences.preferences!!.edit().putString("LANGUAGE", language).commit()
        } else {
            val language = Locale.JAPAN.toString()
            AppPreferences.preferences!!.edit().putString("LANGUAGE", language).commit()
        }
        // updateLanguage comes from the base class. The broadcast lets registered receivers react,
        // and then the app restarts from LaunchScreenActivity and this screen closes.
        updateLanguage()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("CHANGE_LANGUAGE"))
        val intent = Intent()
        intent.setClass(this, LaunchScreenActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Both branches dismiss the dialog first.
     */
    override fun rightButtonAction() {
        dismissDialog()
        if (selectedIndex == 5) {
            // The loading dialog is shown before the request is sent off the main thread.
            showLoadingDialog(getString(R.string.dialog_loading_message))
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Expects at least one member row; the first row's fields feed the request,
                    // and getAll()[0] throws if the table is empty.
                    val memberData = viewModel.memberDataDao.getAll()[0]
                    val nickName = memberData.nickName
                    val memberID = memberData.memberId
                    val ageLevel = memberData.ageLevel
                    val memberBackupEmail = memberData.memberBackupEmail
                    val female = memberData.female
                    // The base address and the path are passed separately to sendRequest, and the
                    // response goes to a UserProfileRequestCallback built on the view model.
                    val requestType: String = "https://www.travel-app.example/"
                    // The nickname and e-mail are URL-encoded, as SaveProfileTask does. NoNeed=Y is
                    // sent on every call.
                    val requestUrl: String =
                        "api/MemberInfoModifySecond/$memberID?nickname=${URLEncoder.encode(nickName, "UTF-8")}&ageLevel=${ageLevel}&Member_Backup_Email=${URLEncoder.encode(memberBackupEmail, "UTF-8")}&female=${female}&NoNeed=Y"
                    viewModel.apiService.sendRequest(
                        UserProfileRequestCallback(this@UserProFileSystemSettingActivity.viewModel),
                        requestType,
                        requestUrl,
                        0,
                        null
                    )
                }
            }
        } else {
            // Taken for every selectedIndex other than 5 (delete), that is the logout row.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // viewModel.logout() is called on the IO dispatcher, off the main thread.
                    viewModel.logout()
                    // 更換語言為語系
                    LocalBroadcastManager.getInstance(this@UserProFileSystemSettingActivity)
                        .sendBroadcast(Intent("CHANGE_LANGUAGE"))
                    // 重新啟動APP(回到在啟動頁)
                    val i =
                        Intent().setClass(
                            this@UserProFileSystemSettingActivity,
                            LaunchScreenActivity::class.java
                        )
                    this@UserProFileSystemSettingActivity.startActivity(i)
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so only the newly started launch screen remains.
                    finishAffinity()
                }
            }
        }
    }

    /**
     * Cancel only closes the dialog; selectedIndex keeps its value until the next tap.
     */
    override fun onCancel() {
        dismissDialog()
    }

    override fun onDismiss() {
    }

}
