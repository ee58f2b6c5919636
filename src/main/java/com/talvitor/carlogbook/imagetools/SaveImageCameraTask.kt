/*
 * Saves a camera capture from a content Uri to a reduced-quality file in the background, then
 * reports the new path and removes the temporary capture. The constructor shows a non-cancelable
 * spinner dialog. doInBackground calls PictureTools.saveImageLowerQuality and replaces the
 * previous file. onPostExecute dismisses the dialog, notifies the listener only on success, and
 * deletes the source Uri whether or not the save worked. The image field carries the old path in
 * and the new path out.
 */
package com.talvitor.carlogbook.imagetools

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import com.talvitor.carlogbook.utilskotlin.Prefs
import java.io.File

class SaveImageCameraTask(
    imageString: ImageSavedInterface,
    private val mContext: Context,
    private val selectedImage: Uri,
    imagefile: String?,
    resize: Boolean,
    rotating: Boolean
) :
    AsyncTask<Void, Void?, Boolean>() {
    var realImage: Bitmap? = null
    private val imageStringInterface: ImageSavedInterface
    private var image: String?

    private val resizeit: Boolean
    private val prefs: Prefs
    private var mProgressDialog: ProgressDialog? = null
    private var isrotating: Boolean
    /**
     * Runs on the UI thread. prefs.cameraPic is cleared on both paths, including when the delete
     * throws.
     */
    override fun onPostExecute(result: Boolean) {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        if (result) {
            imageStringInterface.onSavedImage(image!!)
        }
        // the temporary camera image is removed in any case
        try {
            mContext.contentResolver.delete(selectedImage, null, null)
            Log.e("Carlogbook", " Camera image uri deleted sucessfully")
            prefs.cameraPic = ""
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            prefs.cameraPic = ""
        }
    }

    override fun doInBackground(vararg arg0: Void): Boolean {
        try {
            // The previous image file is deleted only after the new save, so a failing save keeps
            // the old file.
            val oldImage = image
            val newImage =
                PictureTools.saveImageLowerQuality(selectedImage, mContext, resizeit, isrotating)
            // Example: an old path equal to the new one is kept, because that file now holds the
            // new image; a null or empty old path skips deletion. Delete errors are only logged
            // and do not fail the save.
            if (!TextUtils.isEmpty(oldImage) && oldImage != newImage) {
                try {
                    val oldfile = File(oldImage!!)
                    if (oldfile.exists()) {
                        oldfile.delete()
                    }
                } catch (e: Exception) {
                    Log.e("File delete error", e.toString())
                }
            }
            image = newImage
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Clears the path so no stale value remains. The false result keeps onPostExecute from
            // calling the listener.
            image = ""
            return false
        }
    }

    init {
        image = imagefile
        resizeit = resize
        isrotating = rotating
        imageStringInterface = imageString
        prefs = Prefs(mContext)
        // If creating or showing the dialog throws, the error is logged and the task runs without
        // a dialog.
        try {
            mProgressDialog = null
            mProgressDialog = ProgressDialog(mContext)
            mProgressDialog!!.setMessage("Saving image please wait !")
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            Log.e("Saving image failed", " $e")
        }
    }
}
