/*
 * Callback that receives the tapped language row's position after the selection is saved.
 */
package com.example.newvpnkinglets.LocalizationVPN

interface OnItemClickListener {

    fun onItemClick(position: Int)
}
