/*
 * Exports one vehicle profile's driving events between two dates as a print-only, encrypted A4 PDF
 * in the app's external files directory, and stores the saved path in preferences, or clears it if
 * the export fails. makePdfFile loads the profile and the events, then writes each event as a
 * nine-line block inside one text object per page: prior-value lines, dates and times, addresses,
 * odometer readings, distance, trip reason, description and a separator. writeheader draws the
 * timestamp, page number, profile line and a rule, and leaves the body's starting y in a field
 * that makePdfFile reads, so it must run before each page's body text begins. Labels and units
 * come from Prefs, free text passes through removeEmojis, and timestamps come from getDateTime.
 */
package com.talvitor.carlogbook.pdfexport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.Event;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Export state lives in fields shared by makePdfFile and writeheader, so two exports running at
 * once on one instance would overwrite each other's page stream, profile and text position.
 */
public class GeneratePDF {

    private Context mContext;
    /**
     * Profile shown in the header; makePdfFile sets it before the first writeheader call reads it.
     */
    ProfileModel model;
    List<ProfileModel> profile;
    /**
     * Stream of the page being written; it is closed and replaced each time a new page is added.
     */
    PDPageContentStream contentStream;
    /**
     * Baseline where body text starts below the header rule; writeheader writes it and makePdfFile
     * reads it right after.
     */
    private float newYcoordinatforText;
    private int pagenumber;
    private Prefs prefs;
    /**
     * Encryption settings built at the start of makePdfFile and applied just before the document
     * is saved.
     */
    private StandardProtectionPolicy spp;


    /**
     * Only stores the context and builds the Prefs wrapper that supplies every label, unit and
     * format used in the export.
     */
    public GeneratePDF(final Context context){
        mContext=context;
        prefs = new Prefs(mContext);


    }


