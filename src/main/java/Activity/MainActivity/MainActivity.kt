/*
 * Hosts the main screen, where a bottom navigation bar swaps one of four fragments into a single
 * container, and owns the view models behind those screens. onCreate builds a DAO for each table
 * and hands them, with API service and InsertDataService objects, to the view models. It then
 * opens a view when an "fcmUrl" extra is present. onResume re-registers three local broadcast
 * receivers and two LiveData observers and installs the navigation listener, while onDestroy
 * unregisters the receivers. onBackPressed closes the first open dialog fragment tracked by a view
 * model before falling back to the default back handling.
 */
package Activity.MainActivity

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateViewModel
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryFragment
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFileViewModel
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

import BaseActivity.BaseActivity

import DataBase.DataBaseService.GetDataService
import DataBase.DataBaseService.InsertDataService

import JalraDex.OpenView

import SelvoVex.databinding.MainActivityBinding

import app.selvovex.api.SelvoVexApiService

import main.RefreshObserver
import main.ResumeCoroutine

import app.actions.LiveDataObserver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torvovik.tripforu.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity() {

    /**
     * Each ViewModelLazy is bound to this activity's viewModelStore and default factory. The view
     * model is created on first access, and every later read through this activity returns that
     * same instance for as long as the store lives, including across configuration changes.
     */
    private val itineraryViewModelLazy: Lazy<ItineraryViewModel> = ViewModelLazy(
        ItineraryViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * This one is exposed as a property while the others use getter functions, but every form
     * reads the same lazy value.
     */
    val itineraryViewModel get() = itineraryViewModelLazy.value

    private val userProFileViewModelLazy: Lazy<UserProFileViewModel> = ViewModelLazy(
        UserProFileViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    fun getUserProFileViewModel() = userProFileViewModelLazy.value

    private val searchPoiMapViewModelLazy: Lazy<SearchPoiMapViewModel> = ViewModelLazy(
        SearchPoiMapViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory}
    )

    fun getSearchPoiMapViewModel() = searchPoiMapViewModelLazy.value

    private val exchangeRateViewModelLazy: Lazy<ExchangeRateViewModel> = ViewModelLazy(
        ExchangeRateViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory}
    )

    fun getExchangeRateViewModel() = exchangeRateViewModelLazy.value

    private val valvoVelDetailViewModelLazy: Lazy<ValvoVelDetailViewModel> = ViewModelLazy(
        ValvoVelDetailViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory}
    )

    fun getValvoVelDetailViewModel() = valvoVelDetailViewModelLazy.value


    /**
     * Dialogs are checked in a fixed order: preview, exchange-rate setting, article search, web
     * search, scan book, ValvoVel detail, travel detail count, then melvoBex. Only the first
     * non-null one is removed per press. For example, with the web search and scan book dialogs
     * both open, the first press removes the web search dialog and the second removes the scan
     * book dialog.
     */
    override fun onBackPressed() {
        if (getSearchPoiMapViewModel().preViewDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().preViewDialog!!)
            transaction.commit()
            // The field is nulled right after commit, which only schedules the removal. The next
            // press then skips this branch instead of matching a fragment that is already being
            // removed.
            getSearchPoiMapViewModel().preViewDialog = null
        } else if (getExchangeRateViewModel().settingDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getExchangeRateViewModel().settingDialog!!)
            transaction.commit()
            getExchangeRateViewModel().settingDialog = null
        } else if (getSearchPoiMapViewModel().articleSearchDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().articleSearchDialog!!)
            transaction.commit()
            getSearchPoiMapViewModel().articleSearchDialog = null
        } else if (getSearchPoiMapViewModel().webSearchDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().webSearchDialog!!)
            transaction.commit()
            getSearchPoiMapViewModel().webSearchDialog = null
        } else if (getSearchPoiMapViewModel().scanBookDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().scanBookDialog!!)
            transaction.commit()
            getSearchPoiMapViewModel().scanBookDialog = null
        } else if (getSearchPoiMapViewModel().valvoVelDetailDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().valvoVelDetailDialog!!)
            transaction.commit()
            getSearchPoiMapViewModel().valvoVelDetailDialog = null
        } else if (getSearchPoiMapViewModel().travelDetailCountDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().travelDetailCountDialog!!)
            transaction.commit()
            getSearchPoiMapViewModel().travelDetailCountDialog = null
        } else if (getSearchPoiMapViewModel().melvoBexDialog != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.remove(getSearchPoiMapViewModel().melvoBexDialog!!)
            transaction.commit()
            getSearchPoiMapViewModel().melvoBexDialog = null
        } else {
            // This branch runs only when no tracked dialog is open. It highlights the menu item at
            // index 0 before the default back handling runs.
            mBinding.navigationBottomBar.menu.getItem(0).run { isChecked = true }
            super.onBackPressed()
        }
    }

    /**
     * Assigned in onCreate before setContentView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MainActivityBinding.inflate(layoutInflater)
        window.statusBarColor = getColor(R.color.white)
        setContentView(mBinding.root)

        // A newly active LiveData observer receives the latest value. The RefreshObserver attached
        // in onResume therefore gets this null once it starts observing.
        getValvoVelDetailViewModel().refreshLiveData.postValue(null)

        // Every DAO comes from its own buildDatabase call with a different table name. The single
        // memberDataDao instance is then shared by all four view models set up below.
        val memberDataDao =  GetDataService.buildDatabase(this, GetDataService.memberTableName).memberDao()
        val valvoVelInfosDao = GetDataService.buildDatabase(this, GetDataService.valvoVelInfosTableName).valvoVelInfosDao()
        val valvoVelDayInfosDao =  GetDataService.buildDatabase(this, GetDataService.valvoVelDayInfosTableName).valvoVelDayInfosDao()

        val valvoVelDetailInfosDao =  GetDataService.buildDatabase(this, GetDataService.valvoVelDetailInfosTableName).valvoVelDetailInfosDao()

        val publishValvoVelDao = GetDataService.buildDatabase(this, GetDataService.publishValvoVelTableName).publishValvoVelDao()

        val jsonJoinedMultiEditTSDao = GetDataService.buildDatabase(this, GetDataService.jsonJoinedMultiEditTSTableName).jsonJoinedMultiEditTSDao()
        val jsonInvitingJoinMultiEditTSDao = GetDataService.buildDatabase(this, GetDataService.jsonInvitingJoinMultiEditTSTableName).jsonInvitingJoinMultiEditTSDao()

        // This is the same instance that itineraryViewModel returns.
        val vm = itineraryViewModelLazy.value

        // These setters run on every onCreate. A view model kept across recreation therefore
        // receives new DAO and service objects built with the new activity as context.
        val selvoVexApiService = SelvoVexApiService(this)
        vm.setSelvoVexApiService(selvoVexApiService)
        vm.setMemberDataDao(memberDataDao)
        vm.setValvoVelInfosDao(valvoVelInfosDao)
        vm.setValvoVelDayInfosDao(valvoVelDayInfosDao)
        vm.setValvoVelDetailInfosDao(valvoVelDetailInfosDao)
        vm.setJsonJoinedMultiEditTSDataDao(jsonJoinedMultiEditTSDao)
        vm.setJsonInvitingJoinMultiEditTSDataDao(jsonInvitingJoinMultiEditTSDao)
        vm.setPublishValvoVelDataDao(publishValvoVelDao)
        vm.setInsertDataService(InsertDataService())

        // favorMapPoiDao is shared by the user profile and search POI view models, while mapPoiDao
        // goes only to the search POI view model.
        val favorMapPoiDao = GetDataService.buildDatabase(this, GetDataService.favorMapPoiTableName).favorMapPoiDao()
        val mapPoiDao = GetDataService.buildDatabase(this, GetDataService.mapPoiTableName).mapPoiDao()

        // Each view model gets its own SelvoVexApiService instance. Only the itinerary view model
        // keeps the instance created above.
        userProFileViewModelLazy.value.setUp(SelvoVexApiService(this), memberDataDao, favorMapPoiDao)
        getSearchPoiMapViewModel().initDependencies(SelvoVexApiService(this), memberDataDao, mapPoiDao, favorMapPoiDao)

        // Unlike its other dependencies, this DAO is assigned to the exchange rate view model as a
        // property rather than through a setter.
        val exchangeRateInfosDao =  GetDataService.buildDatabase(this, GetDataService.exchangeRateInfosTableName).exchangeRateDao()
        getExchangeRateViewModel().setSelvoVexApiService(SelvoVexApiService(this))
        getExchangeRateViewModel().setMemberDataDao(memberDataDao)
        getExchangeRateViewModel().exchangeRateInfosDao = exchangeRateInfosDao
        getExchangeRateViewModel().setInsertDataService(InsertDataService())

        // The detail view model receives the same ValvoVel infos, day infos and detail infos DAO
        // objects as the itinerary view model. It gets none of the publish or JSON multi-edit
        // DAOs.
        getValvoVelDetailViewModel().setSelvoVexApiService(SelvoVexApiService(this))
        getValvoVelDetailViewModel().setMemberDataDao(memberDataDao)
        getValvoVelDetailViewModel().setValvoVelInfosDao(valvoVelInfosDao)
        getValvoVelDetailViewModel().setValvoVelDayInfosDao(valvoVelDayInfosDao)
        getValvoVelDetailViewModel().setValvoVelDetailInfosDao(valvoVelDetailInfosDao)
        getValvoVelDetailViewModel().setInsertDataService(InsertDataService())

        // orEmpty turns a missing extra into "". For example, an absent extra gives "" and an
        // extra holding the text "null" fails the second check, so in both cases nothing is
        // opened.
        val fcmUrl = intent.getStringExtra("fcmUrl").orEmpty()

        if (fcmUrl.isNotEmpty() && fcmUrl != "null") {
            // OpenView receives this activity and the URL exactly as it came in the intent.
            OpenView(this).openActivity(fcmUrl)
        }

    }

    /**
     * Handles the "REGISTER_LOGIN" action: it shows a long toast, then posts "REGISTER_LOGIN" to
     * both the itinerary title LiveData and the profile message LiveData. postValue hands each
     * value to the main thread for delivery to observers.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Toast.makeText(this@MainActivity, getString(R.string.login_Pass_Dialog_Message), Toast.LENGTH_LONG).show()
            itineraryViewModel.titleLiveData.postValue("REGISTER_LOGIN")
            userProFileViewModelLazy.value.messageLiveData.postValue("REGISTER_LOGIN")
        }
    }

    /**
     * Reloads travel schedules on the IO dispatcher. Because the coroutine runs in lifecycleScope,
     * it is cancelled if the activity is destroyed while the load is still running.
     */
    private val mPreViewCopyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    itineraryViewModel.loadTravelSchedules()
                }
            }
        }
    }

    // Closes every activity of the task after the app language has changed
    private val changeLanguageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finishAffinity()
        }
    }

    /**
     * Receivers are registered in onResume and removed only here. They therefore keep receiving
     * broadcasts while the activity is paused or stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPreViewCopyReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeLanguageReceiver)
    }

    override fun onResume() {
        super.onResume()

        // A new ResumeCoroutine job is launched on each resume.
        lifecycleScope.launch(block = ResumeCoroutine(this))
        // Unregistering first keeps one registration per receiver across repeated resumes;
        // registering the same receiver twice would make it run twice per broadcast.
        // LocalBroadcastManager ignores unregistering a receiver that was never registered, so the
        // first resume passes through here without error.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPreViewCopyReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeLanguageReceiver)
        // These action strings must match exactly the actions that senders broadcast; otherwise
        // the receivers are never called.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver, IntentFilter("REGISTER_LOGIN")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mPreViewCopyReceiver, IntentFilter("PRE_VIEW_TRAVEL_SCHEDULE_INFO_COPY")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            changeLanguageReceiver, IntentFilter("CHANGE_LANGUAGE")
        )

        // Removing this owner's observers before observing again leaves exactly one observer per
        // LiveData. Without it, three resumes would attach three RefreshObserver instances, and
        // each value would be handled three times.
        getValvoVelDetailViewModel().refreshLiveData.removeObservers(this)
        getValvoVelDetailViewModel().refreshLiveData.observe(this, RefreshObserver(this))
        getValvoVelDetailViewModel().statusLiveData.removeObservers(this)
        getValvoVelDetailViewModel().statusLiveData.observe(this, LiveDataObserver(this, 4))

        // setOnItemSelectedListener replaces any earlier listener, so re-running this on each
        // resume does not stack handlers. Each selection builds a new fragment instance and passes
        // it to BaseActivity's fragmentReplace for main_fragment_layout.
        mBinding.navigationBottomBar.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_bar_itinerary -> {
                    val fragment = ItineraryFragment()//行程主畫面
                    fragmentReplace(R.id.main_fragment_layout, fragment)
                    // The main toolbar is hidden for the itinerary, search POI and exchange rate
                    // tabs.
                    mBinding.navigationToolbarMain.toolbarLayout.visibility = View.GONE
                }

                R.id.navigation_bar_searchPoi -> {
                    val fragment = SearchPoiMapFragment()
                    fragmentReplace(R.id.main_fragment_layout, fragment)
                    mBinding.navigationToolbarMain.toolbarLayout.visibility = View.GONE
                }

                R.id.navigation_bar_exchangeRate -> {
                    val fragment = ExchangeRateFragment()
                    fragmentReplace(R.id.main_fragment_layout, fragment)
                    mBinding.navigationToolbarMain.toolbarLayout.visibility = View.GONE
                }

                R.id.navigation_bar_profile -> {
                    val fragment = UserProFlieFragment()
                    fragmentReplace(R.id.main_fragment_layout, fragment)
                    // The profile tab is the only one that shows the main toolbar.
                    mBinding.navigationToolbarMain.toolbarLayout.visibility = View.VISIBLE
                }
            }
            // Return true to display the item as the selected item
            true
        }

    }
}
