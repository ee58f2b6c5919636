package com.talvitor.carlogbook.impressum

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class PolicyActivity : AppCompatActivity()