    /**
     * The date range and profile id go straight to EventHelper, which picks the events; this
     * method only lays them out, numbers pages, encrypts, saves and records the resulting path.
     */
    public void makePdfFile(LocalDate startDate, LocalDate enddate, int id){

        Log.e("Carlogbook", " makePdffile called");
       profile = EventHelper.getProfilebyID(mContext, id);

        // Expects at least one profile for the id; an empty list throws here, before the try
        // block, so the exception reaches the caller and the stored path is left unchanged.
        model = profile.get(0);
        float fontsize=8;
        // Page capacity in text lines: nine events of nine lines each fill 81 lines, and at 8
        // points per line that is 648 points of body text.
        int linesumInPage=81;
        int linesum=0;
        float lineheight = 8;
        String dateDeparture="";
        String dateArrival="";
        String departureWeekday = "";
        String arrivalWeekday = "";
        String startKm="";
        String endKm="";
        String driveDescription="";
        String tripReason="";
        String timeDeparture="";
        String timeArrival="";
        String droveKm="";
        String business="";
        String mixed="";
        String PDFTitle="";
        int getType;
        String mixedTime="";


        // Readers may print the file but not modify it.
        AccessPermission ap = new AccessPermission();
        ap.setCanPrint(true);
        ap.setCanModify(false);
        ap.setReadOnly();
        // A fresh 12-character owner password is drawn for every export and is not written
        // anywhere by this class.
        spp = new StandardProtectionPolicy(generateRandomString(12), "", ap);
        spp.setEncryptionKeyLength(128);
        spp.setPermissions(ap);


       // Registers the Bouncy Castle provider for the encryption step; Security.addProvider
       // ignores a provider that is already installed, so repeated exports do not stack copies.
       Security.addProvider(new BouncyCastleProvider());

        PDDocument document = new PDDocument();


         PDPage page = new PDPage(PDRectangle.A4);

        List<Event> event= EventHelper.getEventByDateRangeandCardrivingEvent(mContext, startDate, enddate,id );

        // Only a null result stops the export with a toast; an empty list still produces a file
        // containing just the header page.
        if(event == null){
            try {
                Toasty.info(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }else {
            document.addPage(page);
        }

        try{


         // Opens the stream in append mode with compression on.
         contentStream = new PDPageContentStream(document, page, true, true);


         //a custom font.
          PDType0Font font = PDType0Font.load(document, mContext.getAssets().open("com/tom_roush/pdfbox/resources/ttf/arial-unicode-ms.ttf"));

          // 72 points is one inch of margin on every side.
          float margin = 72;

          PDRectangle mediabox = page.getMediaBox();
          float startX = mediabox.getLowerLeftX() + margin;
          float startY = mediabox.getUpperRightY() - margin;


         float endY = mediabox.getLowerLeftY() + margin;
         float endX = mediabox.getUpperRightX() - margin;
          Log.e("Carlogbook", " End y is " + String.valueOf(endY));
          // On A4 (595.28 by 841.89 points) startX is 72 and both startY and endY become 769.89,
          // the top margin, so writeheader places the first header line at the top-left corner of
          // the text area.
          endY = mediabox.getUpperRightY() - margin;



          // The name is the licence plate, a dash, the current time as ddMMyyyyhhmmss (hh is the
          // 12-hour hour) and .pdf; spaces become dashes, so plate "AB 123" gives
          // AB-123-<timestamp>.pdf.
          SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyhhmmss");
          String currentdatetime = sdf.format(Calendar.getInstance().getTime());
          PDFTitle= model.getLicenseplate() +"-"+ currentdatetime +".pdf";
          PDFTitle = PDFTitle.replace(" ", "-");


          // The file goes into the app-specific external files directory, in the subfolder named
          // by the constant.
          File filedir = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CAR_LOGBOOK_PDF()), PDFTitle);
           Log.e("Carlogbook", "Pdf directory is "+ filedir.getPath().toString());
          Log.e("Filedir : ", filedir.toString());
          pagenumber = 1;
          // The header opens and closes its own text object and strokes a line, so it has to run
          // before the body text object is opened.
          writeheader(contentStream, startY, startX, endY, fontsize, endX, lineheight,
                  font, pagenumber);

         // A new text object starts at the origin, so the first offset placed after beginText is
         // effectively absolute and puts the cursor at the left margin on the baseline writeheader
         // computed.
         contentStream.beginText();


         //set the text to the above mentioned position
         contentStream.newLineAtOffset(startX, newYcoordinatforText);
          for(Event events : event) {


               LocalDate datefrom = events.getDate();
               LocalDate datetill = events.getEndDate();
               // Both default to the current time, so if the date preference matches neither
               // pattern, the date strings stay empty and the weekday shown is today's.
               Date dateDepartures = new Date();
               Date dateArrivals = new Date();
               dateDeparture = "";
               dateArrival = "";


              // Each date is printed with the preferred pattern and parsed back with the same
              // pattern to obtain a java.util.Date for the weekday formatter; a parse failure is
              // only logged, and the defaults above remain.
              try {
                  //International Format
                  if(prefs.getFormattedDate().equals("dd.MM.yyyy")){
                      dateDeparture = datefrom.toString("dd.MM.yyyy");
                      dateArrival = datetill.toString("dd.MM.yyyy");
                      String pattern = "dd.MM.yyyy";
                      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                      dateDepartures = simpleDateFormat.parse(dateDeparture);
                      dateArrivals = simpleDateFormat.parse(dateArrival);
                  }
                  //American Format
                  if(prefs.getFormattedDate().equals("MM.dd.yyyy")){
                      dateDeparture = datefrom.toString("MM.dd.yyyy");
                      dateArrival = datetill.toString("MM.dd.yyyy");
                      String pattern = "MM.dd.yyyy";
                      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                      dateDepartures = simpleDateFormat.parse(dateDeparture);
                      dateArrivals = simpleDateFormat.parse(dateArrival);
                  }


              } catch (Exception e) {
                  e.printStackTrace();
              }



               // EEEE yields the full weekday name in the device's default locale.
               SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
               departureWeekday = simpleDateFormat.format(dateDepartures);
               arrivalWeekday = simpleDateFormat.format(dateArrivals);

              timeDeparture = DateTimeHelper.convertLocalTimeToString(mContext, events.getTime());
              timeArrival = DateTimeHelper.convertLocalTimeToString(mContext, events.getEndTime());


               //Get event type by getType
               //private = 0
               getType = events.getType();

                // Types 0 to 3 map to the user's labels for private, business, work and mixed
                // trips; any other value prints an empty reason.
                switch (getType) {
                    case 0:
                        tripReason = prefs.getPrivateTrip();
                        break;
                    case 1:
                        tripReason = prefs.getBusinessTrip();
                        break;
                    case 2:
                        tripReason = prefs.getWorkTrip();
                        break;
                    case 3:
                        tripReason = prefs.getMixedTrip();
                        break;
                    default:
                        tripReason = "";
                        break;
                }



              // Switches the odometer and distance labels between kilometres and miles; the stored
              // numbers themselves are printed unchanged.
              if(prefs.getShowMiles()==false){

                  startKm = prefs.getKilometerbeginning();
                  endKm = prefs.getKilometerend();
                  droveKm = prefs.getDroveKilometer();
                  mixed = this.mContext.getString(R.string.mixed_trip_private_km);

              }else {

                  startKm = prefs.getStartMiles();
                  endKm = prefs.getEndMiles();
                  droveKm = prefs.getDroveMiles();
                  mixed = this.mContext.getString(R.string.mixed_trip_private_miles);



              }

              //If no value has been changed
               if(events.getTextchanged().isEmpty()) {

                   // Two blank lines take the place of the change-history lines, so every event
                   // block is exactly nine lines tall and the per-page count stays exact.
                   contentStream.showText(" ");
                   contentStream.newLineAtOffset(0, -lineheight);
                   contentStream.showText(" ");
                   contentStream.newLineAtOffset(0, -lineheight);

               }else {

                   // The prior values are stored as one string joined by ###; the code reads
                   // indices 0, 1 and 3 to 8, plus 10 when arrival and departure are shown, and
                   // reads index 11 only when the list has at least 12 entries.
                   ArrayList<String> oldvalues = new ArrayList<String>(Arrays.asList(events.getTextchanged().split("###")));
                   Log.e("Carlogbook", " oldvales size is " + oldvalues.size());


                   //when departure and arrival has been activated
                   if (prefs.getArrivaldepartureisActivated()) {

                       // Same mapping as above; with no default case, an unknown type keeps the
                       // empty reason already set.
                       int type = events.getType();
                       switch (type) {
                           case 0:
                               tripReason = prefs.getPrivateTrip();
                               break;
                           case 1:
                               tripReason = prefs.getBusinessTrip();
                               break;
                           case 2:
                               tripReason = prefs.getWorkTrip();
                               break;
                           case 3:
                               tripReason = prefs.getMixedTrip();
                               break;
                       }

                       // For mixed trips with a twelfth stored value, that value is appended to
                       // the history as the previous private distance, using the current unit
                       // label.
                       if (events.getType() == 3) {
                           if (prefs.getShowMiles() == false) {
                               if (oldvalues.size() >= 12) {
                                   mixedTime = " " + this.mContext.getResources().getString(R.string.mixed_trip_private_km) + ": " + oldvalues.get(11);
                               } else {
                                   mixedTime = "";
                               }
                           } else {
                               if (oldvalues.size() >= 12) {
                                   mixedTime = " " + this.mContext.getResources().getString(R.string.mixed_trip_private_miles) + ": " + oldvalues.get(11);
                               } else {
                                   mixedTime = "";
                               }
                           }
                       }


                       // The change time is stored as epoch milliseconds in a string; a
                       // non-numeric value throws, which aborts the whole export through the outer
                       // catch.
                       String changedDate = getDateTime(Long.parseLong(events.getDateChanged()));


                       // History lines use a smaller 6-point font; the main block switches back to
                       // 8 below.
                       contentStream.setFont(font, 6);


                       if (events.getType() == 3) {
                           // Numbered items follow the layout when arrival and departure are
                           // shown: 1 is values 0 and 1, 2 is value 10, then 3 to 9, where item 8
                           // is the current trip reason, not a stored value.
                           contentStream.showText(this.mContext.getResources().getString(R.string.changed_line) + changedDate + " - " + this.mContext.getResources().getString(R.string.changes_oldvalue) + "1. " + oldvalues.get(0) + " " + oldvalues.get(1) + " - 2. " + oldvalues.get(10));
                           contentStream.newLineAtOffset(0, -lineheight);
                           contentStream.showText(" - 3." + removeEmojis(oldvalues.get(3)).replaceAll("[\\t\\n\\r]", "") + " - 4. " + removeEmojis(oldvalues.get(4)).replaceAll("[\\t\\n\\r]", "") + " -5. " + oldvalues.get(5) + "/ 6. " + oldvalues.get(6) + "/7. " + oldvalues.get(7) + " 8. " + tripReason + " 9. " + removeEmojis(oldvalues.get(8)).replaceAll("[\\t\\n\\r]" , "") + mixedTime);
                           contentStream.newLineAtOffset(0, -lineheight);
                       } else {
                           contentStream.showText(this.mContext.getResources().getString(R.string.changed_line) + changedDate + " - " + this.mContext.getResources().getString(R.string.changes_oldvalue) + "1. " + oldvalues.get(0) + " " + oldvalues.get(1) + " - 2. " + oldvalues.get(10));
                           contentStream.newLineAtOffset(0, -lineheight);
                           contentStream.showText(" - 3." + removeEmojis(oldvalues.get(3)).replaceAll("[\\t\\n\\r]", "") + " - 4. " + removeEmojis(oldvalues.get(4)).replaceAll("[\\t\\n\\r]", "") + " -5. " + oldvalues.get(5) + "/ 6. " + oldvalues.get(6) + "/7. " + oldvalues.get(7) + " 8. " + tripReason + " 9. " + removeEmojis(oldvalues.get(8)).replaceAll("[\\t\\n\\r]", ""));
                           contentStream.newLineAtOffset(0, -lineheight);
                       }
                   }
                   //wehn departure and arrival hasnt been activated
                   else {

                       // Without arrival and departure, value 10 is skipped, so the numbering
                       // shifts down by one: 2 is value 3 and 8 is value 8.
                       Log.e("Carlogbook", " PDF departure arrival not activated");

                       int type = events.getType();
                       switch (type) {
                           case 0:
                               tripReason = prefs.getPrivateTrip();
                               break;
                           case 1:
                               tripReason = prefs.getBusinessTrip();
                               break;
                           case 2:
                               tripReason = prefs.getWorkTrip();
                               break;
                           case 3:
                               tripReason = prefs.getMixedTrip();
                               break;
                       }

                       if (events.getType() == 3) {

                           Log.e("Carlogbook", " The eventtype for mixed is " + events.getType());

                           if (prefs.getShowMiles() == false) {

                               Log.e("Carlogbook", " The type is " + events.getType());
                               if (oldvalues.size() >= 12) {
                                   mixedTime = " " + this.mContext.getResources().getString(R.string.mixed_trip_private_km) + ": " + oldvalues.get(11);
                               } else {
                                   mixedTime = "";
                               }


                           } else {

                               if (oldvalues.size() >= 12) {
                                   mixedTime = " " + this.mContext.getResources().getString(R.string.mixed_trip_private_miles) + ": " + oldvalues.get(11);
                               } else {
                                   mixedTime = "";
                               }


                           }

                       }
                       String changedDate = getDateTime(Long.parseLong(events.getDateChanged()));

                       contentStream.setFont(font, 6);

                       if (events.getType() == 3) {
                           contentStream.showText(this.mContext.getResources().getString(R.string.changed_line) + changedDate + " - " + this.mContext.getResources().getString(R.string.changes_oldvalue) + "1. " + oldvalues.get(0) + " " + oldvalues.get(1));
                           contentStream.newLineAtOffset(0, -lineheight);
                           contentStream.showText(" - 2." + removeEmojis(oldvalues.get(3).replaceAll("[\\t\\n\\r]", "")) + " - 3. " + removeEmojis(oldvalues.get(4)).replaceAll("[\\t\\n\\r]", "") + " -4. " + oldvalues.get(5) + "/ 5. " + oldvalues.get(6) + "/6. " + oldvalues.get(7) + " 7. " + tripReason + " 8. " + removeEmojis(oldvalues.get(8)).replaceAll("[\\t\\n\\r]", "") + mixedTime);
                           contentStream.newLineAtOffset(0, -lineheight);
                       } else {
                           contentStream.showText(this.mContext.getResources().getString(R.string.changed_line) + changedDate + " - " + this.mContext.getResources().getString(R.string.changes_oldvalue) + "1. " + oldvalues.get(0) + " " + oldvalues.get(1));
                           contentStream.newLineAtOffset(0, -lineheight);
                           contentStream.showText(" - 2." + removeEmojis(oldvalues.get(3).replaceAll("[\\t\\n\\r]", "")) + " - 3. " + removeEmojis(oldvalues.get(4)).replaceAll("[\\t\\n\\r]", "") + " -4. " + oldvalues.get(5) + "/ 5. " + oldvalues.get(6) + "/6. " + oldvalues.get(7) + " 7. " + tripReason + " 8. " + removeEmojis(oldvalues.get(8)).replaceAll("[\\t\\n\\r]", ""));
                           contentStream.newLineAtOffset(0, -lineheight);
                       }
                   }
               }


              // Restores the 8-point font for the main lines after the smaller history lines.
              contentStream.setFont(font, 8);

              // With arrival and departure enabled, the line shows both ends of the trip;
              // otherwise only the departure weekday, date and time.
              if(prefs.getArrivaldepartureisActivated()){
                  contentStream.showText(this.mContext.getResources().getString(R.string.event_departure)+": " + departureWeekday + "," + dateDeparture + " " + timeDeparture + " ------> " + this.mContext.getResources().getString(R.string.event_arrival)+": " + arrivalWeekday + "," + dateArrival + " " + timeArrival);
              } else {
                  contentStream.showText( departureWeekday + ","+ dateDeparture + " " + timeDeparture);
              }

              if(events.getType()==3){
                  Log.e("Carlogbook", " Driven km is "+ events.getDrivenkilometer() + "and Mixedgrip is" +events.getDrivenkilometer() );

                  // The business share of a mixed trip is the total distance minus the private
                  // distance stored in option1; for example, 120 driven with option1 "45" prints
                  // private 45 / business 75, and a non-numeric option1 aborts the export.
                  int r_businessDrivenKilometer = events.getDrivenkilometer() - Integer.parseInt(events.getOption1());

                  if(prefs.getShowMiles()==false){
                      business = " ----- " + this.mContext.getResources().getString(R.string.mixed_trip_private_km)+": " + events.getOption1()+ "/"+ this.mContext.getResources().getString(R.string.drive_type_business) +": " + String.valueOf(r_businessDrivenKilometer);
                  }else {
                      business = " ----- " + this.mContext.getResources().getString(R.string.mixed_trip_private_miles)+": " + events.getOption1()+ "/"+ this.mContext.getResources().getString(R.string.drive_type_business) +": " + String.valueOf(r_businessDrivenKilometer);
                  }




              }else{
                  business = "";
              }

              // Each remaining line is preceded by an 8-point step down; free text has emojis and
              // tabs or line breaks removed, because showText cannot move to a new line and the
              // font may lack those glyphs.
              contentStream.newLineAtOffset(0, -lineheight);
              contentStream.showText(prefs.getStartAddress() + ": "+removeEmojis(events.getStartAddress()).replaceAll("[\\t\\n\\r]","") + " ------> " + prefs.getDestinationAddress() + ": " + removeEmojis(events.getEndAddress()).replaceAll("[\\t\\n\\r]",""));
              contentStream.newLineAtOffset(0, -lineheight);
              contentStream.showText(startKm +": " + String.valueOf(events.getStartkilometer()) + " ----- " + endKm+": " + String.valueOf(events.getEndkilometer()));
              contentStream.newLineAtOffset(0, -lineheight);
              contentStream.showText(droveKm + ": " + String.valueOf(events.getDrivenkilometer()) + business );
              contentStream.newLineAtOffset(0, -lineheight);
              contentStream.showText(prefs.getReason() + ": " + tripReason);
              contentStream.newLineAtOffset(0, -lineheight);
              contentStream.showText(prefs.getDriveDescription() + ": " + removeEmojis(events.getDescription()).replaceAll("[\\t\\n\\r]",""));
              contentStream.newLineAtOffset(0, -lineheight);
              // The separator and the final step down complete the nine lines counted for this
              // event.
              contentStream.showText("======================================================================");
              contentStream.newLineAtOffset(0, -lineheight);

              // Counts nine lines per event; on the first page the ninth event brings the total to
              // 81 and triggers a new page, and 737.89 minus 648 leaves the last line at about 90
              // points, above the 72-point bottom margin.
              linesum = linesum + 9;
              // endY only feeds the log line below and is reset when a new page starts; it does
              // not affect where text is placed.
              endY = endY - lineheight;
              // The text object must end before its stream closes, and a finished page's stream
              // cannot be reused, so every page gets its own stream.
              if(linesum>=linesumInPage){

                  //end the text
                  contentStream.endText();
                  //close the streamcontent
                  contentStream.close();


                  // A4 pages share one media box, so these values come out the same as on the
                  // first page.
                  mediabox = page.getMediaBox();
                  startX = mediabox.getLowerLeftX() + margin;
                  startY = mediabox.getUpperRightY() - margin;


                  endY = mediabox.getUpperRightY() - margin;
                  endX = mediabox.getUpperRightX() - margin;

                  //create page
                  page = new PDPage(PDRectangle.A4);
                  //add page to document
                  document.addPage(page);
                  //resume steamcontent
                  pagenumber++;
                  // The field is replaced here, so writeheader and all later showText calls draw
                  // onto the new page.
                  contentStream = new PDPageContentStream(document, page, true, true);
                  //generate the headerfile
                  writeheader(contentStream, startY, startX, endY, fontsize, endX,
                          lineheight, font, pagenumber);
                  //initialize the text object
                  contentStream.beginText();
                  // After this the count restarts at 1; 1 + 9 × 9 = 82 is the first total reaching
                  // 81, so later pages also hold nine events each.
                  contentStream.newLineAtOffset(startX, newYcoordinatforText);
                  //reset all values
                  linesum = 1;

                }
              Log.e("Carlogbook", "Space to end of page is "+ String.valueOf(endY));
      }
          // Closes the last page's text object and stream; the document cannot be saved correctly
          // while the content stream is still open.
          contentStream.endText();
          contentStream.close();

          //Protect the pdffile
          document.protect(spp);
          // protect runs before save, so the written file carries the encryption and permissions
          // set above.
          document.save(filedir);
          document.close();

          //set the new pdf filepath
          prefs.setPdfFilePath(filedir.getPath().toString());

      } catch(Exception e){
            // Any failure after the pages were started lands here, and the cleared path keeps
            // callers from opening an earlier export as if it were this one.
            Log.e("Carlogbook", " An error occured while generating the pdffile ");
          e.printStackTrace();
          // Cleared so that no earlier export is picked up.
          prefs.setPdfFilePath("");
      }

    }

