package com.talvitor.carlogbook.gpstracker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {

    /**
     * Get a file URI for saving pics & videos
     */
    public static Uri getOutputMediaFileUri(int type, String tripName) {

        File mediaFile = getOutputMediaFile(type, tripName);
        if (mediaFile == null) {
            return null;
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Creates the file for saving pictures and videos
     */
    public static File getOutputMediaFile(int type, String tripName) {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GpsTripRecorder");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {

            if (!mediaStorageDir.mkdirs()) {

                Log.d("MyCameraApp", "failed to create directory");
                // Callers get null when the directory cannot be made; getOutputMediaFileUri then
                // returns null as well.
                return null;
            }

        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;

        if(type == MEDIA_TYPE_IMAGE){

            String mImageName = "IMG_"+ timeStamp +".jpg";
            // The name has second resolution, so two captures within the same second get the same
            // path.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);


        }

        else if (type == MEDIA_TYPE_VIDEO) {

            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");

        }

        else {

            // Any type other than MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO yields null.
            return null;

        }

        return mediaFile;

    }

    public static final double THUMBNAIL_SIZE = 200; // Applied based on width or height, whichever is greater
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Retrieves a thumbnail
     * @param contentUri Uri of the image 
     * @return Thumbnail Bitmap
     */
    public static Bitmap getThumbnail(Uri contentUri, Context context) throws FileNotFoundException, IOException {

        final InputStream is = context.getContentResolver().openInputStream(contentUri);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only reads the dimensions, with no pixel memory allocated; they are needed to choose the
        // sample size.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeStream(is, null, options);
        is.close();

        // The bounds pass reports -1 when the stream cannot be decoded as an image, so there is
        // nothing to thumbnail.
        if ((options.outWidth == -1) || (options.outHeight == -1)) {
            return null;
        }
            
        // Figure out the difference between actual and optimum sizes
        // Used to resample on decode, so that less memory is used for display later
        final double originalSize = (options.outHeight > options.outWidth) ? options.outHeight
                : options.outWidth;
        // Ratio of the longer side to THUMBNAIL_SIZE, e.g. a 4000x3000 image gives 4000 / 200 =
        // 20. Images already within 200 px keep a ratio of 1, so they are not subsampled.
        double ratio = (originalSize > THUMBNAIL_SIZE) ? originalSize / THUMBNAIL_SIZE : 1.0;
            
        // Figure out the best bitshift integer for the eventual sizing, sets some
        // nice options, and gives us a final Bitmap to work with        
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        options2.inDither = true;
        options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
        
        // The first stream was consumed by the bounds pass, so the image is opened again for the
        // real decode.
        final InputStream is2 = context.getContentResolver().openInputStream(contentUri);
        Bitmap thumnail = BitmapFactory.decodeStream(is2, null, options2);
        is2.close();

        return thumnail;

    }

    private static int getPowerOfTwoForSampleRatio(double ratio){

        // Math.floor then highestOneBit rounds the ratio down to a power of two, e.g. ratio 6.3
        // gives 4, so the decoded thumbnail is never smaller than THUMBNAIL_SIZE on its longer
        // side. A ratio below 1 floors to 0 and falls back to 1.
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0) return 1;
        else return k;

    }

}
