/*
 * Lets the user create, edit or delete one car profile with a name, license plate, car model,
 * description and an optional picture. onCreate reads the intent extras, and in edit mode it loads
 * the profile through EventHelper and fills the fields. The save button builds a fresh
 * ProfileModel from the fields and then updates or adds it on a background thread. A loaded model
 * causes an update and a null model causes an add, and the activity finishes afterwards. The
 * picture comes from a document picker: onActivityResult keeps a downsampled bitmap in bp, and
 * saving turns bp into PNG bytes. The flags imageexists and bp together decide which image bytes
 * get stored, and deleting the photo saves at once.
 */
package com.talvitor.carlogbook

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
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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

class ActivityProfile : AppCompatActivity()
{
    /**
     * The four text values are copied from the EditTexts on each save click; licenseplate and
     * carmodel are lateinit and are assigned only there.
     */
    private var profilename: String? = null
    private lateinit var licenseplate: String
    private lateinit var carmodel: String
    private var description: String? = null


    /**
     * Holds the "startmode" extra; only the value "edit" loads an existing profile and shows the
     * delete menu item.
     */
    private var thestartmode: String? = null
    /**
     * True unless the "comesfromprofileadapter" extra is present; when true, save and delete set
     * RESULT_OK with a "profile" extra before finishing.
     */
    private var callresult: Boolean = false        // comes from different activities, so which one needs a result,



    private var profilid: Int = 0


    private var value: Int = 0
    var t=0
    private var ismetric: Boolean = false               // the measurements
    private var lastID: Int = 0
    private var heighttext: TextView? = null
    private var weighttext: TextView? = null
    private var btn_metric: RadioButton?= null
    private var btn_imperial: RadioButton?= null

    private lateinit var car_profilename: EditText
    private lateinit var car_licenseplate: EditText
    private lateinit var car_carmodel: EditText
    private lateinit var car_description: EditText


    private var carimage: ImageView? = null

    /**
     * Holds the profile loaded in edit mode, or null when creating; at click time, non-null makes
     * save call updateProfile with this model's id instead of addProfile.
     */
    var model : ProfileModel?= null
    var profile: List<ProfileModel>? = null

    private var delete: MenuItem? = null

    /**
     * Holds the PNG bytes that getValues produces from bp just before a save.
     */
    private var photo: ByteArray? = null

    private var radioMale: RadioButton? = null
    private var radioFemale: RadioButton? = null
    private var bmi_result : Double = 0.0
    internal var prefs: Prefs? = null

    /**
     * Holds the "profileid" extra, or -1 when the extra is missing; it is used only for the
     * edit-mode lookup.
     */
    private  var profileid = 0
    private var binding: ActivityProfileBinding? = null
    private var activity_profile: RelativeLayout? = null
    /**
     * Set when a stored image is shown or a new one is picked, and cleared by deletePhoto; when
     * false, save stores a null image.
     */
    private var imageexists = false



    /**
     * Holds the newly picked bitmap, already downsampled; null means no new pick, so save reuses
     * the stored bytes.
     */
    private var bp: Bitmap? = null

    companion object{
        val PICTURE_CHOOSE_GALLERY = 75
        /**
         * The FileProvider content URI built for sharing must use the authority declared for this
         * app's provider.
         */
        private val AUTHORITY = "com.talvitor.carlogbook.fileprovider"
        val REQUEST_OPEN_PROFILE = 597
        val RESULT_PROFILE_DELETED = 598
        val RESULT_PROFILE_SAVED = 599

        /**
         * Divides weight by height squared and keeps one decimal by scaling by ten, rounding and
         * dividing back; height 1.8 and weight 81 give 81 / 3.24 = 25.0.
         */
        fun calculateBmi(height: Double, weight: Double): Double {
            Log.e("Carlogbook", " calculate result is  " + Math.round(weight / Math.pow(height, 2.0) * 10.0) / 10.0)
            return Math.round(weight / Math.pow(height, 2.0) * 10.0) / 10.0
        }

    }

