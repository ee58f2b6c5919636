package com.talvitor.carlogbook.contact

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class Contact : AppCompatActivity()
