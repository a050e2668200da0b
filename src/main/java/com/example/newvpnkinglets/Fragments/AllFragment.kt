/*
 * Shows a list of VPN servers, lets the user pick one and returns it to the hosting activity as
 * the result. When the view is created it loads servers cached by DbHelper. A fresh list is
 * fetched only when that cache is empty or the user swipes to refresh. A fetch first makes sure
 * RemoteConfigManager.appMarker2 is set, then asks the view model for best servers and calls an
 * HTTP endpoint through OkHttp. Parsed results are merged with the best servers into
 * freeServersList, shown by ServerAdapter and written back to the database, with every view change
 * posted through MainThreadHandler.
 */
package com.example.newvpnkinglets.Fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.newvpnkinglets.Activities.ServerActivity
import com.example.newvpnkinglets.Activities.ServerSelectionOnboardActivity
import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.MainThreadHandler
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.ServerParser
import com.example.newvpnkinglets.VpnBussinessLogic.adapter.ServerAdapter
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.example.newvpnkinglets.VpnBussinessLogic.decrytion.Crypto
import com.example.newvpnkinglets.VpnBussinessLogic.modifyVpnConfig
import com.example.newvpnkinglets.api.OvpnViewModel
import com.example.newvpnkinglets.databinding.FragmentAllBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.android.inject
import unnamed.PrefsHolder

class AllFragment : Fragment() {
    private val viewModel: OvpnViewModel by inject()
    private lateinit var databaseReference: DatabaseReference
    private lateinit var binding: FragmentAllBinding
    private lateinit var serverAdapter: ServerAdapter
    private lateinit var dbHelper: DbHelper
    private lateinit var sharedPreference: SharedPreference
    private lateinit var sharePrefs: PrefsHolder

    /**
     * One client serves every fetch from this fragment; each refresh only creates a new Call on
     * it.
     */
    private var okHttpClient = OkHttpClient()
    /**
     * Built on the first fetch and reused on every refresh, so the key header keeps the appMarker2
     * value that was present when it was first built.
     */
    private var request: Request? = null
    private var servers: MutableList<Server> = ArrayList()
    /**
     * Held so onDestroyView can cancel a fetch that is still running.
     */
    private var mCall: Call? = null
    private var handler = MainThreadHandler()

    /**
     * Builds a new Server with ipAddress and serverContent passed through Crypto.Decrypt and the
     * other fields copied. It saves that server as the current one, logs an event named with the
     * country appended, then finishes the activity with the server as its result.
     */
    private val serverClickCallback: ServerAdapter.ServerClickCallback =
        ServerAdapter.ServerClickCallback { server ->
            val server1 = Server(
                server.countryName,
                server.flag,
                Crypto.Decrypt(server.ipAddress),
                server.cityName,
                server.type,
                server.protocol,
                Crypto.Decrypt(server.serverContent)
            )
            sharedPreference.saveServer(server1)
            KotlinUtils.logEvent("ServerListScreenSelectedServer${server.countryName}", null)
            setIntentResult(server1)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllBinding.inflate(inflater, container, false)
        databaseReference = FirebaseDatabase.getInstance().getReference("api_data")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler = MainThreadHandler()
        dbHelper = DbHelper.getInstance(requireContext())
        sharedPreference = SharedPreference(requireContext())
        // The non-null assertion throws here if PrefsHolder.init returns null.
        sharePrefs = PrefsHolder.init(requireContext())!!
        servers.addAll(dbHelper.getAll())
        KotlinUtils.logEvent("ServerListScreenLanding", null)
        // Only an empty cache triggers a fetch on open; otherwise new data comes from swipe to
        // refresh.
        if (servers.isEmpty()) {
            getServers()
        }

        setupSwipeRefreshLayout()
        setupRecyclerView()
        attachEmptyView()
        if (requireContext() is ServerSelectionOnboardActivity) {
            binding.swipeRefresh.isRefreshing = false
            binding.swipeRefresh.isEnabled = false
        }
    }

    /**
     * Holds best servers that arrived while no VPN config was stored yet; loadServerList converts
     * and merges them once the HTTP list arrives.
     */
    val bestServersList: ArrayList<BestServer> by lazy {
        arrayListOf()
    }


    private fun getServers() {
        // appMarker2 is sent as the request's key header, so when it is empty the remote config is
        // initialised first and the fetch runs in its completion.
        if (RemoteConfigManager.appMarker2.isNotEmpty()) {
            requestServers()
        } else {
            val remoteConfigManager = RemoteConfigManager()
            remoteConfigManager.init(requireContext()) {
                // The registration calls back on a worker thread; the fetch touches the views.
                handler.post { requestServers() }
            }
        }


    }


    val freeServersList: ArrayList<Server> by lazy {
        arrayListOf()
    }