    /**
     * Extras are read before the edit check, and the toolbar is installed as the action bar before
     * supportActionBar is dereferenced.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // saveBtn is reached through the binding, while the other views are found by id in the
        // same inflated tree.
        binding = ActivityProfileBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        prefs = Prefs(this)

        val intent = intent
        if (intent.hasExtra("profileid")) {
            val extra = intent.extras
            profileid = extra!!.getInt("profileid")


        }else                                                               // no extra was sent
        {
            profileid = -1

        }

        if (intent.hasExtra("startmode")) {
            val extra = intent.extras
            thestartmode = extra!!.getString("startmode")
        }



        // The result is set only when the caller did not tag the intent as coming from the profile
        // adapter.
        callresult = !intent.hasExtra("comesfromprofileadapter")


        car_profilename = findViewById(R.id.car_profilename)
        car_licenseplate = findViewById(R.id.car_licenseplate)
        car_carmodel = findViewById(R.id.car_carmodel)
        car_description = findViewById(R.id.car_description)

        carimage = findViewById(R.id.carimage)


        activity_profile = findViewById(R.id.activity_profile)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)                                  // show it

        // If getProfilebyUserID returns null, the fields stay empty and model stays null, so a
        // later save adds a new profile.
        val isEdit = thestartmode == "edit"
        if (isEdit) {                                       //  came from the edit usage profile click
          model =  EventHelper.getProfilebyUserID(this, profileid)

            Log.e("Carlogbook", " name is " + model?.name)

            model?.let {
                    car_profilename.setText(it.name)
                    car_licenseplate.setText(it.licenseplate)
                    car_carmodel.setText(it.carmodel)
                    car_description.setText(it.description)

                    // The stored bytes are decoded to a Bitmap for Glide, and imageexists is set
                    // so a save without a new pick keeps these bytes.
                    if (it.image != null) {
                        imageexists = true
                        Glide.with(this)
                            .load(convertToBitmap(it.image!!))
                            .into(carimage!!)
                    }

            }

        }else{
            model=null
        }


        // The listener copies all fields first and rejects an empty name with a toast while the
        // screen stays open; otherwise it updates or adds, shows the saved toast and finishes.
        binding!!.saveBtn.setOnClickListener {
            profilename = car_profilename.text.toString()
            licenseplate = car_licenseplate.text.toString()
            carmodel= car_carmodel.text.toString()
            description= car_description.text.toString()

            if(car_profilename.text.toString().isEmpty()){
                Toasty.info(this, getString(R.string.enter_profile_name),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (model != null) {
                if (profilename!!.isEmpty()) {                                  //  name was empty
                    Toasty.info(this, getString(R.string.enter_profile_name),Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Builds a new object that carries the loaded model's id, with the other values
                // taken from the fields; lastedit is the current time in epoch milliseconds.
                val profileModel = ProfileModel()
                with(profileModel){
                    id = this@ActivityProfile.model!!.id
                    name = profilename
                    licenseplate = this@ActivityProfile.licenseplate
                    this.carmodel = this@ActivityProfile.carmodel
                    this.description = this@ActivityProfile.description
                    picture = ""                                        // picture, option and optiontwo stay empty
                    option = ""
                    optiontwo = ""
                    lastedit = System.currentTimeMillis()
                }

                // There are three cases here: an image is shown with no new pick, so the old bytes
                // are kept; a new pick is compressed from bp to PNG; or no image exists, so null
                // is stored.
                if(imageexists) {
                    if(bp == null){
                        profileModel.image = model!!.image
                    }else{
                        getValues()
                        profileModel.image = photo

                        Log.e("Carlogbook", "saving image")
                    }

                } else {
                    profileModel.image = null
                }

                    // The update runs on AsyncTask's background executor, so finish() below does
                    // not wait for it to complete.
                    AsyncTask.execute{
                    EventHelper.updateProfile(profileModel, this)
                }
                Log.e( "Carlogbook", " Profile updated age is " + profilename )


                if (callresult) {                                      // if request was sent startActivityForResult
                    val returnIntent = Intent()                         // the data to send back to caller
                    returnIntent.putExtra("profile", "profileupdated"          )               // unique value to identify the result
                    setResult(RESULT_OK, returnIntent)
                }

                finish()
            } else {
                if (profilename!!.isEmpty()) {                                  //  name was empty
                    Toasty.info(this, getString(R.string.enter_profile_name),Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // No id is set here, because this profile is stored as a new one.
                val profileModel = ProfileModel()

                with(profileModel){
                    name = profilename
                    licenseplate = this@ActivityProfile.licenseplate
                    this.carmodel = this@ActivityProfile.carmodel
                    this.description = this@ActivityProfile.description
                    picture = ""                                        // picture, option and optiontwo stay empty
                    option = ""
                    optiontwo = ""
                    lastedit = System.currentTimeMillis()
                }

                if(imageexists) {
                    if(bp == null){
                        profileModel.image = model?.image
                    }else{
                        getValues()
                        profileModel.image = photo
                    }
                } else {
                    profileModel.image = null
                }

                // The insert and the coin change both run in the background; for a user who has
                // not purchased, rewardCoins drops by one but never below zero, so 3 becomes 2 and
                // 0 stays 0.
                AsyncTask.execute{
                    EventHelper.addProfile(profileModel, this)

                    if (!prefs!!.isPurchased) {                                           // user has not purchased, so use up a coin
                        if (prefs!!.rewardCoins > 0) {
                            prefs!!.rewardCoins = prefs!!.rewardCoins - 1
                        } else {
                            prefs!!.rewardCoins = 0
                        }
                    }

                }
            }

            Toasty.info(this, resources.getString(R.string.profile_saved),Toast.LENGTH_SHORT).show()

            if (callresult) {                                      // if request was sent startActivityForResult
                val returnIntent = Intent()                         // the data to send back to caller
                returnIntent.putExtra("profile", "profileadded")                // unique value to identify the result
                setResult(RESULT_OK, returnIntent)
            }

            finish()

        }

    }


    private fun calculateBmiAndCastIfNeeded(height: Double, weight: Double): Double{

        var height = height
        var weight = weight

        if (!ismetric) {                                                        // inch to meters
            height /= 39.37008;
            // meter
        }
        if (!ismetric) {                                                        // pounds to kilo
            weight /= 2.204623
            // kilo
        }
        Log.e("Carlogbook", " bmi weight / height is  $height $weight" )

        return calculateBmi(height, weight)
    }


    private fun getTextAsDouble(editText: EditText): Double
    {
        val result: Double
        val input = editText.text.toString().replace(',', '.')
        try {
            result = java.lang.Double.valueOf(input)
            return result
        } catch (nfe: NumberFormatException) {
            return 0.0
        }

    }

    private fun kalcBmi(height: Double, weight: Double): Double {
        return Math.round(weight / height / height * 10000.0 * 100.0) / 100.0
    }


    /**
     * The delete item is visible only when thestartmode is "edit".
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_profile, menu)                           //  Inflate the menu; this adds items to the action bar if it is present.

        delete = menu.findItem(R.id.action_delete)                                   // give the delete an instance


        if (thestartmode != "edit")                                     //  delete button only in edit mode
        {
            delete?.isVisible = false                                  // turn off delete button if not in edit mode

        } else {
            delete?.isVisible = true                                  // turn on delete button if  in edit mode

        }


        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId
        when (id) {
            android.R.id.home ->
            {
                finish()
                return true
            }



            R.id.action_addfoto -> {


                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)                             // open a document so the file can be accessed where it resides
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                // The picked document comes back to onActivityResult under the
                // PICTURE_CHOOSE_GALLERY request code.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION

                startActivityForResult(intent, PICTURE_CHOOSE_GALLERY)

                return true
            }


            R.id.action_delete -> {
                // Id 1 is refused with a toast; any other id goes through the confirmation dialog
                // first.
                if (model!!.id == 1) {
                    Toasty.info(this, resources.getString(R.string.standart_profile_no_delete),Toast.LENGTH_SHORT).show()
                } else

                    showDeleteDialog()

                return true
            }

            R.id.action_deletefoto -> {

                // This clears the picture and also saves the profile and finishes, through
                // deletePhoto.
                deletePhoto()


                return true
            }

            R.id.action_sharepicture -> {

                        // Writes the current image (bp if a new one was picked, otherwise the
                        // stored bytes) through ExternalStorageUtils. Any exception from that
                        // write is dropped, and sharepicture.jpg in the app's external Pictures
                        // folder is shared whenever that file exists.
                        if(imageexists){
                            try {

                                // The JPEG is written before the existence check below.
                                run {

                                    if(bp != null){

                                        ExternalStorageUtils.createExternalBitmap(bp!!, this)
                                    }else{

                                        ExternalStorageUtils.createExternalBitmap(convertToBitmap(model!!.image!!), this)
                                    }

                                }

                            }catch(e: Exception) {
                                // sharing is attempted below in any case
                            }finally{

                                var path = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sharepicture.jpg")


                                if(path.exists()) {                                                  // picture was found
                                    val share: Intent = Intent(Intent.ACTION_SEND)
                                    share.setType("image/*")
                                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(path))

                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                        Uri.fromFile(path)
                                    } else {
                                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AUTHORITY, path))
                                    }


                                    // The user picks the target app from a chooser, and nothing
                                    // comes back to this activity.
                                    startActivity(Intent.createChooser(share, "Share via"))

                                }



                            }
                        }else{
                            Toasty.info(this, "There is no image to share yet",Toast.LENGTH_SHORT).show()
                        }




                return true
            }



            else ->
                return super.onOptionsItemSelected(item)
        }


    }


    /**
     * Handles only a successful pick under the gallery request code, and a null data intent is
     * ignored. The URI is decoded twice at the same target size: one copy is kept in bp for saving
     * and the other is given to Glide for display.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)   //who called, the second is the result
    {
        super.onActivityResult(requestCode, resultCode, data)

         if (requestCode == PICTURE_CHOOSE_GALLERY && resultCode == RESULT_OK) {                                     // 200 is the downsize resolution

            if(data == null){
                return
            }
            val selectedImage = data.data
             try {
                 data.flags

             } catch (e: Exception) {
                 Log.e("Picture", " choose gallery persistable error "  + e)
             }

            Log.e("Uri gallery is", " "+ selectedImage)

            if (selectedImage != null) {
                bp = decodeUri(selectedImage, 200)


                    try {

                        Glide.with(this)
                            .load(decodeUri(selectedImage, 200))
                            .into(carimage!!)

                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }


                // If decoding failed, bp is still null, so a later save falls back to model's
                // bytes, if any.
                imageexists = true
            }
        }


    }

    /**
     * Clears bp and imageexists and shows the placeholder thumbnail. It then triggers the save
     * button, so the profile is stored with a null image and the activity finishes; with an empty
     * name, the click only shows the toast.
     */
    fun deletePhoto() {

        bp = null

        carimage!!.background = null
        carimage!!.setImageBitmap(null)


        imageexists = false
        Glide.with(this)                                    // load a replacement image in any case

            .load(R.drawable.ic_thumbnail)
            .into(carimage!!)

        binding!!.saveBtn.callOnClick()

    }

