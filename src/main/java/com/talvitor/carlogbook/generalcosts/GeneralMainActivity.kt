package com.talvitor.carlogbook.generalcosts

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class GeneralMainActivity : AppCompatActivity()