    /**
     * Clears both lists, then asks for best servers. If a VPN config is already stored they are
     * converted and saved at once; otherwise they wait in bestServersList. populateServerList
     * starts right after getBestServer returns, not inside its callback.
     */
    private fun requestServers() {
        bestServersList.clear()
        freeServersList.clear()
        viewModel.getBestServer {
            if (!sharePrefs.getVpnConfig().isNullOrBlank()) {
                saveBestServerList(it)
            } else {
                bestServersList.addAll(it)
            }
        }
        populateServerList()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any fetch started by populateServerList that is still running when the view goes
        // away.
        mCall?.cancel()
        binding.swipeRefresh.setOnRefreshListener(null)
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.blue)
        binding.swipeRefresh.setOnRefreshListener { getServers() }
    }

    private fun setupRecyclerView() {
        val mServer = sharedPreference.getServer()
        // The adapter gets the saved server's ipAddress and a flag saying whether any server in
        // the list uses udp.
        serverAdapter = ServerAdapter(
            servers,
            serverClickCallback,
            mServer.ipAddress,
            servers.any { it.protocol == "udp" }
        )
        with(binding.recyclerview) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = serverAdapter
        }
        // UDP servers first
        try {
            if (servers.size > 1) {
                // Sorting on a Boolean in descending order puts true first, and the sort is
                // stable. For example, [tcp A, udp B, tcp C, udp D] becomes [udp B, udp D, tcp A,
                // tcp C].
                servers.sortByDescending { it.protocol == "udp" }
            }
        } catch (e: Exception) {
        }
        serverAdapter.setServerList(servers, servers.any { it.protocol == "udp" })

    }

    private fun loadServerList(serverList: List<Server>) {
        // Posts true to ServerActivity's shared LiveData each time a parsed list arrives.
        ServerActivity.mutableLiveDataServerList.postValue(true)
        // Appends to the list cleared in requestServers. The held best
        // servers are merged afterwards, and the whole list is written to the database.
        freeServersList.addAll(serverList)
        try {
            if (freeServersList.size > 1) {
                freeServersList.sortByDescending { it.protocol == "udp" }
            }
        } catch (e: Exception) {
        }
        serverAdapter.setServerList(freeServersList, freeServersList.any { it.protocol == "udp" })
        // Best servers are merged after the sort, so they are appended at the end even though
        // their protocol is udp.
        saveBestServerList(bestServersList)
    }

    /**
     * Maps each BestServer to a udp Server. Its type is "free" or "premium" from is_premium, and
     * its config comes from modifyVpnConfig with the stored config, "udp", the IP and "1194".
     * Duplicates are skipped through contains, which relies on Server's equals.
     */
    private fun saveBestServerList(it: List<BestServer>) {
        for (bestServer in it) {
            val server = Server(
                bestServer.location,
                bestServer.country_flag,
                bestServer.ip_address,
                bestServer.city_name,
                if (!bestServer.is_premium) "free" else "premium",
                "udp",
                modifyVpnConfig(
                    sharePrefs.getVpnConfig(),
                    "udp",
                    bestServer.ip_address,
                    "1194"
                )
            )
            if (!freeServersList.contains(server)) {
                freeServersList.add(server)
            }
        }
        // Saves the whole freeServersList, not only the best servers, and this runs from both
        // requestServers and loadServerList.
        dbHelper.save(freeServersList)
    }

    private fun populateServerList() {
        // The spinner stays on and the list stays hidden until one of the callbacks below posts
        // the reset.
        binding.swipeRefresh.isRefreshing = true
        binding.recyclerview.visibility = View.INVISIBLE

        if (request == null) {
            request = Request.Builder()
                .url(getString(R.string.api_base_url) + "api/getServersData")
                .addHeader("key", RemoteConfigManager.appMarker2)
                .build()
        }

        // An OkHttp Call can run only once, so every refresh makes a new one from the shared
        // request.
        mCall = okHttpClient.newCall(request!!)
        // The Firebase Performance wrapper enqueues the call so the request is recorded by
        // performance monitoring.
        FirebasePerfOkHttpClient.enqueue(
            mCall!!,
            object : Callback {
                // OkHttp calls this off the main thread, so view changes are posted through the
                // handler. Parse failures are logged and end the refresh.
                override fun onResponse(call: Call, response: Response) {
                    Log.i("populateServerList", "onResponse: ${response.body}")
                    if (response.isSuccessful) {
                        try {
                            // Parsing runs on the OkHttp thread, before the finally block closes
                            // the response; only the parsed list is passed to the main thread.
                            val servers = ServerParser.parse(response)
                            handler.post {
                                loadServerList(servers)
                                binding.swipeRefresh.isRefreshing = false
                                binding.recyclerview.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            handler.post {
                                binding.swipeRefresh.isRefreshing = false
                                binding.recyclerview.visibility = View.VISIBLE
                                serverAdapter.notifyDataSetChanged()
                            }
                        } finally {
                            // Closing here releases the body whether parsing succeeded or threw.
                            response.close()
                        }
                    } else {
                        response.close()
                        handler.post {
                            binding.swipeRefresh.isRefreshing = false
                            binding.recyclerview.visibility = View.VISIBLE
                            serverAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    Log.i("populateServerList", "onResponse: ${e.message}")
                    handler.post {
                        binding.swipeRefresh.isRefreshing = false
                        binding.recyclerview.visibility = View.VISIBLE
                        // Lets the list's empty view show when nothing could be loaded.
                        serverAdapter.notifyDataSetChanged()
                    }

                }
            }
        )
    }

    private fun attachEmptyView() {
        // The cast requires the hosting activity to be a ServerActivity; any other host throws
        // ClassCastException here.
        val mActivity = requireActivity() as ServerActivity
        // The screen's "no servers" placeholder is the list's empty view.
        binding.recyclerview.setEmptyView(mActivity.binding.groupPlaceholder)
    }



    private fun setIntentResult(server: Server) {
        val intent = Intent()
        // The caller reads the chosen server from the "serverextra" extra once this activity
        // finishes with RESULT_OK.
        intent.putExtra("serverextra", server)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }
}
