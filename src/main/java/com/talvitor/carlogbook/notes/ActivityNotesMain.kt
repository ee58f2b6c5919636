/*
 * Keeps a NotesModelAdapter filled from EventHelper for the profile id taken from the intent.
 * onResume loads all notes, and each change of the search text swaps in either the full list or
 * the search result. Edits happen in ActivityEditNotes, which gets the same profile id. They show
 * here because onResume reloads on return. Every load runs on the UI thread.
 */
package com.talvitor.carlogbook.notes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.adapters.NotesModelAdapter
import com.talvitor.carlogbook.databinding.ActivityNotesMainBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.NotesModel

/**
 * The notes of one profile (Int extra "profileid"), newest first, with a search in the toolbar.
 * A tap opens the note in ActivityEditNotes; the add button opens it empty.
 */
class ActivityNotesMain : AppCompatActivity() {
    private lateinit var binding: ActivityNotesMainBinding
    private lateinit var mAdapter: NotesModelAdapter
    /**
     * Stays 0 when the "profileid" extra is missing; every query and every started editor then
     * uses 0.
     */
    private var userid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        userid = intent.getIntExtra("profileid", 0)

        // The clock mode is read once, so a changed setting shows only after the activity is
        // recreated.
        mAdapter = NotesModelAdapter(this, DateTimeHelper.is24HourMode(this))
        mAdapter.setOnItemClickListener(object : NotesModelAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, model: NotesModel, position: Int) {
                startActivity(Intent(this@ActivityNotesMain, ActivityEditNotes::class.java)
                    .putExtra("profileid", userid)
                    .putExtra("noteid", model.id)
                    .putExtra("startmode", "edit"))
            }
        })
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        binding.fab.setOnClickListener {
            startActivity(Intent(this, ActivityEditNotes::class.java)
                .putExtra("profileid", userid)
                .putExtra("startmode", "addentry"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The full list replaces any filtered one on every return from the editor.
        mAdapter.setDataSet(EventHelper.getAllNotesByUserid(this, userid))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu holding the search item is the address list's menu, inflated here; only the
        // hint is changed.
        menuInflater.inflate(R.menu.menu_addresses_main, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.query_hint_notes)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting needs no extra work because the list already follows each keystroke.
            // Returning true marks the submit as handled.
            override fun onQueryTextSubmit(query: String): Boolean = true

            // An empty query shows all notes again; no match gives an empty list.
            override fun onQueryTextChange(query: String): Boolean {
                // Each keystroke runs a fresh query on the UI thread and replaces the whole data
                // set.
                mAdapter.setDataSet(
                    if (query.isEmpty()) EventHelper.getAllNotesByUserid(this@ActivityNotesMain, userid)
                    else EventHelper.searchAllNotesByUserid(this@ActivityNotesMain, query, userid))
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
