package com.talvitor.carlogbook.notes

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class ActivityNotesMain : AppCompatActivity()
