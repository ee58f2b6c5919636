/*
 * Static about screen that renders a string resource as HTML through HtmlTextView and closes on
 * the toolbar home button.
 */
package com.talvitor.carlogbook.impressum

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityPolicyBinding
import org.sufficientlysecure.htmltextview.HtmlResImageGetter

/**
 * About and privacy policy: shows the policy text, written as HTML, in tvImpressum.
 */
class PolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle(R.string.nav_about)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // HtmlResImageGetter lets img tags in the text refer to drawable resources, which are
        // loaded through the view's context.
        binding.tvImpressum.setHtml(getString(R.string.policy_text), HtmlResImageGetter(binding.tvImpressum))
    }

    /**
     * Only home is handled here; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
