/*
 * Shows the details of one point of interest in a RecyclerView and handles its actions: adding it
 * to a trip, sharing a short dynamic link, toggling favorite, opening web pages in a Custom Tab,
 * dialing, opening maps and reading the name or address aloud. onCreate hands DAOs and an API
 * service to two view models, takes the poi id from pending FCM data or from intent extras, starts
 * PoiInfoInitViewCoroutine and attaches observers and the adapter. The action handlers read only
 * entry defaultIndex of poiInfoList or the adapter data, so that entry must exist before they run.
 * A "TRAVEL_DETAIL_RELOAD" local broadcast closes the screen, and onDestroy releases text to
 * speech and the receiver.
 */
package Activity.PoiInfoActivity

import Activity.AddPoiActivity.AddPoiActivity
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFileViewModel
import Activity.PoiInfoActivity.Adapter.PoiInfoAdapter
import Activity.RegisterActivity.RegisterActivity
import BaseActivity.BaseActivity
import CustomView.LinearLayoutManagerWrapper
import DataBase.DataBaseService.GetDataService
import DataBase.DataBaseService.InsertDataService
import DataBase.PoiInfoData.PoiInfoData
import JalraDex.FcmDataObject
import SelvoVex.databinding.PoiInfoActivityBinding
import UtilService.UtilService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.selvovex.api.SelvoVexApiService
import app.LiveDataObserver
import app.TaggedClickListener
import app.UiEventObserver
import app.UiUpdateObserver
import com.torvovik.tripforu.R
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import dialog.ChooseDialog
import dialog.ShowDialogListener
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.poiinfo.ModeChangeListener
import app.poiinfo.PoiInfoInitViewCoroutine

