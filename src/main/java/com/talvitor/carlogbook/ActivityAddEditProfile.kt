/*
 * Lets the user add a new car profile or edit an existing one, with its name, plate, model,
 * description, optional driver name and registration number, and an optional picture. The intent
 * extras read in onCreate choose the mode. In edit mode the stored ProfileModel is loaded into the
 * fields, and its nullness later decides whether the save button updates or inserts. A picture
 * picked from the gallery is decoded into bp, turned into PNG bytes only at save time, and can be
 * shared through a FileProvider URI. Database writes and deletes run on a background thread, and
 * the activity finishes without waiting for them.
 */
package com.talvitor.carlogbook

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.talvitor.carlogbook.databinding.ActivityProfileBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.storageutils.ExternalStorageUtils
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

import java.io.ByteArrayOutputStream
import java.io.File

class ActivityAddEditProfile : AppCompatActivity() {
    var t = 0
    private var value = 0
    private var lastID = 0
    private var btn_imperial: RadioButton? = null
    private var btn_metric: RadioButton? = null
    private var radioFemale: RadioButton? = null
    private var radioMale: RadioButton? = null
    private var weighttext: TextView? = null
    private var heighttext: TextView? = null
    private lateinit var car_profilename: EditText
    private lateinit var car_licenseplate: EditText
    private lateinit var car_carmodel: EditText
    private lateinit var car_description: EditText

    /**
     * Shows either the stored picture, a newly picked bitmap or the placeholder thumbnail after
     * deletePhoto.
     */
    private var carimage: ImageView? = null
    private var activity_profile: RelativeLayout? = null
    /**
     * PNG bytes made from bp by getValues just before saving; stays null until a new picture is
     * saved.
     */
    private var photo: ByteArray? = null
    private var bmi_result = 0.0
    private var delete: MenuItem? = null
    /**
     * True unless the activity was started with the comesfromprofileadapter extra; only then are
     * result intents set before finishing.
     */
    private var callresult = false
    /**
     * Bitmap picked from the gallery during this session; null when nothing new was picked, in
     * which case saving keeps the stored image bytes.
     */
    private var bp: Bitmap? = null
    var profile: List<ProfileModel>? = null
    private var ismetric = false
    /**
     * Holds the startmode extra; only the value "edit" loads a profile and shows the delete menu
     * item.
     */
    private var thestartmode: String? = null

    /**
     * True while the profile has a picture, whether stored or newly picked; saving stores null
     * image bytes when it is false, and sharing refuses to run.
     */
    private var imageexists = false
    var prefs: Prefs? = null
    private var binding: ActivityProfileBinding? = null

    private var profilename: String? = null
    private var description: String? = null
    private lateinit var licenseplate: String
    private lateinit var carmodel: String
    private var profileid = 0
    private var profilid = 0
    /**
     * Profile loaded for editing, or null in add mode or when the lookup finds nothing.
     */
    var model: ProfileModel? = null

    private var regonumber = ""
    private var drivername = ""

    private val gdriveBackup: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data

