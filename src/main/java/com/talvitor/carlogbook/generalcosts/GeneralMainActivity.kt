/*
 * Shows one profile's general costs and hands every action to another screen, always passing the
 * same profileid. The list is reloaded in onResume on a background thread and then handed to the
 * UI thread. Entries added or changed in GeneralEditActivity therefore appear on return without
 * any result callback.
 */
package com.talvitor.carlogbook.generalcosts

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.adapters.GeneralModelAdapter
import com.talvitor.carlogbook.databinding.ActivityGeneralMainBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper

/**
 * Lists the general cost entries of the profile given by the Int extra "profileid". The FAB adds
 * an entry, a tap edits one, the menu opens the general cost export and print screens.
 */
@Suppress("DEPRECATION")
class GeneralMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGeneralMainBinding
    private lateinit var mAdapter: GeneralModelAdapter
    /**
     * Stays 0 when the "profileid" extra is missing; every query and every started screen then
     * uses profile id 0.
     */
    private var profileid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_general_main)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.general_costs)
        profileid = intent.getIntExtra("profileid", 0)

        // Hides the button row of the included list layout; this screen acts only through the FAB,
        // the row taps and the menu.
        binding.listcontent.buttons.visibility = View.GONE
        // The clock mode is read once here, so a change of that setting shows only after the
        // activity is created again.
        mAdapter = GeneralModelAdapter(this, DateTimeHelper.is24HourMode(this))
        // Edit mode needs both the profile id and the entry id; the FAB below starts "new" mode
        // and sends no "generalentryid".
        mAdapter.setOnItemClickListener { _, model, _ ->
            startActivity(Intent(this, GeneralEditActivity::class.java).putExtra("profileid", profileid)
                .putExtra("generalentryid", model.id).putExtra("startmode", "edit"))
        }
        binding.listcontent.recycler.adapter = mAdapter
        binding.fab.setOnClickListener {
            startActivity(Intent(this, GeneralEditActivity::class.java).putExtra("profileid", profileid).putExtra("startmode", "new"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The editors write on AsyncTask's serial executor; loading there too reads after them.
        AsyncTask.execute {
            val entries = EventHelper.getAllGeneralEntries(this, profileid)
            // Replaces the whole data set each time, and touches the adapter only on the UI thread
            // after the query ran off it.
            runOnUiThread { mAdapter.setDataSet(entries) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_costs_main, menu)
        return true
    }

    /**
     * Returns true for the three handled items and lets the superclass handle the rest. Home
     * simply finishes, so the previous screen shows as it was left.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_export -> startActivity(Intent(this, ExportGeneralCostsActivity::class.java).putExtra("profileid", profileid))
            R.id.action_print -> startActivity(Intent(this, PrintGeneralCostsActivity::class.java).putExtra("profileid", profileid))
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
