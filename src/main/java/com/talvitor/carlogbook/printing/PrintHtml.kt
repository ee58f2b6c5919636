/*
 * Builds the HTML pages used to print a logbook entry: a fixed style block, the app logo, an
 * HTML-encoded title, an optional 300x300 image and the HTML-encoded body text. printasHtml
 * assembles the full page and passes it with the context to PrintTools.doWebViewPrintFileAccess.
 * getPrintHtml returns that same page as a string instead of printing it. getPrintHtmlHeader
 * returns only the opening part, up to the title, with body and html left open, so its caller must
 * append content and the closing tags. The object holds no state between calls.
 */
package com.talvitor.carlogbook.printing

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.talvitor.carlogbook.utilskotlin.PrintTools
import java.io.File

/**
 * Each method rebuilds the style and logo markup from its own copy of the string, so a style
 * change has to be made in all three copies for the outputs to keep matching.
 */
object PrintHtml {

    // Builds the HTML document and prints it via PrintTools.
     fun printasHtml(
         mContext: Context,
         thetitle: String,
         thecontent: String,
         selectedImagePath: String?
     ) {
        // htmlEncode makes markup characters in the title show as plain text: "Oil & Fuel" becomes
        // "Oil &amp; Fuel".
        val logbookTitle =
            "<p align=\"center\" style=\"font-size: 20pt;\"><b>${TextUtils.htmlEncode(thetitle)}</b></p>"


        // Stays empty when the path is null or "", and appending an empty string adds no image
        // paragraph.
        var logbookImageHtml = ""
        if (selectedImagePath != null && !selectedImagePath.isEmpty()) {

            val file = File(selectedImagePath)
            val path = "file://$file"

            // These log calls only report the path. The exists() check changes nothing, so the img
            // tag is written whether or not the file is there.
            Log.e("Carlogbook", " Imagepath is $path")
            if (file.exists()) {
                Log.e("Carlogbook", " file exists ")
            }
            Log.e(
                "Carlogbook",
                " absolute Imagepath is " + file.absolutePath
            )
            // The URL is encoded because it sits inside a quoted src attribute. The display size
            // is fixed at 300 by 300 whatever the image's own size.
            logbookImageHtml =
                "<p align=\"center\" \"><img src=\"${TextUtils.htmlEncode(path)}\" width='300' height='300'></p>"
        }


        // Whole document: page style, app logo, title, optional image and content
        val printHtml = buildString {
            append(
                (""
                        + "<html>\n"
                        + "<head>\n"
                        + "<style>\n"
                        + "\n"
                        + "table {\n"
                        + "    table-layout: auto;\n"
                        + "    border-collapse: collapse;\n"
                        + "\n"
                        + "     margin-left:auto;\n"
                        + "    margin-right:auto;\n"
                        + "\n"
                        + "  }\n"
                        + "\n"
                        + "\n"
                        + "  p {\n"
                        + "    margin-top: 50px;\n"
                        + "    margin-bottom: 50px;\n"
                        + "    margin-right: 20px;\n"
                        + "    margin-left: 20px;\n"
                        + "  }\n"
                        + "\n"
                        + "\n"
                        + "table td {\n"
                        + "    border: 1px solid #ccc;\n"
                        + "     white-space:nowrap;\n"
                        + "}\n"
                        + "table .absorbing-column {\n"
                        + "    width: 100%;\n"
                        + "}\n"
                        + "\n"
                        + "table th {\n"
                        + "    text-align: left;\n"
                        + "     white-space:nowrap;\n"
                        + "  border: 1px solid #ccc;\n"
                        + "}\n"
                        + "\n"
                        + "\n"
                        + "</style>\n"
                        + "</head>\n"
                        + "\n"
                        + "<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>") + logbookTitle
            )



            // Encoding runs before the newline replacement. In the other order the inserted tags
            // would be escaped to &lt;br&gt;. Tracing "a\nb" gives "a<br>b". trimIndent strips the
            // raw string's shared indentation and its blank first and last lines.
            append(logbookImageHtml).append(
                """
             <p><br><br>${TextUtils.htmlEncode(thecontent).replace("\n", "<br>")}</p>
             """.trimIndent()
            )



            // Closes the body and html elements opened in the first append, making the page
            // complete.
            append("</body>")
            append("</html>")
        }

        Log.e("Carlogbook", " Printing now")

        // Printing is handed off entirely. This method returns nothing and reports no result from
        // the print call.
        PrintTools.doWebViewPrintFileAccess(printHtml, mContext)
    }