                val returnMsg = data?.getStringExtra("gdrivebackup")
                if (returnMsg != null) {
                    if (returnMsg == "returnint"){

                        Log.e("Carlogbook", " Returing from GdriveBackup")

                    }
                }
            }
        }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        prefs = Prefs(this)



        // The driver name and registration number inputs are visible only when this preference is
        // on; otherwise they stay as the layout defines them, and whatever text they hold is still
        // saved.
        if (prefs!!.isRegoActive) {

            binding?.regoLayout?.visibility = View.VISIBLE
            binding?.drivernameLayout?.visibility = View.VISIBLE


        }

        val i = intent
        // A missing profileid extra leaves -1, which only matters if startmode is "edit".
        if (i.hasExtra("profileid")) {
            val it = i.extras
            profileid = it!!.getInt("profileid")
        } else {
            profileid = -1
        }
        if (i.hasExtra("startmode")) {
            val it = i.extras
            thestartmode = it!!.getString("startmode")
        }
        callresult = if (i.hasExtra("comesfromprofileadapter")) {
            false
        } else {
            true
        }
        getString(R.string.disable_startdend_summary)
        car_profilename = findViewById(R.id.car_profilename)
        car_licenseplate = findViewById(R.id.car_licenseplate)
        car_carmodel = findViewById(R.id.car_carmodel)
        car_description = findViewById(R.id.car_description)

        carimage = findViewById<View>(R.id.carimage) as ImageView
        activity_profile = findViewById<View>(R.id.activity_profile) as RelativeLayout
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        // Fills every input from the stored profile: option holds the driver name and optiontwo
        // the registration number, matching how the save handler writes them back.
        if (thestartmode == "edit") {

            model = EventHelper.getProfilebyUserID(this, profileid)
            Log.e("Carlogbook", " name is " + model?.name)

            if (model != null) {
                binding?.carDrivername?.setText(model!!.option)
                binding?.carRegonumber?.setText(model!!.optiontwo)
                car_profilename.setText(model!!.name)
                car_licenseplate.setText(model!!.licenseplate)
                car_carmodel.setText(model!!.carmodel)
                car_description.setText(model!!.description)



                // Marks the stored picture as present so a later save without a new pick keeps
                // these bytes unchanged.
                if (model!!.image != null) {
                    imageexists = true
                    Glide.with(this)
                        .load(convertToBitmap(model!!.image!!))
                        .into(carimage!!)
                }
            }
        } else {
            model = null
        }
        binding!!.saveBtn.setOnClickListener(View.OnClickListener {
            profilename = car_profilename.text.toString()
            licenseplate = car_licenseplate.text.toString()
            carmodel = car_carmodel.text.toString()
            description = car_description.text.toString()
            // An empty name stops the save here with a hint toast, so nothing is written and the
            // activity stays open.
            if (car_profilename.text.toString().length == 0) {
                Toasty.info(this, getString(R.string.enter_profile_name), Toast.LENGTH_SHORT).show()


            } else {
                regonumber = binding!!.carRegonumber.text.toString()
                drivername = binding!!.carDrivername.text.toString()






                // A non-null model means edit mode: the new ProfileModel reuses the stored id so
                // updateProfile overwrites that row.
                if (model != null) {
                    if (profilename!!.isEmpty()) {
                        Toasty.info(
                            this,
                            getString(R.string.enter_profile_name),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@OnClickListener
                    }
                    val users = ProfileModel()
                    users.id = model!!.id
                    users.name = profilename
                    users.licenseplate = licenseplate
                    users.carmodel = carmodel
                    users.description = description
                    users.picture = ""


                    if (drivername.isEmpty()) {

                        users.option = ""
                    } else {
                        users.option = drivername
                    }
                    if (regonumber.isEmpty()) {

                        users.optiontwo = ""
                    } else {
                        users.optiontwo = regonumber
                    }



                    // Stamps the edit time in epoch milliseconds.
                    users.lastedit = System.currentTimeMillis()

                    // Three cases for the image: picture removed gives null, picture kept but not
                    // replaced (bp null) reuses the stored bytes, and a new pick is compressed to
                    // PNG through getValues.
                    if (imageexists) {

                        if (bp == null) {
                            users.image = model!!.image
                        } else {
                            getValues()
                            users.image = photo
                            Log.e("Carlogbook", "saving image")
                        }
                    } else {
                        users.image = null
                    }


                        // The update runs on a background thread, so finish() below does not wait
                        // for it to complete.
                        AsyncTask.execute(Runnable {
                            EventHelper.updateProfile(users, this@ActivityAddEditProfile)

                        })
                        Log.e("Carlogbook", " Profile updated age is $profilename")

                    // The caller can tell an update from an add by the "profile" extra,
                    // "profileupdated" here and "profileadded" further down.
                    if (callresult) {
                        val data = Intent()
                        data.putExtra("profile", "profileupdated")
                        setResult(RESULT_OK, data)
                        // Set the data for the activity to return
                    }
                    // After finishing, control still reaches the shared toast below, so the saved
                    // message appears in edit mode as well.
                    finish()



                } else {

                    if (profilename!!.isEmpty()) {
                        Toasty.info(
                            this,
                            getString(R.string.enter_profile_name),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@OnClickListener
                    }
                    // Add mode: no id is set, so addProfile creates a new row.
                    val users = ProfileModel()
                    users.name = profilename
                    users.licenseplate = licenseplate
                    users.carmodel = carmodel
                    users.description = description
                    users.picture = ""


                    if (drivername.isEmpty()) {

                        users.option = ""
                    } else {
                        users.option = drivername
                    }
                    if (regonumber.isEmpty()) {

                        users.optiontwo = ""
                    } else {
                        users.optiontwo = regonumber
                    }



                    users.lastedit = System.currentTimeMillis()

                    // In add mode model is always null, so when bp is null (a picture that failed
                    // to decode) no image is stored.
                    if (imageexists) {
                        if (bp == null) {
                            users.image = model?.image
                        } else {
                            getValues()
                            users.image = photo
                        }
                    } else {
                        users.image = null
                    }
                    // Insert and coin bookkeeping share one background task, so the coin is taken
                    // only after addProfile returns without throwing.
                    AsyncTask.execute(Runnable {
                        EventHelper.addProfile(users, this@ActivityAddEditProfile)
                        // a new profile costs one reward coin unless purchased
                        if (!prefs!!.isPurchased) {
                            // Clamps at zero, for example 1 coin becomes 0 and 0 stays 0, so the
                            // count never goes negative.
                            if (prefs!!.rewardCoins > 0) {
                                prefs!!.rewardCoins = prefs!!.rewardCoins - 1
                            } else {
                                prefs!!.rewardCoins = 0
                            }
                        }
                    })
                }
                Toasty.info(
                    this,
                    resources.getString(R.string.profile_saved),
                    Toast.LENGTH_SHORT
                ).show()
                // Only add mode sets this result; edit mode already set its own before finishing.
                if (callresult && model == null) {
                    val data = Intent()
                    data.putExtra("profile", "profileadded")
                    setResult(RESULT_OK, data)
                    // Set the data for the activity to return
                }
                finish()
            }


        })


//--------------------------------------------------------------------------------------------------
// Bmi for weight and height
    }



    private fun calculateBmiAndCastIfNeeded(height: Double, weight: Double): Double {
        var height = height
        var weight = weight
        if (!ismetric) {
            height /= 39.37008

        }
        if (!ismetric) {
            weight /= 2.204623
        }
        Log.e("Carlogbook", " bmi weight / height is  $height $weight")

        return calculateBmi(height, weight)
    }

    private fun getTextAsDouble(editText: EditText): Double {
        var Text = editText.text.toString()
        Text = Text.replace(',', '.')
        return try {
            java.lang.Double.valueOf(Text)
        } catch (ignored: NumberFormatException) {
            0.0
        }
    }

    private fun kalcBmi(height: Double, weight: Double): Double {
        // bmi = weight / (height*height)

        return Math.round((weight / height / height * 10000) * 100.0) / 100.0
    }

    /**
     * The delete item is shown only in edit mode, so the delete handler below is reached only when
     * a profile was requested for editing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_profile, menu)
        delete = menu.findItem(R.id.action_delete)
        if (thestartmode != "edit") {
            delete?.isVisible = false
        } else {
            delete?.isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_addfoto -> {
                //call choose from gallery
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                startActivityForResult(
                    intent,
                    PICTURE_CHOOSE_GALLERY
                )
                true
            }
            R.id.action_delete -> {

                // The profile with id 1 is the standard profile and is never deleted; the user
                // gets a toast instead of the confirmation dialog.
                if (model!!.id == 1){

                    Toasty.info(
                        this,
                        resources.getString(R.string.standart_profile_no_delete),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {

                    showDeleteDialog()

                }
                true
            }
            R.id.action_deletefoto -> {
                // Removing the photo also saves the profile at once through the save button's
                // handler.
                deletePhoto()
                true
            }
            R.id.action_sharepicture -> {
                // Prefers the newly picked bitmap; otherwise the stored bytes are decoded again,
                // so sharing works before the profile is saved.
                if (imageexists) {
                    try {
                        // The bitmap is written before the finally block checks the file.
                        run {
                            if (bp != null) {
                                ExternalStorageUtils.createExternalBitmap(
                                    bp,
                                    this@ActivityAddEditProfile
                                )
                            } else {
                                val bitmap = convertToBitmap(model!!.image!!)
                                ExternalStorageUtils.createExternalBitmap(
                                    bitmap,
                                    this@ActivityAddEditProfile
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // the picture is shared in finally
                    } finally {
                        // Sharing depends only on sharepicture.jpg existing in the app's external
                        // pictures directory, whether or not the write above threw.
                        val directory =
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        val file = File(directory, "sharepicture.jpg")
                        if (file.exists()) {
                            // share file
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "image/*"
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                            if (Build.VERSION.SDK_INT < 24) {
                                Uri.fromFile(file)
                            } else {
                                share.putExtra(
                                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                        this, AUTHORITY,
                                        file
                                    )
                                )
                            }
                            startActivity(Intent.createChooser(share, "Share via"))
                        }
                    }
                } else {
                    Toasty.info(this, "There is no image to share yet", Toast.LENGTH_SHORT)
                        .show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only gallery picks that returned RESULT_OK are handled; a cancelled pick leaves the
        // current picture as it was.
        if (requestCode == PICTURE_CHOOSE_GALLERY && resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            val Image = data.data
            try {
                data.flags
            } catch (e: Exception) {
                Log.e("Picture", " choose gallery persistable error $e")
            }
            Log.e("Uri gallery is", " $Image")

            if (Image != null) {
                // Decoded to at least about 200 pixels on the shorter side; if decoding fails bp
                // stays null while imageexists still turns true, so an edit save keeps the stored
                // image.
                bp = decodeUri(Image, 200)
                try {
                    Glide
                        .with(this)
                        .load(decodeUri(Image, 200))
                        .into(carimage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                imageexists = true
            }
        }
    }

    /**
     * Clears the in-memory picture and shows the placeholder, then triggers a save: in edit mode
     * the profile is stored with null image bytes and the activity finishes, and in add mode an
     * empty name stops at the name toast.
     */
    fun deletePhoto() {
        bp = null
        carimage!!.background = null
        carimage!!.setImageBitmap(null)
        imageexists = false

        Glide
            .with(this)
            .load(R.drawable.ic_thumbnail)
            .into(carimage!!)


        // Runs the same handler as a tap on the save button, so all of its validation and
        // finishing rules apply here too.
        binding!!.saveBtn.callOnClick()
    }

    /**
     * Decodes the PNG bytes written by profileImage back into a bitmap for display or sharing.
     */
    private fun convertToBitmap(b: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    private fun getValues() {
        // get values and process them
        photo = profileImage(bp)
    }

    /**
     * Reads the image twice: first only its bounds, then the real decode with a power-of-two
     * sample size, because the first decode consumes the stream. Any exception, such as an
     * unreadable URI, returns null.
     */
    protected fun decodeUri(selectedImage: Uri?, REQUIRED_SIZE: Int): Bitmap? {
        return try {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            o.inSampleSize = 2
            val CR = contentResolver
            BitmapFactory.decodeStream(CR.openInputStream(selectedImage!!), null, o)
            var width_tmp = o.outWidth
            var height_tmp = o.outHeight
            var scale = 1
            // Halves while both halved sides stay at least REQUIRED_SIZE; for 1600x1200 and 200
            // this goes to 800x600 (scale 2), then to 400x300 (scale 4), then stops because 150 <
            // 200, giving a bitmap of about 400x300.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break
                }
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = scale
            BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage), null, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * PNG is lossless, so the quality argument 0 is ignored by the compressor; the caller must
     * ensure the bitmap is not null.
     */
    private fun profileImage(b: Bitmap?): ByteArray {
        val stream = ByteArrayOutputStream()
        b!!.compress(Bitmap.CompressFormat.PNG, 0, stream)
        return stream.toByteArray()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose yes or no.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.delete_all_title)
                .setMessage(R.string.delete_all_summary)
                .setIcon(R.drawable.alert_icon) // Set alert icon
                .setCancelable(false)
        builder.setPositiveButton(R.string.string_yes
        ) { dialog: DialogInterface, id: Int ->
            try {
                try {
                    // The profile row and every event with its user id are deleted on a background
                    // thread; the finally block finishes the activity without waiting.
                    AsyncTask.execute(Runnable {
                        EventHelper.delProfile(model!!.id.toLong(), this@ActivityAddEditProfile)
                        EventHelper.delAllEventsbyUserid(this@ActivityAddEditProfile, model!!.id.toLong())

                    })

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // The "profiledeleted" result is set only for callers that expect a result,
                // matching the save paths.
                if (callresult) {
                    val data1 = Intent()
                    data1.putExtra("profile", "profiledeleted")
                    setResult(RESULT_OK, data1)
                }
                finish()
            }
        }
        builder.setNegativeButton(resources.getString(R.string.string_no)) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }


    companion object {
        /**
         * Request code matched in onActivityResult to recognise the gallery pick.
         */
        val PICTURE_CHOOSE_GALLERY = 75
        /**
         * Must match the authority of the FileProvider declared for the app, otherwise
         * getUriForFile throws.
         */
        private val AUTHORITY = "com.talvitor.carlogbook.fileprovider"
        val REQUEST_OPEN_PROFILE = 597
        val RESULT_PROFILE_DELETED = 598
        val RESULT_PROFILE_SAVED = 599

        /**
         * Computes weight divided by height squared, rounded to one decimal: 70 kg and 1.75 m give
         * 70 / 3.0625 = 22.857, and 228.57 rounds to 229, so the result is 22.9.
         */
        fun calculateBmi(height: Double, weight: Double): Double {
            Log.e(
                "Carlogbook", " calculate result is  " +
                        (Math.round((weight / Math.pow(height, 2.0)) * 10.0) / 10.0)
            )
            return Math.round((weight / Math.pow(height, 2.0)) * 10.0) / 10.0
        }
    }
}
