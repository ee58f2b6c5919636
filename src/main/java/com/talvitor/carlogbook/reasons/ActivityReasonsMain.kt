/*
 * Shows all reasons from EventHelper.getAllReasons in a ReasonsModelAdapter and opens
 * ActivityEditReasons for changes. Unlike the notes screens, it passes no profile id and finds its
 * views with findViewById instead of a binding. The list is filled only in onResume, so it is
 * empty until the first resume.
 */
package com.talvitor.carlogbook.reasons

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.adapters.ReasonsModelAdapter
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.ReasonsModel

/**
 * The list of trip reasons (shared by all profiles). The edit icon of a row and a tap on it open
 * ActivityEditReasons; the add button opens it empty.
 */
class ActivityReasonsMain : AppCompatActivity() {
    private lateinit var mAdapter: ReasonsModelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reasons_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The clock flag is read once at creation, so a changed setting shows only after
        // recreation.
        mAdapter = ReasonsModelAdapter(this, DateTimeHelper.is24HourMode(this))
        mAdapter.setOnItemClickListener(object : ReasonsModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, model: ReasonsModel, position: Int) {
                // Edit mode needs the reason id; the add button below sends only the start mode.
                startActivity(Intent(this@ActivityReasonsMain, ActivityEditReasons::class.java)
                    .putExtra("reasonid", model.id)
                    .putExtra("startmode", "edit"))
            }
        })
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mAdapter

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            startActivity(Intent(this, ActivityEditReasons::class.java).putExtra("startmode", "addentry"))
        }
    }

    /**
     * Reloads on every resume, so changes made in the editor show on return.
     */
    override fun onResume() {
        super.onResume()
        // Runs the query on the UI thread and replaces the whole data set.
        mAdapter.setDataSet(EventHelper.getAllReasons(this))
    }

    /**
     * Home finishes the activity; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
