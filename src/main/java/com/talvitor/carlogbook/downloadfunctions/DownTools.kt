/*
 * Downloads an XML file from a URL into the app's external files directory as
 * CarlogbookZipDir/Licence/Afile.xml and reads it back with pull and DOM parsers. downloadAndCheck
 * ties the steps together. On an IO coroutine it clears any old file and calls the one-argument
 * download. It then switches to the main thread to parse the saved file, log its user and version
 * text and compare the user text with ConstantValues.licenceList(). The download and parse methods
 * share only that file path, so parsing must follow a finished download, while getRootNode and
 * getValuesFromXml work on an in-memory string such as XML_CONTENT.
 */
package com.talvitor.carlogbook.downloadfunctions

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.util.Log
import android.util.Xml
import com.talvitor.carlogbook.configs.ConstantValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

class DownTools (context: Context){
    /**
     * Every file path and the asset manager below are resolved through this context.
     */
    private var mContext: Context = context

   /**
    * Blocking copy of the whole response body into Afile.xml, truncating earlier contents. Because
    * it runs on the calling thread, downloadAndCheck calls it from Dispatchers.IO.
    */
   fun download(link:String){
      val mURL = URL(link)
       val mfile = File(mContext.getExternalFilesDir("CarlogbookZipDir/Licence"), "Afile.xml")
      mURL.openStream().use { input ->
          mfile.outputStream().use { output ->
              input.copyTo(output)
          }
      }
  }

/**
 * Same copy done chunk by chunk so a callback can get the bytes written so far and the declared
 * size; returns the total written. For example, a 20,000-byte body read in full 8 KiB chunks
 * reports 8192, 16384, then 20000.
 */
fun download (link:String, progress: ((Long, Long) -> Unit)? = null): Long{
       var total= 0L
       val mURL = URL(link)
       val mfile = File(mContext.getExternalFilesDir("CarlogbookZipDir/Licence"), "Afile.xml")
       // This connection is used only for the declared length; the body is read through the
       // separate openStream call below.
       val urlConnection = mURL.openConnection()
       urlConnection.connect()
       // contentLengthLong exists from API 24, so older devices use the int form; both give -1
       // when the server sends no length.
       val total_size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) urlConnection.contentLengthLong else urlConnection.contentLength.toLong()
       mURL.openStream().use { input ->
           FileOutputStream(mfile).use { output ->
               var buffer = ByteArray(8*1024)
               var bytesRead = input.read(buffer)
               // read returns -1 only at end of stream, so a zero-byte read is still written and
               // reported.
               while (bytesRead >= 0){
                   output.write(buffer, 0,bytesRead)
                   total += bytesRead
                   progress?.invoke(total, total_size)
                   bytesRead = input.read(buffer)
               }

           }
       }
       return total
   }

    /**
     * Reads assets/xmlfile.xml, expecting an ImageList root whose Image children carry Name, x, y,
     * width and height attributes, and logs each one with a running count.
     */
    private fun testXML(){
    val assetManager: AssetManager = mContext.assets
    //Reading xml file from assets.
    try {
        val inputstream: InputStream = assetManager.open("xmlfile.xml")
        inputstream.use {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputstream, null)

            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, null, "ImageList")
            var count = 0
            Log.e("ImageList", "SpriteSheetName = "+parser.getAttributeValue(null,"SpriteSheetName"))
            // Loops until the closing ImageList tag; text and whitespace events are skipped by the
            // check below.
            while(parser.next() != XmlPullParser.END_TAG){

                if (parser.eventType != XmlPullParser.START_TAG){
                    continue
                }
                parser.require(XmlPullParser.START_TAG, null, "Image")
                count++
                Log.e("xmlNode","img $count Name = "+parser.getAttributeValue(null,"Name")
                        + " x = " +parser.getAttributeValue(null,"x")
                        +" y = " +parser.getAttributeValue(null,"y")
                        +" width = " +parser.getAttributeValue(null,"width")
                        +" height = " +parser.getAttributeValue(null,"height"))
                // Requiring the Image end tag right after nextTag means each Image must have no
                // child elements, otherwise require throws.
                parser.nextTag()
                parser.require(XmlPullParser.END_TAG,null,"Image")

            }
        }
    }catch (e: IOException){
        e.printStackTrace()
    }

   assetManager.close()
}

    /**
     * Pull-parses the downloaded Afile.xml and logs a user attribute. A missing file raises
     * FileNotFoundException, an IOException that is caught and printed, while a tag mismatch from
     * require propagates to the caller.
     */
    fun parseAutFile(){
        try {
            val mprefix= mContext.getExternalFilesDir("CarlogbookZipDir/Licence")
            val file  = File(mprefix, "Afile.xml")
            val inputstream: FileInputStream = FileInputStream(file)
            inputstream.use {
                val parser: XmlPullParser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(inputstream,null)

                parser.nextTag()
                parser.require(XmlPullParser.START_TAG,null,"users")
                parser.require(XmlPullParser.START_TAG,null,"user")
                Log.e("Bloodp"," Name = "+parser.getAttributeValue(null, "user"))
                parser.require(XmlPullParser.END_TAG,null, "user")

            }
        }catch (e: IOException){
            e.printStackTrace()
        }

    }

    /**
     * Returns the document element, or null when parser setup, parsing or reading fails; each of
     * those errors only goes to stderr.
     */
    fun getRootNode(xml: String): Element? {
        var rootElement: Element? = null
        try {
            val dbf = DocumentBuilderFactory.newInstance()
            val db = dbf.newDocumentBuilder()
            val document = db.parse(InputSource(StringReader(xml)))
            rootElement = document.documentElement
        } catch (e: ParserConfigurationException) {
            System.err.println(e.message)
        } catch (e: SAXException) {
            System.err.println(e.message)
        } catch (e: IOException) {
            System.err.println(e.message)
        }
        return rootElement
    }
    fun getValuesFromXml(xmlContent: String): List<String> {
        val rootElement: Element? = getRootNode(xmlContent)
        // A null root from malformed input makes !! throw. The "*" wildcard returns all
        // descendants in document order but not the root itself.
        val nodes = rootElement!!.getElementsByTagName("*")
        val values: MutableList<String> = ArrayList()
        val length = nodes.length
        for (i in 0 until length) {
            val item = nodes.item(i)
            // textContent includes all nested text, so with XML_CONTENT this yields "Prueba",
            // "1487", "1328".
            val value = item.textContent
            values.add(value)
            println(value)
        }
        return values
    }

   fun downloadAndCheck(){
       CoroutineScope(Dispatchers.IO).launch {
           try {
               val mprefix = mContext.getExternalFilesDir("CarlogbookZipDir/Licence")
               val file =  File(mprefix, "Afile.xml")
               // Only an existing file is emptied. If download then throws, the exception is
               // caught here and the parse step below still runs against the empty file.
               if (file.exists()){
                   file.delete()
                   file.createNewFile()
               }
               download("https://licence.example/Afile.xml")
           }catch (e: Exception){
               e.printStackTrace()
           }
           // Parsing happens on the main thread after the IO work, whether or not the download
           // succeeded.
           withContext(Dispatchers.Main){
               try {
                   val mprefix= mContext.getExternalFilesDir("CarlogbookZipDir/Licence")
                   val stream  = File(mprefix, "Afile.xml")
                   val inputstream: FileInputStream = FileInputStream(stream)
                   //XML factory to parse the downloaded licence file
                   val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                   val documentBuilder = documentBuilderFactory.newDocumentBuilder()

                   val document: Document = documentBuilder.parse(inputstream)
                   val elementaut: Element = document.documentElement
                   document.documentElement.normalize()

                   val nodeList: NodeList = elementaut.getElementsByTagName("user")
                   // item(0) is null when no user element exists, and the resulting exception is
                   // caught by the handler below.
                   val user = nodeList.item(0).textContent

                   Log.e("blood", " value is "+user)
                   val version = elementaut.getElementsByTagName("version")
                   Log.e("blood", " Version is "+ version.item(0).textContent)

                   // A match is only logged; nothing is returned or stored.
                   ConstantValues.licenceList().forEach {

                       if ( it== user){
                           Log.e("Carlogbook", "The licence key was found in the list")
                       }
                   }
               }catch (e: Exception){
                   e.printStackTrace()
               }
           }
       }

    }

    /**
     * The Int literals become text through string concatenation, giving elements such as
     * intUserNumber containing 1487.
     */
    companion object {
        /**
         * Sample client data XML
         */

        val XML_CONTENT = ("<DatosClientes>"
                + "<User>"
                + "Prueba"
                + "</User>"
                + "<intUserNumber>"
                + 1487
                + "</intUserNumber>"
                + "<IdUser>"
                + 1328
                + "</IdUser>"
                + "</DatosClientes>" )

    }
}