    /**
     * Decodes the whole byte array, from offset 0 to its full length, as one image.
     */
    private fun convertToBitmap(b: ByteArray): Bitmap {

        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    /**
     * bp must be non-null here because profileImage dereferences it with !!; both save paths call
     * this only in their bp != null branch.
     */
    private fun getValues() {

        photo = profileImage(bp)
    }

    /**
     * Decodes in two passes: the first reads only the image size, then the largest power-of-two
     * sample keeps both sides at or above requiredSize. For a 4000x3000 image with size 200, the
     * loop halves to 2000x1500, 1000x750, 500x375 and 250x187. It stops because 125 < 200, so
     * scale is 16.
     */
    protected fun decodeUri(selectedImage: Uri?, requiredSize: Int): Bitmap? {
        try {

            // Decode image size
            val o = BitmapFactory.Options()
            // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
            o.inJustDecodeBounds = true
            o.inSampleSize = 2
            // Each pass opens a new input stream because the first decode uses up its stream.
            BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage!!), null, o)

            // Find the correct scale value. It should be the power of 2.
            var width_tmp = o.outWidth
            var height_tmp = o.outHeight
            var scale = 1
            while (true) {
                if (width_tmp / 2 < requiredSize || height_tmp / 2 < requiredSize) {
                    break
                }
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }

            // Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            return BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage), null, o2)
        } catch (e: Exception) {
            // Any failure, such as an unreadable URI or a failed decode, leads to null.
            e.printStackTrace()
        }

