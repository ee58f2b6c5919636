/*
 * Runs the contact screen. The send button reads the subject and message with spaces trimmed and
 * refuses either one if empty. Otherwise it opens a chooser of mail apps with the developer
 * address, subject and text filled in. If no app can handle it, an error toast is shown, and the
 * up button closes the screen.
 */
package com.talvitor.carlogbook.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ContactBinding
import es.dmoral.toasty.Toasty

/**
 * Contact form: sends the subject and message as an e-mail to the developer through the user's
 * mail app. An empty subject or message is refused.
 */
class Contact : AppCompatActivity() {
    private lateinit var binding: ContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle(R.string.nav_contact)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.btnSend.setOnClickListener { sendMail() }
    }

    private fun sendMail() {
        val subject = binding.edtSubject.text.toString().trim()
        val message = binding.edtMessage.text.toString().trim()
        // Trimming first means a field holding only spaces counts as empty.
        if (subject.isEmpty() || message.isEmpty()) {
            Toasty.info(this, getString(R.string.contact_fill_in), Toast.LENGTH_LONG).show()
            return
        }
        // mailto: lets only mail apps answer the chooser.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_mail_address)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        try {
            // The chooser lists every app that accepts the mailto intent. If none can,
            // startActivity throws and the error toast is shown instead of a crash.
            startActivity(Intent.createChooser(mail, getString(R.string.send_mail)))
        } catch (e: ActivityNotFoundException) {
            Toasty.error(this, getString(R.string.no_email_client), Toast.LENGTH_LONG).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