     /**
      * Builds exactly the same markup as printasHtml, step for step, but returns the string rather
      * than sending it to print.
      */
     fun getPrintHtml(
         mContext: Context,
         thetitle: String,
         thecontent: String,
         selectedImagePath: String?
     ):String{
        val logbookTitle =
            "<p align=\"center\" style=\"font-size: 20pt;\"><b>${TextUtils.htmlEncode(thetitle)}</b></p>"


        var logbookImageHtml = ""
        // Same rule as in printasHtml: a null or empty path leaves out the image paragraph.
        if (selectedImagePath != null && !selectedImagePath.isEmpty()) {

            val file = File(selectedImagePath)
            val path = "file://$file"

            Log.e("Carlogbook", " Imagepath is $path")
            if (file.exists()) {
                Log.e("Carlogbook", " file exists ")
            }
            Log.e(
                "Carlogbook",
                " absolute Imagepath is " + file.absolutePath
            )
            logbookImageHtml =
                "<p align=\"center\" \"><img src=\"${TextUtils.htmlEncode(path)}\" width='300' height='300'></p>"
        }

        // Whole document: page style, app logo, title, optional image and content
        val printHtml = buildString {
            append(
                (""
                        + "<html>\n"
                        + "<head>\n"
                        + "<style>\n"
                        + "\n"
                        + "table {\n"
                        + "    table-layout: auto;\n"
                        + "    border-collapse: collapse;\n"
                        + "\n"
                        + "     margin-left:auto;\n"
                        + "    margin-right:auto;\n"
                        + "\n"
                        + "  }\n"
                        + "\n"
                        + "\n"
                        + "  p {\n"
                        + "    margin-top: 50px;\n"
                        + "    margin-bottom: 50px;\n"
                        + "    margin-right: 20px;\n"
                        + "    margin-left: 20px;\n"
                        + "  }\n"
                        + "\n"
                        + "\n"
                        + "table td {\n"
                        + "    border: 1px solid #ccc;\n"
                        + "     white-space:nowrap;\n"
                        + "}\n"
                        + "table .absorbing-column {\n"
                        + "    width: 100%;\n"
                        + "}\n"
                        + "\n"
                        + "table th {\n"
                        + "    text-align: left;\n"
                        + "     white-space:nowrap;\n"
                        + "  border: 1px solid #ccc;\n"
                        + "}\n"
                        + "\n"
                        + "\n"
                        + "</style>\n"
                        + "</head>\n"
                        + "\n"
                        + "<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>") + logbookTitle
            )



            // Encode first, then turn newlines into <br>, so user text cannot inject tags but line
            // breaks still show.
            append(logbookImageHtml).append(
                """
             <p><br><br>${TextUtils.htmlEncode(thecontent).replace("\n", "<br>")}</p>
             """.trimIndent()
            )



            append("</body>")
            append("</html>")

        }

        // The returned document is already closed with </body></html>, so it can be used as it is.
        return printHtml
    }


     /**
      * Returns just the page start: html, head and style, then an opened body holding the logo and
      * title. Content and the closing body and html tags must be appended by the caller.
      */
     fun getPrintHtmlHeader(
         thetitle: String
       ):String{
        // The title is encoded the same way as in the full-page builders, so the header looks the
        // same.
        val logbookTitle =
            "<p align=\"center\" style=\"font-size: 20pt;\"><b>${TextUtils.htmlEncode(thetitle)}</b></p>"




        // Document head with page style, app logo and title; body left open
        val printHtml = buildString {
            // Unlike the other two methods nothing follows this append, so the string ends inside
            // the open body element.
            append(
                (""
                        + "<html>\n"
                        + "<head>\n"
                        + "<style>\n"
                        + "\n"
                        + "table {\n"
                        + "    table-layout: auto;\n"
                        + "    border-collapse: collapse;\n"
                        + "\n"
                        + "     margin-left:auto;\n"
                        + "    margin-right:auto;\n"
                        + "\n"
                        + "  }\n"
                        + "\n"
                        + "\n"
                        + "  p {\n"
                        + "    margin-top: 50px;\n"
                        + "    margin-bottom: 50px;\n"
                        + "    margin-right: 20px;\n"
                        + "    margin-left: 20px;\n"
                        + "  }\n"
                        + "\n"
                        + "\n"
                        + "table td {\n"
                        + "    border: 1px solid #ccc;\n"
                        + "     white-space:nowrap;\n"
                        + "}\n"
                        + "table .absorbing-column {\n"
                        + "    width: 100%;\n"
                        + "}\n"
                        + "\n"
                        + "table th {\n"
                        + "    text-align: left;\n"
                        + "     white-space:nowrap;\n"
                        + "  border: 1px solid #ccc;\n"
                        + "}\n"
                        + "\n"
                        + "\n"
                        + "</style>\n"
                        + "</head>\n"
                        + "\n"
                        + "<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>") + logbookTitle
            )



        }

        // The caller receives an unfinished document and needs to close it before printing or
        // display.
        return printHtml
    }

}