    //generateRandomString
    public String  generateRandomString(int length){
        // The alphabet holds 63 characters with 0 appearing twice, so each draw yields 0 with
        // probability 2/63 and every other character with 1/63.
        final String ALL_CAPITAL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890";

        StringBuilder sb = new StringBuilder();
        SecureRandom r = new SecureRandom();
        // Each position is an independent uniform pick from SecureRandom over the alphabet's
        // indices.
        for(int i=0;i<length;i++) {
            sb.append(ALL_CAPITAL.charAt(r.nextInt(ALL_CAPITAL.length())));
        }
        return sb.toString();
    }


    //writeheader in pdf
    public void writeheader(PDPageContentStream contentStream, float coords1, float coords2, float coords3, float fontsize, float endX, float lineheight, PDFont font, int pagenumber){


        // coords2 and coords3 are the x and y of the first header line, coords1 is the top used to
        // place the rule, and the body baseline is left in newYcoordinatforText; any error is only
        // logged, and the field then keeps its previous value.
        try{
            contentStream.beginText();
            // The page's first font is set here, and the body text uses the same font object.
            contentStream.setFont(font, fontsize);
            //set x and y
            contentStream.newLineAtOffset(coords2, coords3);
            //changeline and show text

            String date = getDateTime(System.currentTimeMillis());
            // The first line carries the export time from getDateTime and the page number passed
            // in.
            contentStream.showText(mContext.getResources().getString(R.string.header_pdf1)  +" " +date+ " --- " + mContext.getResources().getString(R.string.export_pagenumber) +": " + pagenumber  );
            contentStream.newLineAtOffset(0, -lineheight);


            // With coords1 = 769.89, font size 8 and line height 8, this gives 753.89, and the
            // subtraction below moves it to 745.89.
            float startY = coords1 - fontsize - lineheight;

           // The registration setting decides whether the profile line also shows option under the
           // driver-name label and optiontwo under the rego label.
           if(prefs.getIsRegoActive()) {
                contentStream.showText(mContext.getResources().getString(R.string.profile) + ": " + model.getLicenseplate() + " / " + mContext.getResources().getString(R.string.driver_name)+ ": " + model.getOption() + " / " + mContext.getResources().getString(R.string.rego_number) +": " + model.getOptiontwo());
            }
            else {
                contentStream.showText(mContext.getResources().getString(R.string.profile) + ": " + model.getLicenseplate());
            }

            startY = startY - fontsize;

            contentStream.endText();

            //Draw an line
            contentStream.moveTo(coords2, startY);
            // Draws a horizontal rule across the text width, from the left margin to endX, at the
            // computed y.
            contentStream.lineTo(endX, startY);
            contentStream.stroke();
            // The body starts one line below the rule, at 737.89 in the example above.
            newYcoordinatforText = startY-lineheight;

        } catch (Exception e){
            e.printStackTrace();
        }



    }


    //getDateTime from millisecond to string time
    public String getDateTime(long millis){
        // Converts epoch milliseconds to a 24-hour day-first timestamp in Joda's default time
        // zone.
        DateTime dateTime = new DateTime(millis);
        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm");
        String date = dtf.print(dateTime);
        return date;
    }

    public String getDateTimeChanged(long millis){
        // Same conversion as getDateTime, without the time of day.
        DateTime dateTime = new DateTime(millis);
        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd-MM-yyyy");
        String date = dtf.print(dateTime);
        return date;
    }


    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap; a drawable without an
     * intrinsic size reports -1, which Bitmap.createBitmap rejects with an exception.
     */
    private Bitmap getBitmap(int drawableRes, Context context) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    public String removeEmojis(String input) {
        return input.replaceAll(
                "(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|" +
                        "[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|" +
                        "[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|" +
                        "[\ud83c\udde6-\ud83c\uddff]{1,2}|" +
                        "[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|" +
                        "[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|" +
                        "[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|" +
                        "[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|" +
                        "[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|" +
                        "[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|" +
                        "[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|" +
                        "[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)",
                "");
    }


}
