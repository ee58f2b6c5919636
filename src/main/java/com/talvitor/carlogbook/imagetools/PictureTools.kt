/*
 * Turns bitmaps, content URIs and on-screen views into image files, and shares or publishes them,
 * through stateless functions on one object. Picked or captured images are either decoded, turned
 * by EXIF orientation and scaled, or copied byte for byte into CarlogbookDirectory under the app's
 * external files directory; each gets a timestamped random name, and the caller gets the path
 * back. Screen content is captured either by drawing a view onto a Canvas or by PixelCopy requests
 * whose result arrives later in a callback. Bitmaps reach the shared Pictures collection through
 * MediaStore, and saveImageToStream writes the JPEG for both storage paths. Video helpers copy one
 * fixed file from the app's Movies folder into a new MediaStore video row, and share helpers write
 * a fixed-name file and pass it to a chooser.
 */
package com.talvitor.carlogbook.imagetools

import android.app.Activity
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.talvitor.carlogbook.R

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Random

object PictureTools {
    /**
     * FileProvider authority for the private share helper; createAndShareBitmap repeats the same
     * string as a literal, so both must match the authority the provider is registered under.
     */
    private const val AUTHORITY = "com.talvitor.carlogbook.fileprovider"

/**
 * Returns a new bitmap and leaves the input untouched; createBitmap with a matrix sizes the result
 * to the rotated bounds, so a 400x300 bitmap turned by 90 comes back 300x400, and filtering is on
 * to smooth the resampled pixels.
 */
fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
    val w = bitmap.width
    val h = bitmap.height
    val mtx = Matrix()
    mtx.setRotate(degree.toFloat())
    return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
}

/**
 * Writes the bitmap as JPEG at quality 70 into CarlogbookDirectory and returns the path; a write
 * failure is only printed, so the returned path can name a missing or partly written file.
 */