@Suppress("DEPRECATION")
class PoiInfoActivity : BaseActivity(),ModeChangeListener,TextToSpeech.OnInitListener,ChooseDialog
        ,ShowDialogListener {
    lateinit var mBinding: PoiInfoActivityBinding
    // Chooses what speakPoiInfo reads: 0 reads the name and 1 reads the address. Selections 5 and
    // 6 set it before the language list is shown.
    private var displayLanguage = 0
    // Flipped by header action 3 and copied into the adapter's highlighted flag, so the header
    // matches it before the server call finishes.
    var isFavorite: Boolean = false
    // When true, onCreate requires the myPoiName and myPoiImage extras and throws through !! if
    // either is missing.
    var isMyPoi = false
    // 0 means the point is not tied to a travel, so header action 0 sends disPlayType 1 instead of
    // 0.
    private var travelId = 0
    var poiId = 0
    // Created in onCreate and shut down in onDestroy; it is nullable, so every call goes through
    // ?. and does nothing once it is null.
    private var textToSpeech:TextToSpeech? = null
    lateinit var mPoiInfoAdapter: PoiInfoAdapter
    val poiInfoViewModel: PoiInfoViewModel by viewModels()
    val userProFileViewModel: UserProFileViewModel by viewModels()
    val poiInfoList = ArrayList<PoiInfoData>()
    var myPoiName = ""
    var myPoiImage = ""
    // Any "TRAVEL_DETAIL_RELOAD" broadcast closes this screen. It is registered in onCreate and
    // unregistered in onDestroy.
    private val mViewReloadReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO){
                    this@PoiInfoActivity.finish()
                }
            }
        }
    }

    // Only closes the open dialog; it does not reload any data itself.
    override fun refreshPoiInfo() {
        dismissDialog()
    }

    override fun onClearData() {
    }

    // Position 0 adds the point to a trip, 1 asks for confirmation before a Google search, 2
    // shares a short link and 3 toggles the favorite. Positions 0 and 3 need a logged-in user.
    override fun poiInfoHeaderAction(position: Int) {
        when(position){
            0 ->{
                if (UtilService.isLoggedIn()){
                    // With no "dayNumber" extra the day defaults to defaultIndex + 1, which is 1.
                    val dayNumber = intent.getIntExtra("dayNumber",defaultIndex+1)
                    val addPoiIntent = Intent()
                    addPoiIntent.setClass(this@PoiInfoActivity, AddPoiActivity::class.java)
                    addPoiIntent.putExtra("travelId",travelId)
                    addPoiIntent.putExtra("isMyTravel",isMyPoi)
                    addPoiIntent.putExtra("poiId",poiId)
                    addPoiIntent.putExtra("poiImageURL",mPoiInfoAdapter.data[defaultIndex].pointImgUrl)
                    addPoiIntent.putExtra("poiName",mPoiInfoAdapter.data[defaultIndex].name)
                    addPoiIntent.putExtra("poiCategory",mPoiInfoAdapter.data[defaultIndex].pointCategoryId)
                    addPoiIntent.putExtra("dayNumber",dayNumber)
                    if (travelId == 0){
                        addPoiIntent.putExtra("disPlayType",1)
                    }else{
                        addPoiIntent.putExtra("disPlayType",0)
                    }
                    startActivity(addPoiIntent)
                }else{
                    // The screen finishes before registration opens, so returning from
                    // RegisterActivity does not come back to it.
                    finish()
                    val addPoiIntent = Intent()
                    addPoiIntent.setClass(this@PoiInfoActivity, RegisterActivity::class.java)
                    startActivity(addPoiIntent)
                }
            }
            1 ->{
                showConfirmDialog(
                    this@PoiInfoActivity,
                    dialogType,
                    getString(R.string.poi_info_go_to_google_message),
                    getString(R.string.cancel),
                    getString(R.string.ok_title),
                )
            }
            2 -> {
                // Builds a long dynamic link from the "poiInfo" path, the "poiid" key and the id,
                // then asks Firebase to shorten it. Only a success listener is attached, so the
                // share sheet appears only when shortening succeeds.
                val uri = UtilService.buildDynamicLinkUri("poiInfo", "poiid", poiInfoList[defaultIndex].poiId.toString())
                Firebase.dynamicLinks.shortLinkAsync {
                    longLink = Uri.parse(uri.toString())
                }.addOnSuccessListener { result ->
                    // Share the shortened link
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, result.shortLink.toString())
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
            3 -> {
                if (UtilService.isLoggedIn()){
                    val id = poiInfoList[defaultIndex].poiId
                    var action = ""
                    // Chooses the server action from the old state and flips it. For example,
                    // false becomes true and sends "add", and true becomes false and sends
                    // "delete".
                    if (isFavorite) {
                        isFavorite = false
                        action = "delete"
                    }else {
                        isFavorite = true
                        action = "add"
                    }
                    // Only item 0, the header, is refreshed, and the personal image display is
                    // switched off at the same time.
                    mPoiInfoAdapter.highlighted = isFavorite
                    mPoiInfoAdapter.myPoiImageEnabled = false
                    mPoiInfoAdapter.notifyItemRangeChanged(0, 1)
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO){
                            // The id is force-unwrapped, so a null poiId on the first entry throws
                            // here.
                            poiInfoViewModel.favoritePoi(id!!, action)
                        }
                    }
                }else{
                    finish()
                    val addPoiIntent = Intent()
                    addPoiIntent.setClass(this@PoiInfoActivity, RegisterActivity::class.java)
                    startActivity(addPoiIntent)
                }
            }
        }
    }

    // Handles detail selections 1 to 7: web search, a second search variant, the website, the blog
    // link, choosing a language for the name or the address, and dialing. Other positions are
    // ignored.
    override fun onSelectionCleared(position: Int) {
        when(position){
            1 ->{
                val poiName = poiInfoList[defaultIndex].name
                // Name, city and address are each URL-encoded and joined with no separator, so
                // spaces become '+'. For example, "Tokyo Tower" becomes "Tokyo+Tower".
                val encodePoiName = URLEncoder.encode(poiName, "utf-8")
                val poiCity = poiInfoList[defaultIndex].city
                val encodePoiCity = URLEncoder.encode(poiCity, "utf-8")
                val poiAddress = poiInfoList[defaultIndex].address
                val encodePoiAddress = URLEncoder.encode(poiAddress, "utf-8")
                val uri =
                    "https://www.google.com/search?q=" + encodePoiName + encodePoiCity + encodePoiAddress + "&source=lmns&bih=711&biw=1440&rlz=1C5CHFA_enTW971TW971&hl=zh-TW&sa=X&ved=2ahUKEwig06_dh7PzAhWPwWEKHYouBRM"
                // Tries a Custom Tab with the page title shown. If launching it throws, the same
                // URI is opened with a plain ACTION_VIEW intent outside any try block.
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setShowTitle(true)
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = Uri.parse(uri)
                    ContextCompat.startActivity(this@PoiInfoActivity,customTabsIntent.intent,null)
                } catch (e: Exception) {
                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    e.toString()
                }
            }
            2 ->{
                val poiName = poiInfoList[defaultIndex].name
                val encodePoiName = URLEncoder.encode(poiName, "utf-8")
                val poiCity = poiInfoList[defaultIndex].city
                val encodePoiCity = URLEncoder.encode(poiCity, "utf-8")
                val poiAddress = poiInfoList[defaultIndex].address
                val encodePoiAddress = URLEncoder.encode(poiAddress, "utf-8")
                // Uses the same query as selection 1 but a different fixed set of parameters after
                // it.
                val uri =
                    "https://www.google.com/search?q=" + encodePoiName + encodePoiCity + encodePoiAddress + "&rlz=1C5CHFA_enTW971TW971&source=lnms&tbm=isch&sa=X&sqi=2&ved=2ahUKEwip3vvah7PzAhWFl2oFHYN7CFIQ_AUoA3oECAEQBQ&biw=1440&bih=711&dpr=2"
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setShowTitle(true)
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = Uri.parse(uri)
                    ContextCompat.startActivity(this@PoiInfoActivity,customTabsIntent.intent,null)
                } catch (e: Exception) {
                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    e.toString()
                }
            }
            3 ->{
                val uri =
                    poiInfoList[defaultIndex].webAddress?.replace("http://", "https://")
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setShowTitle(true)
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = Uri.parse(uri)
                    ContextCompat.startActivity(this@PoiInfoActivity,customTabsIntent.intent,null)
                } catch (e: Exception) {
                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                   e.toString()
                }
            }
            4 ->{
                val uri =
                    poiInfoList[defaultIndex].bloggerUrl?.replace("http://", "https://")
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setShowTitle(true)
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = Uri.parse(uri)
                    ContextCompat.startActivity(this@PoiInfoActivity,customTabsIntent.intent,null)
                } catch (e: Exception) {
                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    e.toString()
                }
            }
            5 ->{
                displayLanguage = 0
                // Labels are English, Chinese, Japanese, Korean and Cancel. speakPoiInfo maps item
                // values 1 to 4 onto English, Taiwan Chinese, Japanese and Korean.
                val colors = arrayOf(
                    getString(R.string.poi_info_english),
                    getString(R.string.poi_info_chinese),
                    getString(R.string.poi_info_japan),
                    getString(R.string.poi_info_korean),
                    getString(R.string.cancel),
                )
                val language = arrayListOf(*colors)
                showListDialog(
                    this@PoiInfoActivity,
                    getString(R.string.user_pro_file_system_change_language_message),
                    language
                )
            }
            6 ->{
                // Same list as selection 5, but it marks the address, not the name, as the text to
                // speak.
                displayLanguage = 1
                val colors = arrayOf(
                    getString(R.string.poi_info_english),
                    getString(R.string.poi_info_chinese),
                    getString(R.string.poi_info_japan),
                    getString(R.string.poi_info_korean),
                    getString(R.string.cancel),
                )
                val language = arrayListOf(*colors)
                showListDialog(
                    this@PoiInfoActivity,
                    getString(R.string.user_pro_file_system_change_language_message),
                    language
                )
            }
            7 ->{
                // Spaces are stripped before building the tel: URI. For example, "02 1234 5678"
                // becomes "0212345678".
                val poiTel = poiInfoList[defaultIndex].telephone?.replace(" ","")
                try {
                    // ACTION_DIAL only fills in the dialer and places no call. A launch failure is
                    // caught and ignored.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + poiTel))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each DAO comes from its own buildDatabase call with a different table name. All of them
        // are handed to the view models before any observer is attached.
        val memberDataDao = GetDataService.buildDatabase(this, GetDataService.memberTableName).memberDao()
        val poiInfoDao = GetDataService.buildDatabase(this, GetDataService.poiInfoTableName).poiInfoDao()
        val favorMapPoiDao = GetDataService.buildDatabase(this, GetDataService.favorMapPoiTableName).favorMapPoiDao()
        poiInfoViewModel.selvoVexApiService = SelvoVexApiService(this)
        poiInfoViewModel.memberDataDao = memberDataDao
        poiInfoViewModel.poiInfoDao = poiInfoDao
        poiInfoViewModel.insertDataService = InsertDataService()
        userProFileViewModel.setUp(SelvoVexApiService(this), memberDataDao, favorMapPoiDao)
        mBinding = PoiInfoActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        UtilService.setTransparentStatusBar(window, mBinding.root)
        mBinding.navigationToolbar.root.title = getString(R.string.poi_info_nav_title)
        mBinding.navigationToolbar.root.navigationIcon = ContextCompat.getDrawable(this,R.drawable.icon_baseline_arrow_back_32)
        // The list stays hidden behind an indeterminate progress indicator until other code
        // reveals it.
        mBinding.poiInfoRecyclerView.isVisible = false
        mBinding.poiCircularProgressIndicator.isIndeterminate = true
        // The engine starts asynchronously and reports back through onInit.
        textToSpeech = TextToSpeech(this, this)
        LocalBroadcastManager.getInstance(this).registerReceiver(mViewReloadReceiver, IntentFilter("TRAVEL_DETAIL_RELOAD"))
        // A pending FCM display takes priority over intent extras. Its flag and id are reset so
        // that a later launch reads extras again.
        if(FcmDataObject.fcmDataModel.isFcmDisPlay){
            poiId = FcmDataObject.fcmDataModel.dataId
            isMyPoi = false
            travelId = 0
            FcmDataObject.fcmDataModel.isFcmDisPlay = false
            FcmDataObject.fcmDataModel.dataId = 0
        }else{
            poiId = intent.getIntExtra("poiId", 0)
            isMyPoi = intent.getBooleanExtra("isMyPoi", false)
            travelId = intent.getIntExtra("travelId",0)
        }
        if (isMyPoi) {
            myPoiName = intent.getStringExtra("myPoiName")!!
            myPoiImage = intent.getStringExtra("myPoiImage")!!
        }
        // The screen's initial load runs in lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            PoiInfoInitViewCoroutine(this@PoiInfoActivity).run()
        }
        mBinding.navigationToolbar.root.setNavigationOnClickListener(TaggedClickListener(this@PoiInfoActivity,4))
        poiInfoViewModel.addedLiveData.observe(this@PoiInfoActivity, UiUpdateObserver(this@PoiInfoActivity, 5))
        poiInfoViewModel.actionLiveData.observe(
            this@PoiInfoActivity,
            UiEventObserver(this@PoiInfoActivity, 6)
        )
        poiInfoViewModel.infoLiveData.observe(
            this@PoiInfoActivity,
            LiveDataObserver(this@PoiInfoActivity, 5)
        )
        // The adapter receives this activity as its listener, which is how header and item actions
        // reach the handlers above.
        mBinding.poiInfoRecyclerView.layoutManager =
            LinearLayoutManagerWrapper(this@PoiInfoActivity, LinearLayoutManager.VERTICAL, false)
        mPoiInfoAdapter = PoiInfoAdapter()
        mPoiInfoAdapter.listener = this@PoiInfoActivity
        mBinding.poiInfoRecyclerView.adapter = mPoiInfoAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any speech in progress and then releases the engine. Without this, the engine
        // would outlive the activity.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mViewReloadReceiver)
    }

    override fun onInit(status: Int) {
        // Japanese is set as the starting language only after a successful engine start.
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.JAPAN)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    // Opens a geo URI of the form "geo:lat,lng?q=name", such as "geo:25.03,121.56?q=Taipei 101".
    // The intent is limited to the Google Maps app, so if that app is missing the exception is
    // caught and nothing opens.
    override fun openInMaps()  {
        dismissDialog()
        try {
            val uri = Uri.parse("geo:" + poiInfoList[defaultIndex].latitude + "," + poiInfoList[defaultIndex].longitude + "?q=" + poiInfoList[defaultIndex].name)
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }catch (e:Exception){
            e.toString()
        }
    }

    override fun speakPoiInfo(item: Int) {
        // displayLanguage must already be set by selection 5 or 6. The chosen text is
        // force-unwrapped and throws when it is null.
        val toSpeak = if (displayLanguage == 0){
            poiInfoList[defaultIndex].name!!
        }else{
            poiInfoList[defaultIndex].address!!
        }
        // Item values outside 1 to 4 keep the engine's current language, which is Japanese after
        // onInit.
        when(item){
            1 ->{
                textToSpeech?.setLanguage(Locale.ENGLISH)
            }
            2 ->{
                textToSpeech?.setLanguage(Locale.TAIWAN)
            }
            3 ->{
                textToSpeech?.setLanguage(Locale.JAPAN)
            }
            4 ->{
                textToSpeech?.setLanguage(Locale.KOREAN)
            }
        }
        textToSpeech?.setPitch(1f)
        textToSpeech?.setSpeechRate(1f)
        // QUEUE_FLUSH drops any speech still queued, so only the latest request is read. Pitch and
        // rate 1 are the normal values.
        textToSpeech?.speak(toSpeak,TextToSpeech.QUEUE_FLUSH, null,"")
        dismissLanguageDialog()
    }

    companion object {
        /**
         * Every handler in this class reads this index, so they always act on the first entry of
         * the list.
         */
        const val defaultIndex = 0
    }
}
