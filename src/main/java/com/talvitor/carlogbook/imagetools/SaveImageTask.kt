/*
 * Saves the image at a content Uri to a reduced-quality file in the background and reports the new
 * path to an ImageSavedInterface. It follows the same order as SaveImageCameraTask: the dialog in
 * the constructor, the save and old-file replacement in doInBackground, and dismissal and callback
 * in onPostExecute. Unlike that task, it takes nullable flags and leaves the source Uri and prefs
 * untouched.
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

class SaveImageTask : AsyncTask<String, Int, Boolean> {
    private var mProgressDialog: ProgressDialog? = null
    private var isRotating: Boolean?

    var realImage: Bitmap? = null
    private val imageStringInterface: ImageSavedInterface
    private var image: String?
    private val resizeit: Boolean?
    private val prefs: Prefs
    private val mContext: Context
    private val selectedImage: Uri

    /**
     * resize and rotating may be null here, but doInBackground asserts both are non-null. A null
     * flag makes the save throw inside its try block and return false.
     */
    constructor(
        imageString: ImageSavedInterface,
        mContext: Context,
        selectedImage: Uri,
        imagefile: String?,
        resize: Boolean?,
        rotating: Boolean?
    ) : super() {
        this.mContext = mContext
        this.selectedImage = selectedImage
        image = imagefile
        resizeit = resize
        isRotating = rotating
        imageStringInterface = imageString
        prefs = Prefs(mContext)
        try {
            mProgressDialog = null
            mProgressDialog = ProgressDialog(mContext)
            mProgressDialog?.setMessage("Saving image please wait !")
            mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.show()
        } catch (e: Exception) {
            Log.e("Saving image failed", " $e")
        }
    }

    override fun doInBackground(vararg params: String?): Boolean {
        try {
            // The previous image file is deleted only after the new save, so a failing save keeps
            // the old file.
            val oldImage = image
            val newImage = PictureTools.saveImageLowerQuality(selectedImage, mContext, resizeit!!, isRotating!!)
            // The old file is deleted only when a non-empty old path differs from the new one.
            // Delete failures are logged, and the save still counts as successful.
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
            image = ""
            return false
        }
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        // On failure the listener is not called, so the caller gets no signal beyond the dismissed
        // dialog.
        if (result!!) imageStringInterface.onSavedImage(image!!)
    }
}
