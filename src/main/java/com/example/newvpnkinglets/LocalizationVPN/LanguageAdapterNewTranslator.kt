/*
 * Shows a list of languages as selectable radio-style rows and keeps the choice in the
 * "your_preference_name" preferences, as a per-position flag "selected_state<n>" plus
 * "last_selected_position". Binding a row reads its flag and draws it as selected or not. When no
 * flag is set, the third row is drawn as the default choice. A tap clears the previous flag, saves
 * the new one, redraws every row and then reports the position to the listener. Because the flags
 * live in preferences rather than in the list, the selection survives new adapter instances.
 */
package com.example.newvpnkinglets.LocalizationVPN

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.newvpnkinglets.R
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class LanguageAdapterNewTranslator(
    private val mList: ArrayList<LanguageModelNewTranslator>,
    private val listener: OnItemClickListener,
    private val context: Context
) : RecyclerView.Adapter<LanguageAdapterNewTranslator.ViewHolder>() {

    /**
     * Starts at 0 and is updated when a row is bound as selected or when a row is tapped.
     */
    var lastSelectedPosition = 0
    var selectedState=true

    // Inflate item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_card_design, parent, false)
        return ViewHolder(view)
    }

    // Bind data to views
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = mList[position]
        holder.cname.text = itemsViewModel.name
        holder.image.setImageResource(itemsViewModel.image)
        holder.remove.setImageResource(itemsViewModel.pro)
        val sharedPreferences =
            context.getSharedPreferences("your_preference_name", Context.MODE_PRIVATE)

        // The key holds the adapter position, not the language, so reordering mList would move the
        // stored selection to a different language.
        val currentSelectedState = sharedPreferences.getBoolean("selected_state$position", false)

// Set the appropriate background based on the current selection state
        if (currentSelectedState) {
            // Selected look: checked radio, bold red name and highlighted background.
            holder.check.setImageResource(R.drawable.checkradio)
            holder.cname.setTextColor(context.resources.getColor(R.color.red))
            holder.background.setBackgroundResource(R.drawable.languagebgselect)
            holder.cname.setTypeface(null, Typeface.BOLD)
            lastSelectedPosition = position
        } else {
            holder.check.setImageResource(R.drawable.radiolanguage)
            holder.cname.setTextColor(context.resources.getColor(R.color.item))
            holder.cname.setTypeface(null, Typeface.NORMAL)
            holder.background.setBackgroundColor(context.resources.getColor(R.color.languagebg))
            // Default highlight: when no position from 0 to size-1 has a stored true flag (for
            // example on first launch), position 2 is drawn as selected. This only changes
            // styling; nothing is saved, and lists with fewer than three rows show no default.
            if (noItemSelected(sharedPreferences) && position == 2) {
                holder.check.setImageResource(R.drawable.checkradio)
                holder.cname.setTextColor(context.resources.getColor(R.color.red))
                holder.cname.setTypeface(null, Typeface.BOLD)
                holder.background.setBackgroundResource(R.drawable.languagebgselect)
            }
        }

        // Handle item click
        holder.itemView.setOnClickListener {
            // A tapped row always becomes the selected one, even if it was already selected.
            val newSelectedState = true

            // Removes only the flag at the stored last position. For example, if the last position
            // is 4 and row 1 is tapped, selected_state4 is removed, selected_state1 is set and the
            // last position becomes 1, so only one flag is true afterwards.
            clearPreviousSelection(sharedPreferences)

            if (newSelectedState) {
                // Styles the tapped row at once; the rebind that follows reads the flag saved
                // below and draws the same look.
                holder.check.setImageResource(R.drawable.checkradio)
                holder.cname.setTextColor(context.resources.getColor(R.color.red))
                holder.cname.setTypeface(null, Typeface.BOLD)
                holder.background.setBackgroundResource(R.drawable.languagebgselect)
            } else {
                holder.cname.setTypeface(null, Typeface.NORMAL)
                holder.check.setImageResource(R.drawable.radiolanguage)
                holder.cname.setTextColor(context.resources.getColor(R.color.item))
                holder.background.setBackgroundColor(context.resources.getColor(R.color.languagebg))
            }

            lastSelectedPosition = position
            saveSelectedStateToPrefs(context, position, newSelectedState)

            // Rebinds every row, so the earlier selection and any default third-row highlight lose
            // their styling.
            notifyDataSetChanged()

            // Runs after the flag is written, so the listener can read the new selection from
            // preferences.
            listener.onItemClick(position)
        }
    }

    /**
     * Returns true for an empty list, since there is no position to check.
     */
    private fun noItemSelected(sharedPreferences: SharedPreferences): Boolean {
        // Check if all items are not selected
        for (i in 0 until mList.size) {
            if (sharedPreferences.getBoolean("selected_state$i", false)) {
                return false
            }
        }
        return true
    }

    private fun clearPreviousSelection(sharedPreferences: SharedPreferences) {
        // A value of -1 means no row has ever been tapped, so there is nothing to clear.
        val lastPosition = sharedPreferences.getInt("last_selected_position", -1)
        if (lastPosition != -1) {
            val editor = sharedPreferences.edit()
            editor.remove("selected_state$lastPosition")
            editor.apply()
        }
    }

    /**
     * Writes the flag and the last position in one edit. Even when isSelected is false, the
     * position is still recorded as the last one, so the next clear removes its key.
     */
    fun saveSelectedStateToPrefs(context: Context, position: Int, isSelected: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences("your_preference_name", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("selected_state$position", isSelected)
        editor.putInt("last_selected_position", position) // Update last selected position
        editor.apply()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their values.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val image: CircleImageView = itemView.findViewById(R.id.image)
        val check: ImageView = itemView.findViewById(R.id.image2)
        val cname: TextView = itemView.findViewById(R.id.cname)
        val remove: ImageView = itemView.findViewById(R.id.image23)
        val background: ConstraintLayout = itemView.findViewById(R.id.background)
    }
}
