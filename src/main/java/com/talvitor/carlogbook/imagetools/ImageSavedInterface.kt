/*
 * Callback that receives the saved image's file path after either save task succeeds.
 */
package com.talvitor.carlogbook.imagetools

interface ImageSavedInterface{
    fun onSavedImage(theimagestring: String)
}
