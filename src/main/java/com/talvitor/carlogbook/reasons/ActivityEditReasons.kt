package com.talvitor.carlogbook.reasons

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is brought back into the build (see the open issues).
class ActivityEditReasons : AppCompatActivity()
