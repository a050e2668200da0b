/*
 * Lists the device's installed apps, minus this app, in a searchable list for split tunneling, and
 * on back press may show an interstitial ad before leaving. onCreate checks that each needed view
 * is in the inflated layout and builds the binding by hand. It then loads the apps in a lifecycle
 * coroutine: the package manager is queried on the IO dispatcher and the adapter is filled back on
 * the main thread. The search field filters the adapter on every change, and the text already
 * typed is applied again once loading ends. The ad and remote config objects are resolved lazily
 * through Koin on first use.
 */
package com.example.newvpnkinglets.Activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.newvpnkinglets.Adapters.AppAdapter
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.DataClasess.AppInfo
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Objects
import unnamed.ActivityTunnelingBinding
import unnamed.BaseActivity
import unnamed.DialogHolder

class TunnelingActivity : BaseActivity(){
    private lateinit var binding : ActivityTunnelingBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AppAdapter
    private var appList = listOf<AppInfo>()
    /**
     * Koin supplies both lazily, so neither is created until .value is read in onBackPressed.
     */
    private val remoteConfigProvider: Lazy<RemoteConfigViewModel> = viewModel()
    private val adsManager: Lazy<AdManager> = inject()


    /**
     * The toast shows on every back press. The interstitial is tried only when the flag is
     * non-zero, ads are on, and the split tunneling back, all-inter and all-ads switches in remote
     * config are each true. A null config or a null switch counts as off.
     */
    override fun onBackPressed() {
        Toast.makeText(this@TunnelingActivity, getString(R.string.reconnect_to_make_split_tunneling_effect),Toast.LENGTH_SHORT).show()
        val flag = DEFAULT_FLAG
        if (flag != 0 && MyApp.showAds) {
            val remoteconfig = remoteConfigProvider.value
            val config = remoteconfig.getRemoteConfig(this)
            val interAd = config?.interSplitTunnelingBackAd
            val isSplittunnelingBackadeEnabled = interAd?.value

            if (isSplittunnelingBackadeEnabled == true) {
                val remoteconfig2 = remoteConfigProvider.value
                val config2 = remoteconfig2.getRemoteConfig(this)
                val interAd2 = config2?.interAllAd
                val isInterEnabled = interAd2?.value

                if (isInterEnabled == true) {
                    val remoteconfig3 = remoteConfigProvider.value
                    val config3 = remoteconfig3.getRemoteConfig(this)
                    val interAd3 = config3?.allAd
                    val isAllAdsEnabled = interAd3?.value

                    if (isAllAdsEnabled == true) {
                        val adManager = adsManager.value
                        val new_intersplittunnelingbackad = getString(R.string.new_intersplittunnelingbackad)
                        // Here leaving waits for the ad: super.onBackPressed runs from its
                        // callback, and the return stops the call at the end of the method from
                        // closing the screen before the ad.
                        adManager.loadAndShowInterstitial(this, new_intersplittunnelingbackad, {
                            super.onBackPressed()
                        })
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogHolder.configureWindow(window, false, this)
        val view = layoutInflater.inflate(R.layout.activity_tunneling, null, false)
        // Every view below must be in the layout; the id of the first missing one is reported
        var missingId = R.id.CLsearch
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.CLsearch) != null) {
            missingId = R.id.ETsearch
            val searchText = ViewBindings.findChildViewById<EditText>(view, R.id.ETsearch)
            if (searchText != null) {
                missingId = R.id.IVbackpress
                val backPress = ViewBindings.findChildViewById<ImageView>(view, R.id.IVbackpress)
                if (backPress != null) {
                    missingId = R.id.constraintLayout
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
                        missingId = R.id.imageView9
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView9) != null) {
                            missingId = R.id.progressbar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar)
                            if (progressBar != null) {
                                missingId = R.id.recyclerView
                                if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws.
                                    val rootLayout = view as ConstraintLayout
                                    binding = ActivityTunnelingBinding(rootLayout, searchText, backPress, progressBar)
                                    setContentView(rootLayout)
                                    AnalyticsUtils.logEventWithParams("tunnelling_screen_view", mapOf("action_type" to "view"))
                                    binding.IVbackpress.setOnClickListener{
                                        finish()
                                    }

                                    // The binding has no RecyclerView field, so the list is looked
                                    // up again after setContentView.
                                    recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                                    recyclerView.layoutManager = LinearLayoutManager(this)
                                    // The adapter starts with the empty list, and the real list is
                                    // given to it once loading ends.
                                    adapter = AppAdapter(this, appList)

                                    // lifecycleScope runs on the main thread and is cancelled when
                                    // the activity is destroyed, so a destroyed activity's views
                                    // are not updated.
                                    lifecycleScope.launch {
                                        val apps = getInstalledApps()

                                        // Filter out your own app's package
                                        appList = apps.filter { it.packageName != packageName }

                                        // Update RecyclerView on the main thread
                                        recyclerView.adapter = adapter
                                        adapter.updateAppList(appList)
                                        // Applies text typed while loading, when the adapter still
                                        // held the empty list.
                                        adapter.filterList(binding.ETsearch.text.toString())

                                        binding.progressbar.visibility = View.GONE
                                    }
                                    // Fires on every edit, including edits made before the apps
                                    // have loaded.
                                    binding.ETsearch.doOnTextChanged { text, _, _, _ -> adapter.filterList(text.toString()) }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; getResourceName turns the id into its
        // package:type/name form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * getInstalledApplications, loadLabel and loadIcon all run on the IO dispatcher, since reading
     * labels and icons for every package can be slow.
     */
    private suspend fun getInstalledApps(): List<AppInfo> = withContext(Dispatchers.IO) {  // Use Dispatchers.IO for background task
        val pm = packageManager
        pm.getInstalledApplications(PackageManager.GET_META_DATA)
            .map {
                AppInfo(
                    it.loadLabel(pm).toString(),
                    Objects.requireNonNull(it.packageName),
                    it.loadIcon(pm)
                )
            }
    }


}