fun saveImage(image: Bitmap, context: Context): String {
    //create a file to write bitmap data
    val directory = context.getExternalFilesDir("CarlogbookDirectory/")
    val r = Random()
    // The name joins the millisecond clock and a random number from 0 to 9999 with no separator,
    // so two calls in the same millisecond only clash if the random parts also match.
    val file: File = File(directory, "notepadcolor_" + System.currentTimeMillis() + r.nextInt(10000) + ".jpg")
    try {
        val fileOutputStream = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return file.toString()
}

/**
 * Decodes the image behind a content URI, optionally turns it by its EXIF orientation and scales
 * it to 1200 pixels wide, then saves it as a JPEG at quality 60 and returns the new file's path.
 */
fun saveImageLowerQuality(selectedImage : Uri, context: Context?, resize : Boolean, rotate : Boolean): String {
    // create a file to write bitmap data
    val directory = context?.getExternalFilesDir("CarlogbookDirectory/")
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true

    // The image is decoded from a read-only descriptor, which is closed straight away because the
    // decoded bitmap holds its pixels in memory.
    var pfd: ParcelFileDescriptor? = context?.contentResolver?.openFileDescriptor(selectedImage, "r")
    var bitmap: Bitmap? = BitmapFactory.decodeFileDescriptor(pfd?.fileDescriptor)
    pfd?.close()


    // EXIF is read through a second stream, opened on the same URI, because the descriptor above
    // is already closed.
    if (rotate) {
        var inputStream: InputStream? = null
        var ei: ExifInterface? = null
        try {
            inputStream = context?.contentResolver?.openInputStream(selectedImage)
            ei = ExifInterface(inputStream!!)
        } catch (e: IOException) {
            // no EXIF data available, ei stays null
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }

        Log.d("EXIF value", "" + ei?.getAttribute(ExifInterface.TAG_ORIENTATION))
        // The orientation tag is compared as text: "6" and "0" give a 90-degree turn, "8" gives
        // 270 and "3" gives 180, and any other value or a missing tag leaves the bitmap as
        // decoded.
        if (ei?.getAttribute(ExifInterface.TAG_ORIENTATION)
                .equals("6", ignoreCase = true)
        ) {
            bitmap = rotate(bitmap!!, 90)
        } else if (ei?.getAttribute(ExifInterface.TAG_ORIENTATION)
                .equals("8", ignoreCase = true)
        ) {
            bitmap = rotate(bitmap!!, 270)
        } else if (ei?.getAttribute(ExifInterface.TAG_ORIENTATION)
                .equals("3", ignoreCase = true)
        ) {
            bitmap = rotate(bitmap!!, 180)
        } else if (ei?.getAttribute(ExifInterface.TAG_ORIENTATION)
                .equals("0", ignoreCase = true)
        ) {
            bitmap = rotate(bitmap!!, 90)
        }
    }

    // Rotation runs first, so the aspect ratio is taken after the turn: a 4000x3000 image tagged
    // "6" becomes 3000x4000 and is scaled to 1200 by round(1200 / 0.75) = 1600.
    if (resize && bitmap != null) {
        bitmap = Bitmap.createScaledBitmap(bitmap!!,1200,
            Math.round(1200 / (bitmap.width.toFloat() / bitmap.height)), false)
    }

    val r = Random()
    val file: File = File(directory, "notepadcolor_" + System.currentTimeMillis() + r.nextInt(10000) + ".jpg")
    try {
        val fileOutputStream = FileOutputStream(file)
        // When decoding gave no bitmap, nothing is compressed, but the empty file is still created
        // and its path returned.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream)
        }
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The bitmap is recycled once its bytes are on disk; only the path leaves this method, so no
    // caller can still be holding it.
    bitmap?.recycle()
    return file.toString()
}

    /**
     * Copies the raw bytes behind a content URI into a new file in CarlogbookDirectory, so the
     * image keeps its original encoding and EXIF data, and returns the path. Failures while
     * opening the descriptor propagate, but read and write failures are only printed.
     */
    fun copyImageToExternalfilesDir(imageuri: Uri, context: Context): String {
        val directory = context.getExternalFilesDir("CarlogbookDirectory/")
        val r = Random()
        val file = File(directory, "notepadcolor_" + System.currentTimeMillis() + r.nextInt(10000) + ".jpg")
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(imageuri, "r")!!
        val fileReader =  parcelFileDescriptor.fileDescriptor
        val inputStream = FileInputStream(fileReader)
        val fileOutputStream = FileOutputStream(file)


        //Use of Buffer
        val BUFFER = 8192
        val data = ByteArray(BUFFER)

        try {
            var count = inputStream.read(data)
            // read returns -1 at end of stream, so the loop ends there; the count is checked
            // before each write so only the bytes actually read are copied.
            while (count > 0) {
                fileOutputStream.write(data, 0, count)
                count = inputStream.read(data);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The output is flushed and closed before the input side, and the input stream is closed
        // before the descriptor it wraps.
        try {
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()
            parcelFileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.toString()
    }

    /**
     * Runs the same byte copy as copyImageToExternalfilesDir into a new timestamped file, with the
     * same naming and error handling, and returns its path.
     */
    fun copyCameraImageToExternalfilesDir(imageuri: Uri, context: Context): String {
        val directory = context.getExternalFilesDir("CarlogbookDirectory/")
        val r = Random()
        val file = File(directory, "notepadcolor_" + System.currentTimeMillis() + r.nextInt(10000) + ".jpg")
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(imageuri, "r")!!
        val fileReader =  parcelFileDescriptor.fileDescriptor
        val inputStream = FileInputStream(fileReader)
        val fileOutputStream = FileOutputStream(file)


        //Use of Buffer
        val BUFFER = 8192
        val data = ByteArray(BUFFER)

        try {
            var count = inputStream.read(data)
            while (count > 0) {
                fileOutputStream.write(data, 0, count)
                count = inputStream.read(data);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()
            parcelFileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.toString()
    }

    /**
     * Overwrites sharepicture.jpg in the app's external Pictures directory with the given bitmap
     * and returns nothing, so callers locate the file by that fixed name.
     */
    fun createExternalBitmap(bitmap: Bitmap, context: Context) {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(directory, "sharepicture.jpg")
        // The old file is deleted first so the stream below always starts from an empty file at
        // the same path.
        if (file.exists()) file.delete()
        var fos: OutputStream? = null

        val externalFile = File(
            directory, "sharepicture.jpg")
        try {
            fos = FileOutputStream(externalFile)
            // Quality 100 is passed, but PNG compression is lossless and ignores the quality
            // value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            fos?.close()
        }  catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a share message from the given text plus a store link for this package, writes the
     * launcher icon as share.jpg into the app's private files directory, and opens a chooser with
     * both.
     */
    private fun createExternalBitmapShareApp(activity: Activity, text: String) {
        val share = "https://play.google.com/store/apps/details?id=" +
                activity.packageName
        val shareBody = text + share
        val bitmap: Bitmap
        val file = File(activity.getExternalFilesDir(null), "share.jpg")
        file.deleteOnExit()
        var fileOutputStream : FileOutputStream? = null
        try {
            // openFileOutput writes into filesDir, which is the same file the stream extras below
            // point at.
            fileOutputStream = activity.openFileOutput("share.jpg", Context.MODE_PRIVATE)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        bitmap = BitmapFactory.decodeResource(activity.resources,
            R.mipmap.ic_launcher)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        val shareSub = shareBody
        intent.putExtra("sms_body", shareSub)
        intent.putExtra(Intent.EXTRA_TEXT, shareSub)
        // From API 24 the image goes out through FileProvider with AUTHORITY; below it a plain
        // file URI is used.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,AUTHORITY,
                    File(activity.filesDir, "share.jpg"))
            )
        } else {
            intent.putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(File(activity.filesDir, "share.jpg")))
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(Intent.createChooser(intent,
            "Good things to share with your friends"))
    }

    /**
     * Saves the bitmap as a JPEG under Pictures/CarlogbookPictures with the given file name. On
     * Android Q and newer it goes through a pending MediaStore row; on older versions it writes
     * the file directly, registers its path and asks the media scanner to index it.
     */
    fun saveDrawingImageToMediastore(NameOfFile: String, bitmap: Bitmap?, context: Context) {


        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //The storage location to be conserved
            val collnPath: String = Environment.DIRECTORY_PICTURES + "/CarlogbookPictures"
            //Picture Additional Properties
            val contentValues = getContentValues()
            //What path to save in storage
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, collnPath)
            //is_pendingSet to 1, when other applications are inquired, file is pending.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true)
            //Image name
            contentValues.put(MediaStore.Images.Media.TITLE, NameOfFile)
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, NameOfFile)
            // insert returns the content URI of the new pending row, or null, in which case
            // nothing is written and the method ends.
            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
            if (uri != null) {
                try {
                    // saveImageToStream closes the stream itself, so the pending flag is only
                    // cleared after the JPEG bytes are fully handed over.
                    saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri, "w"))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                //is_pending changed back to 0 indicates that the file is no longer pending
                contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                // The update sends the whole value set again, now with IS_PENDING false, which
                // makes the finished image visible to other apps.
                context.contentResolver.update(uri, contentValues, null, null)
            }
        } else {
            //Address of picture to be saved
            val fileDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + "/CarlogbookPictures")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val file = File(fileDir, NameOfFile)
            try {
                saveImageToStream(bitmap,FileOutputStream(file))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            if (file.absolutePath != null) {
                //Picture Additional Properties
                val contentValues = getContentValues()
                //File absolute path in system
                contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                // The row points at the written file through the DATA column, and the scan then
                // lets the media scanner index the same path.
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // Refresh Here
                MediaScannerConnection.scanFile(context, arrayOf(file.getAbsolutePath()), null, null)
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG named Screenshot-<milliseconds>.jpg, using the same pending-row
     * flow as saveDrawingImageToMediastore on Android Q and newer.
     */
    fun saveImageBitmapMediastore(bitmap: Bitmap?, context: Context) {
        val fileName = "Screenshot-" + System.currentTimeMillis() + ".jpg"
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //The storage location to be conserved
            val collnPath: String = Environment.DIRECTORY_PICTURES + "/CarlogbookPictures"
            //Picture Additional Properties
            val contentValues = getContentValues()
            //What path to save in storage
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, collnPath)
            //is_pendingSet to 1, when other applications are inquired, file is pending.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true)
            //Image name
            contentValues.put(MediaStore.Images.Media.TITLE, fileName)
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
            if (uri != null) {
                try {
                    saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri, "w"))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                //is_pending changed back to 0 indicates that the file is no longer pending
                contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, contentValues, null, null)
            }
        } else {
            //Address of picture to be saved
            val fileDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + "/RecipesPictures")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val file = File(fileDir, fileName)
            try {
                saveImageToStream(bitmap,FileOutputStream(file))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            if (file.absolutePath != null) {
                //Picture Additional Properties
                val contentValues = getContentValues()
                //File absolute path in system
                contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
        }
    }

    //The common parts
    fun getContentValues(): ContentValues {
        // Add Additional Properties to Pictures
        val values = ContentValues()
        // Shared columns for every image row: a JPEG MIME type, DATE_ADDED in seconds and
        // DATE_TAKEN in milliseconds, both from one clock; 12,345 ms gives DATE_ADDED 12.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        //Second
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        //Millisecond
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * Takes ownership of the stream and closes it after writing a quality-100 JPEG; a null bitmap
     * just closes the stream, and a null stream writes nothing.
     */
    fun saveImageToStream(bitmap: Bitmap?, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the window pixels under the view into a new bitmap with PixelCopy and hands it to the
     * callback only when the copy succeeds. On failure the callback is never called, and it is
     * also skipped when the activity has no window.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun getBitmapFromView(view: View, activity: Activity, callback: (Bitmap) -> Unit) {
        val window = activity.window ?: return
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The view's window position sets the copy rectangle: a 1080x600 view at (0, 120) copies
        // Rect(0, 120, 1080, 720).
        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)
        try {
            PixelCopy.request(
                window, Rect(
                    locationOfViewInWindow[0], locationOfViewInWindow[1],
                    locationOfViewInWindow[0] + view.width, locationOfViewInWindow[1] + view.height
                ), bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        // Handler() binds to the calling thread's Looper, so the callback runs on
                        // that thread, which must have a Looper.
                        callback(bitmap)
                    }
                }, Handler()
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Renders a view off screen into a bitmap. With width and height above 0, the view is first
     * measured to exactly those values after DynamicUnitUtils.convertDpToPixels; otherwise its
     * existing measured size is used, so it must already be measured to a nonzero size, since
     * createBitmap rejects a zero dimension.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun createBitmapFromView(view: View, width: Float, height: Float): Bitmap {
        val WidthFloat = width
        val HeightFloat = height

        if (WidthFloat > 0 && HeightFloat > 0) {
            //Widget size can be adjusted to a specific size
            val widthSpec = View.MeasureSpec.makeMeasureSpec(DynamicUnitUtils.convertDpToPixels(WidthFloat), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(DynamicUnitUtils.convertDpToPixels(HeightFloat), View.MeasureSpec.EXACTLY)
            view.measure(widthSpec, heightSpec)
        }
        // layout at (0, 0) gives the view its bounds before drawing, so it renders at the canvas
        // origin whatever its place on screen.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Same PixelCopy capture as getBitmapFromView(view, activity, callback), but the callback
     * always hears back: it gets the bitmap on success and null on a failed copy or a rejected
     * request. Nothing is called when the activity has no window.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun getBitmapFromWindow(rootView: View, activity: AppCompatActivity, callback: (Bitmap?) -> Unit) {

        val window = activity.window ?: return
        //Create a bitmap of the view and render the content to the bitmap
        val bitmap =
            Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        //Get coordinates of the view in the window (e.g. TextView, Button, etc.)
        val locationOfViewInWindow = IntArray(2)
        rootView.getLocationInWindow(locationOfViewInWindow)
        try {
            // Copy the window region covered by the view into the bitmap
            PixelCopy.request(
                    window, Rect(
                locationOfViewInWindow[0], locationOfViewInWindow[1],
                locationOfViewInWindow[0] + rootView.width, locationOfViewInWindow[1] + rootView.height
                                ), bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    // if bitmap copy worked, pass the bitmap on
                    callback(bitmap)
                } else {
                    callback(null)
                }
            }, Handler()
                  )
        } catch (e: IllegalArgumentException) {
            // PixelCopy rejects some requests, for example when the source has no surface yet; the
            // caller still gets null instead of waiting forever.
            callback(null)
            e.printStackTrace()
        }
    }

    /**
     * Writes the bitmap as sharepicture.jpg at JPEG quality 100 into the app's external files
     * directory, then opens a share chooser for it; if the stream cannot be closed, no chooser is
     * opened.
     */
    fun createAndShareBitmap(bitmap: Bitmap, context: Context) {
        val directory = context.getExternalFilesDir(null)
        val file = File(directory, "sharepicture.jpg")
        if (file.exists()) file.delete()
        var fos: OutputStream? = null

        val externalFile = File(
                directory, "sharepicture.jpg")  //create new img!!!
        try {
            fos = FileOutputStream(externalFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            fos?.close()
        }  catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Below API 24 the chooser gets a file URI; from API 24 it gets a FileProvider content
            // URI with read permission granted to the receiving app.
            if (Build.VERSION.SDK_INT < 24) {
                var shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.setDataAndType(Uri.fromFile(externalFile), "image/jpeg")
                context.startActivity(Intent.createChooser(shareIntent, context.resources.getText(R.string.action_share)))
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val URI: Uri = FileProvider.getUriForFile(context, "com.talvitor.carlogbook.fileprovider", externalFile)
                intent.type = "*/*"
                try {
                    // Putting the URI in ClipData as well as EXTRA_STREAM lets the read-permission
                    // flag cover it, since the grant flags apply to the intent's data and ClipData
                    // URIs.
                    intent.clipData = ClipData.newUri(context.contentResolver, context.getString(R.string.app_name), URI)
                } catch (e: Exception) {
                }
                intent.putExtra(Intent.EXTRA_STREAM, URI)
                context.startActivity(
                        Intent.createChooser(
                                intent,
                                context.resources.getText(R.string.action_share)
                        )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the view into a bitmap of its current size on the calling thread; the view must
     * already be laid out with a nonzero width and height, since createBitmap rejects zero.
     */
    fun getBitmapFromView(view: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(view.width, view.height,
                                         Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    /**
     * Copies the current frame of a SurfaceView into a new bitmap. The callback gets the bitmap
     * only on a successful copy, is not called on a failed copy, and gets null when PixelCopy
     * rejects the request.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun getBitMapFromSurfaceView(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {
        val bitmap =
            Bitmap.createBitmap(videoView.width, videoView.height, Bitmap.Config.ARGB_8888)
        try {
            // Request that bitmap pixels be copied from the given surface.
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            PixelCopy.request(videoView,
                              bitmap,
                              { copyResult ->
                                  if (copyResult == PixelCopy.SUCCESS) {
                                      // if bitmap copy worked, pass the bitmap on
                                      callback(bitmap)
                                  }
                                  // The thread is stopped after the first result because each call
                                  // starts its own thread for one copy.
                                  handlerThread.quitSafely()
                              },
                              Handler(handlerThread.looper)
            )
        } catch (e: IllegalArgumentException) {
            callback(null)
            e.printStackTrace()
        }
    }

    /**
     * Copies the fixed file Folder/Myvideo from the app's external Movies directory into a new
     * video row under Movies/Folder with a timestamped mp4 name. The row is created pending,
     * filled through a write descriptor, then released.
     */
    fun copyVideotoGallery(mContext: Context) {

        val fileName = "video_" + System.currentTimeMillis() + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Folder")
            put(MediaStore.MediaColumns.TITLE, fileName)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = mContext.contentResolver
        val uri =
                resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
        try {
            resolver.openFileDescriptor(uri!!, "w")
                .let { pfd ->
                    val out = FileOutputStream(pfd?.fileDescriptor)
                    val myDir = File(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Folder")
                    val file = File(myDir, "Myvideo")
                    val inputStream = FileInputStream(file)
                    val BUFFER = 8192
                    val data = ByteArray(BUFFER)
                    // read returns -1 at end of file, which ends the loop; only the count actually
                    // read is written each time.
                    var count = inputStream.read(data)
                    while (count > 0) {
                        out.write(data, 0, count)
                        count = inputStream.read(data)
                    }
                    out.close()
                    inputStream.close()
                    pfd?.close()
                }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // The values are cleared so that the update changes only IS_PENDING; it runs even when the
        // copy above failed.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        mContext.contentResolver.update(uri!!, contentValues, null, null)
    }

    // Coping video to folder directly
    fun copyVideo(mContext: Context) {
        // Runs the same steps as copyVideotoGallery: a pending video row under Movies/Folder, a
        // byte copy from Folder/Myvideo, then the pending flag cleared.
        val fileName = "video_" + System.currentTimeMillis() + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Folder")
            put(MediaStore.MediaColumns.TITLE, fileName)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = mContext.contentResolver
        val uri =
                resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
        try {
            resolver.openFileDescriptor(uri!!, "w")
                .let { pfd ->
                    val out = FileOutputStream(pfd?.fileDescriptor)
                    val myDir = File(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Folder")
                    val file = File(myDir, "Myvideo")
                    val inputStream = FileInputStream(file)
                    val BUFFER = 8192
                    val data = ByteArray(BUFFER)
                    var count = inputStream.read(data)
                    while (count > 0) {
                        out.write(data, 0, count)
                        count = inputStream.read(data)
                    }
                    out.close()
                    inputStream.close()
                    pfd?.close()
                }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        mContext.contentResolver.update(uri!!, contentValues, null, null)
    }


    /**
     * Copies Folder/Myvideo from the app's external Movies directory into a new MediaStore video
     * row named video_<milliseconds>.mp4, choosing the row setup by Android version.
     */
    fun CopyvideofromExternalFilesDir(mContext: Context) {
        val resolver = mContext.contentResolver
        var uri: Uri? = null
        val fileName = "video_" + System.currentTimeMillis() + ".mp4"
        val contentValues = ContentValues()
        // On Android Q and newer the row is placed by RELATIVE_PATH under Movies/Folder on the
        // primary external volume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Folder")
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
        } else {
            // Before Android Q the row instead records an absolute path under the public
            // Movies/YourFolder directory in its DATA column.
            val fileDirectory = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_MOVIES + "/YourFolder"
            val file = File(fileDirectory, fileName)
            contentValues.apply {
                put(MediaStore.MediaColumns.TITLE, fileName)
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
            uri = mContext.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.apply {
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        try {
            // On both branches the bytes go through a write descriptor opened on the inserted URI,
            // not through a direct file stream.
            resolver.openFileDescriptor(uri!!, "w")
                .let { pfd ->
                    val out = FileOutputStream(pfd?.fileDescriptor)
                    val myDir = File(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Folder")
                    val file = File(myDir, "Myvideo")
                    val inputStream = FileInputStream(file)
                    val BUFFER = 8192
                    val data = ByteArray(BUFFER)
                    var count = inputStream.read(data)
                    while (count > 0) {
                        out.write(data, 0, count)
                        count = inputStream.read(data)
                    }
                    out.close()
                    inputStream.close()
                    pfd?.close()
                }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // The pending flag is only cleared on Android Q and newer, the only versions where the
        // method sets any pending value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            mContext.contentResolver.update(uri!!, contentValues, null, null)
        }
    }
}
