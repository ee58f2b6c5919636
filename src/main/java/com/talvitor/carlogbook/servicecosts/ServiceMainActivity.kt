/*
 * Shows the service cost list for one profile and opens the editor, export and print screens,
 * passing that profile id to each. The list is reloaded on every onResume, so entries saved or
 * deleted in ServiceEditActivity appear when the user comes back.
 */
package com.talvitor.carlogbook.servicecosts

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.adapters.ServiceModelAdapter
import com.talvitor.carlogbook.databinding.ActivityServiceMainBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper

/**
 * Lists the service entries of the profile given by the Int extra "profileid". The FAB adds an
 * entry, a tap edits one, the menu opens the service export and print screens.
 */
@Suppress("DEPRECATION")
class ServiceMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityServiceMainBinding
    private lateinit var mAdapter: ServiceModelAdapter
    private var profileid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_main)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.service_costs)
        // A missing extra gives profile 0.
        profileid = intent.getIntExtra("profileid", 0)

        // This screen does not use the button row of the shared list layout.
        binding.listcontent.buttons.visibility = View.GONE
        mAdapter = ServiceModelAdapter(this, DateTimeHelper.is24HourMode(this))
        // The editor gets the same profile id plus the tapped entry's id and start mode "edit".
        mAdapter.setOnItemClickListener { _, model, _ ->
            startActivity(Intent(this, ServiceEditActivity::class.java).putExtra("profileid", profileid)
                .putExtra("serviceentryid", model.id).putExtra("startmode", "edit"))
        }
        binding.listcontent.recycler.adapter = mAdapter
        binding.fab.setOnClickListener {
            // Start mode "new" makes the editor begin a blank entry.
            startActivity(Intent(this, ServiceEditActivity::class.java).putExtra("profileid", profileid).putExtra("startmode", "new"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The editors write on AsyncTask's serial executor; loading there too reads after them.
        AsyncTask.execute {
            val entries = EventHelper.getAllServiceEntries(this, profileid)
            // The adapter is updated on the main thread, because views may only be touched there.
            runOnUiThread { mAdapter.setDataSet(entries) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_costs_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_export -> startActivity(Intent(this, ExportServiceCostsActivity::class.java).putExtra("profileid", profileid))
            R.id.action_print -> startActivity(Intent(this, PrintServiceCostsActivity::class.java).putExtra("profileid", profileid))
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
