/*
 * Callback with the same signature as ImageSavedInterface; neither save task here uses it.
 */
package com.talvitor.carlogbook.imagetools

interface  ImageString {
     fun onSavedImage(theimagestring : String)
}
