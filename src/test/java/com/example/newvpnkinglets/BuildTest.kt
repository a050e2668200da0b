package com.example.newvpnkinglets

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.example.newvpnkinglets.databinding.ServerListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bindingInflatesItsLayoutWithEveryView() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_NewVpnKinglets))
        val binding = ServerListItemBinding.inflate(inflater)
        assertTrue(binding.root.findViewById<View>(R.id.tv_country_name) === binding.tvCountryName)
    }

    @Test
    fun dbHelperStoresServersAndReplacesThem() {
        val db = DbHelper.getInstance(context)
        val a = Server("Germany", "de.svg", "10.0.0.1", "Berlin", "free", "udp", "cfg-a")
        val b = Server("Japan", "jp.svg", "10.0.0.2", "Tokyo", "premium", "tcp", "cfg-b")
        db.save(listOf(a, b))
        assertEquals(listOf(a, b), db.getAll())
        db.save(listOf(b))
        assertEquals(listOf(b), db.getAll())
    }
}
