package com.talvitor.carlogbook.premiumversion

import androidx.appcompat.app.AppCompatActivity

// Placeholder until this screen is written (see the open issues).
class PurchaseMainActivity : AppCompatActivity()
