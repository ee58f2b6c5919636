package com.talvitor.carlogbook

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class PrintActivity : AppCompatActivity()
