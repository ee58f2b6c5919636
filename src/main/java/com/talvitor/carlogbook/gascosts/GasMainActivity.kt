package com.talvitor.carlogbook.gascosts

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class GasMainActivity : AppCompatActivity()