        return null
    }

    private fun profileImage(b: Bitmap?): ByteArray {


        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 0 is ignored; the full bitmap is encoded.
        b!!.compress(Bitmap.CompressFormat.PNG, 0, stream)

        return stream.toByteArray()
    }



    /**
     * Shows a confirmation dialog that cannot be dismissed by back or an outside touch. Yes
     * deletes in the background, sets the result if one was requested and finishes without waiting
     * for the deletion.
     */
    private fun showDeleteDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.delete_all_title)                                         // Set the message show for the Alert time
            .setMessage(R.string.delete_all_summary)                                       // Set other dialog properties
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)                                                       //no cancel

        builder.setPositiveButton(
            R.string.string_yes
        ) { dialog, id ->

            try {
                AsyncTask.execute{
                    // Both deletions use the loaded model's id: the profile row first and then all
                    // events stored for it.
                    EventHelper.delProfile(model!!.id.toLong(), this)
                    EventHelper.delAllEventsbyUserid(this, model!!.id.toLong())                 // if locations exist for this profile delete them
                }

            } catch (e: Exception) {

                e.printStackTrace()
            } finally {

                if (callresult) {                                      // if request was sent startActivityForResult
                    val returnIntent = Intent()                         // the data to send back to caller
                    returnIntent.putExtra("profile", "profiledeleted")                // unique value to identify the result
                    setResult(RESULT_OK, returnIntent)
                }

                finish()
            }
        }



        // No only closes the dialog, and the activity stays open unchanged.
        builder.setNegativeButton(resources.getString(R.string.string_no)) { dialog, id -> dialog.cancel() }

        val dialog = builder.create()
        dialog.show()

    }



}
