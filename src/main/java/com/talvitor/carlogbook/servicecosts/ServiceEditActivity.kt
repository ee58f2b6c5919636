package com.talvitor.carlogbook.servicecosts

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class ServiceEditActivity : AppCompatActivity()
