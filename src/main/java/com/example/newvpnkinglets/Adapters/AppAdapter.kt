/*
 * Shows installed apps in a list with a switch per row, where switching a row off adds its package
 * name to a set of unchecked packages that is saved through SharedPref after every toggle. The set
 * is loaded once at construction and is consulted on each bind to set the switch state. The rows
 * shown come from appList, while originalAppList keeps the full list. filterList narrows appList
 * from that full list, and updateAppList replaces both lists.
 */
package com.example.newvpnkinglets.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.newvpnkinglets.DataClasess.AppInfo
import com.example.newvpnkinglets.R
import com.google.android.material.materialswitch.MaterialSwitch
import de.blinkt.openvpn.utils.SharedPref

class AppAdapter(
    private val context: Context,
    private var appList: List<AppInfo>
) : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {

    /**
     * Filtering always starts from this full list, so a query of "ma" followed by "m" widens the
     * results again instead of searching within the earlier matches.
     */
    private var originalAppList: List<AppInfo> = appList
    private val sharedPref = SharedPref(context)
    private var uncheckedPackages: MutableSet<String> = sharedPref.uncheckedPackages.toMutableSet()

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        private val appName: TextView = itemView.findViewById(R.id.appName)
        private val packageName: TextView = itemView.findViewById(R.id.packageName)
         val customSwitch: MaterialSwitch = itemView.findViewById(R.id.customSwitch)

        fun bind(appInfo: AppInfo, isUnchecked :Boolean) {
            appName.text = appInfo.name
            packageName.text = appInfo.packageName
            appIcon.setImageDrawable(appInfo.icon)
            customSwitch.isChecked = !isUnchecked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = appList[position]
        val packageName = app.packageName

        val isUnchecked = uncheckedPackages.contains(packageName)
        // A recycled holder still carries the previous row's listener, so setting isChecked in
        // bind would otherwise toggle that other package.
        holder.customSwitch.setOnCheckedChangeListener(null)
        holder.bind(app,isUnchecked)

        holder.customSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                uncheckedPackages.remove(packageName)
            } else {
                uncheckedPackages.add(packageName)
            }
            // The whole set is assigned after each change, so the saved value always matches the
            // in-memory set.
            sharedPref.uncheckedPackages = uncheckedPackages
        }

    }

    override fun getItemCount(): Int = appList.size

    // Update the list used by the adapter
    fun updateAppList(newList: List<AppInfo>) {
        appList = newList
        originalAppList = newList
        notifyDataSetChanged()
    }

fun filterList(query: String) {
        val lowerCaseQuery = query.lowercase()
         // An empty query restores every app, and other queries match names case-insensitively, so
         // "MA" finds "Maps".
         appList = if (query.isEmpty()) {
             originalAppList
        } else {
            originalAppList.filter { app ->
                app.name.lowercase().contains(lowerCaseQuery)
            }
        }
        notifyDataSetChanged()
    }


}
