/*
 * Wraps system pickers and creators for contacts, ringtones, images, camera photos, documents and
 * speech input as ActivityResultContract classes that an activity registers and then launches.
 * Every createIntent that receives an Intent ignores it and builds a fresh one, so callers can
 * pass any placeholder Intent. Most parseResult methods return the result Intent's data Uri only
 * when the code is RESULT_OK and an Intent came back, and return null otherwise. The camera
 * contract also stores the target file's Uri in Prefs before launch, so the caller can find the
 * photo from there. The create-document contracts suggest a file name built from the current time.
 */
package com.talvitor.carlogbook.contractresult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.speech.RecognizerIntent

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider

import com.talvitor.carlogbook.utilskotlin.Prefs

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object ContractsForResults {
    /**
     * Picks from phone-number rows, so the Uri that comes back points at a single phone data row
     * rather than a whole contact.
     */
    class PickContactUri : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            return Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            // A cancelled pick or a missing result Intent gives null, and the caller has to handle
            // that case.
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }
    /**
     * The input is a RingtoneManager type constant such as TYPE_ALARM, which limits the sounds the
     * picker lists.
     */
    class PickRingtone : ActivityResultContract<Int, Uri?>() {
        override fun createIntent(context: Context, ringtoneType: Int): Intent {
            return Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, ringtoneType)
            }
        }

        /**
         * The picked Uri is read from the EXTRA_RINGTONE_PICKED_URI extra, not from the Intent's
         * data, and a non-OK code or a null Intent gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            if (resultCode == RESULT_OK) intent?.getParcelableExtra<Uri?>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) else null
    }
    class PickImageUri : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            // The action set here is replaced by ACTION_GET_CONTENT two lines below, so what opens
            // is a get-content chooser limited to image MIME types.
            val intent=Intent(Intent.ACTION_VIEW)
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.flags =Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }
    class PickCameraUri : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            // Prefs is created here only so that the output Uri can be saved before the camera app
            // starts.
            val prefs=Prefs(context)
            // Each read of uniqueFileName builds a new name from the clock, for example
            // "Notesc_1700000000000_.jpg".
            val unique=uniqueFileName
            val photoFile =  File(context.getExternalFilesDir("Carlogbook"),unique)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The authority string must match the FileProvider declared for the app, otherwise
            // getUriForFile throws instead of returning a Uri.
            val photouri = FileProvider.getUriForFile(
                context, "com.talvitor.carlogbook.fileprovider",
                photoFile
            )
            // These grants let the camera app write the picture into the content Uri it is handed.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photouri)
            // The contract keeps no fields, so the saved string in prefs.cameraPic is the only
            // record of where the photo was written once the camera returns.
            prefs.cameraPic = photouri.toString()
            return cameraIntent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }

    /**
     * The getter runs on every access, so each read yields a new millisecond-based name, and two
     * reads in the same millisecond yield the same name.
     */
    val uniqueFileName: String
        get() {
            return "Notesc_" + System.currentTimeMillis() + "_.jpg"
        }
     class savePdf : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            // Formats the time as yyyy-MM-dd HH:mm:ss with the default locale and appends ".pdf",
            // and then the space is replaced by a hyphen, giving a name of the form
            // yyyy-MM-dd-HH:mm:ss.pdf.
            val currentDateandTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)+".pdf"
            val currentDateandTime1=currentDateandTime.replace(" ", "-")
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_TITLE,currentDateandTime1)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        /**
         * uri starts as null and is set only on RESULT_OK with a non-null Intent, so every other
         * path returns null, which matches the sibling contracts.
         */
        override fun parseResult(resultCode: Int, data: Intent?): Uri? {
            var uri: Uri? = null
            if (resultCode == RESULT_OK) {
                return if (data != null) {
                    uri = data.data
                    uri
                } else {
                    null
                }
            }
            return uri
        }
    }
    class saveDoc : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            // Builds the suggested title the same way as savePdf, but with a ".docx" ending.
            val currentDateandTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)+".docx"
            val currentDateandTime1=currentDateandTime.replace(" ", "-")
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/msword"
            intent.putExtra(Intent.EXTRA_TITLE,currentDateandTime1)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }
    /**
     * The persistable grant flag lets the caller keep access to the chosen text file with
     * ContentResolver.takePersistableUriPermission.
     */
    class openTextfile : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/plain"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }
    class PickImageUriLocalPictures : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            // Unlike PickImageUri, this uses ACTION_OPEN_DOCUMENT, so the chosen image comes
            // through the document provider and can be kept with a persistable permission.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Only pick images given by URI from local storage
            // modify the mime type to allow uri for other types of files
            intent.type = "image/*"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }
    class getSpeechText : ActivityResultContract<Intent, Intent?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            return intent
        }
        /**
         * Returns the whole Intent instead of a Uri, because the recognised phrases sit in its
         * RecognizerIntent.EXTRA_RESULTS list, which the caller has to read.
         */
        override fun parseResult(resultCode: Int, thedata: Intent?): Intent? {
            return if (resultCode == RESULT_OK && thedata != null) {
                thedata
            } else {
                null
            }
        }
    }
    class SaveTextFile : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            val currentDateandTime = SimpleDateFormat("dd-MMM-yyyy").format(Date())
            val currentDateTime=System.currentTimeMillis()
            // The date and the milliseconds are joined with no separator, giving the form
            // dd-MMM-yyyy<millis>.txt, and the month abbreviation follows the default locale.
            val filnename = "$currentDateandTime$currentDateTime.txt"
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/plain"
            // Only the filename
            intent.putExtra(Intent.EXTRA_TITLE, filnename)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }
    class openDocument : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, intent: Intent): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            return intent
        }
        override fun parseResult(resultCode: Int, result: Intent?): Uri? {
            return if (resultCode == RESULT_OK && result != null) {
                result.data
            } else {
                null
            }
        }
    }


}
