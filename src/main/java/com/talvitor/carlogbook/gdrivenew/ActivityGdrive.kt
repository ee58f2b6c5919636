package com.talvitor.carlogbook.gdrivenew

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is brought back into the build (see the open issues).
class ActivityGdrive : AppCompatActivity()
