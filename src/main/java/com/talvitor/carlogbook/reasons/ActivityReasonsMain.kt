package com.talvitor.carlogbook.reasons

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class ActivityReasonsMain : AppCompatActivity()
