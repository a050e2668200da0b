/*
 * Feeds a RecyclerView with a server list kept in free-then-premium order and tracks which row the
 * user picked. setServerList sorts the incoming list, then either inserts it whole into an empty
 * adapter or applies a DiffUtil diff keyed by IP address. Each bound row shows its city, country,
 * a flag loaded by Glide, a selection mark and a free or premium badge. Row taps either open the
 * premium sheet or report the server through ServerClickCallback. In the second case the tap
 * stores the server's IP as selectedIp and rebinds all rows, which is how the mark moves.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.SheetServerSelectionPremium
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp

import java.util.Locale

class ServerAdapter(
    private var servers: List<Server>,
    val callback: ServerClickCallback,
    var selectedIp: String? = null,
    var isAutoSelected: Boolean = false,
    var hasFreeServers: Boolean = false
) : RecyclerView.Adapter<ServerAdapter.ViewHolder>() {

    /**
     * Declared as a fun interface so callers can pass a lambda for the callback parameter.
     */
    fun interface ServerClickCallback {
        fun onItemClick(server: Server)
    }

    init {
        // Keep a private copy of the given list
        servers = servers.toMutableList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setServerList(serverList: List<Server>, hasFreeServers: Boolean) {
        this.hasFreeServers = hasFreeServers
        // Only types equal to free or premium, ignoring case, are kept. For [premium A, free B,
        // other C, Free D] the list becomes [B, D, A], and C is dropped.
        val freeServers = serverList.filter { it.type.equals("free", true) }
        val premiumServers = serverList.filter { it.type.equals("premium", true) }
        val sortedServerList = freeServers + premiumServers

        // With nothing shown yet there is nothing to diff, so the whole sorted list is announced
        // as one inserted range.
        if (servers.isEmpty()) {
            servers = sortedServerList.toMutableList()
            notifyItemRangeInserted(0, servers.size)
            return
        }

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = servers.size
            override fun getNewListSize(): Int = sortedServerList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldServer = servers[oldItemPosition]
                val newServer = sortedServerList[newItemPosition]
                // Rows are matched by IP address, so two servers with the same IP count as one
                // moved or changed item.
                return oldServer.ipAddress == newServer.ipAddress
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Changed content is detected with Server's equals, and a change triggers a rebind
                // of that row.
                return servers[oldItemPosition] == sortedServerList[newItemPosition]
            }
        })

        // Replaced only after calculateDiff, because the diff callback reads the old list through
        // servers. Dispatching afterwards makes the item counts match the new list.
        servers = sortedServerList.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.server_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(servers[position])
    }

    override fun getItemCount(): Int = servers.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        private val countryView: TextView = view.findViewById(R.id.tv_country_name)
        private val ivPremium : ImageView = view.findViewById(R.id.ivPremium)
        private val serverFlagImage : ImageView = view.findViewById(R.id.server_flag_image)
        private val tvFree : TextView = view.findViewById(R.id.tv_Free)
        private val tv_city : TextView = view.findViewById(R.id.tv_city)
        private val endView: ImageView = view.findViewById(R.id.server_flag_extend)

        fun bind(server: Server) {
            val context = rootView.context
            Log.i("fdsjfkdsjkfdf", "bind: $server")
            countryView.text = server.countryName

            tv_city.text = server.cityName
            
            // The flag code is put straight into the circle-flags SVG URL, and the image is loaded
            // as a PictureDrawable with a cross-fade.
            val cleanFlagName = server.flag
            val url = "https://hatscripts.github.io/circle-flags/flags/$cleanFlagName.svg"
            GlideApp.with(context)
                .`as`(PictureDrawable::class.java)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(serverFlagImage)

            // Both branches set an icon, so a recycled row never keeps an old mark. While
            // isAutoSelected is true no row is marked, not even the one whose IP equals
            // selectedIp.
            if (selectedIp != null && selectedIp == server.ipAddress && !isAutoSelected){
                endView.setImageResource(R.drawable.ic_selected)
            }
            else{
                endView.setImageResource(R.drawable.ic_un_selected)
            }

            // When isFreeUser is false, neither the free nor the premium badge is shown.
            if (MyApp.isFreeUser){
                // Badges are likewise set in every branch. The type test here lowercases with the
                // default locale, unlike the case-insensitive equals in setServerList.
                if (server.type.lowercase(Locale.getDefault()) == "premium"){
                    tvFree.visibility = View.GONE
                    ivPremium.visibility = View.VISIBLE
                }
                else{
                    tvFree.visibility = View.VISIBLE
                    ivPremium.visibility = View.GONE
                }
            }
            else{
                tvFree.visibility = View.GONE
                ivPremium.visibility = View.GONE
            }


            // With isFreeUser on, a premium row opens the premium sheet and does not change the
            // selection.
            rootView.setOnClickListener {
                if (MyApp.isFreeUser){
                    if (server.type.lowercase(Locale.getDefault()) == "premium"){
                        // The cast needs the row's context to be an Activity; otherwise the tap
                        // throws.
                        SheetServerSelectionPremium().showLoadingDialog(context as Activity,server)
                    }
                    else{
                        // The callback runs before selectedIp changes, so it still sees the
                        // previous selection on this adapter. notifyDataSetChanged then rebinds
                        // every row to move the mark.
                        isAutoSelected = false
                        callback.onItemClick(server)
                        selectedIp = server.ipAddress
                        notifyDataSetChanged()
                    }
                }
                else{
                    isAutoSelected = false
                    callback.onItemClick(server)
                    selectedIp = server.ipAddress
                    notifyDataSetChanged()
                }
            }

        }
    }
}
