/*
 * Builds a print-only, encrypted A4 PDF log of the driving events of one profile within a date
 * range, and stores the saved file's path in preferences. makePdfFile loads the profile and
 * events, deletes the previous export, sets up the protection policy, then writes text lines into
 * page content streams. It calls writeheader at the top of every page. writeheader draws the
 * header and a rule, then leaves the y coordinate where event text begins in a shared field that
 * makePdfFile reads right after. Each event takes a fixed nine-line block, and a line counter
 * decides when a new page is opened. Small helpers format epoch milliseconds, draw random
 * passwords and strip characters in fixed Unicode ranges from free text.
 */
package com.talvitor.carlogbook.pdfexport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.talvitor.carlogbook.R;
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
import java.io.InputStream;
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
 * Holds per-export state on the instance: the current content stream, the profile, the
 * header-derived text start and the page number. One instance should therefore run one export at a
 * time, and makePdfFile resets the page number itself.
 */
public class PrintPDF {

    /**
     * Replaced when a page break opens a stream on the new page, so writeheader and the following
     * showText calls always target the newest page.
     */
    PDPageContentStream contentStream;
    /**
     * First entry of the profile lookup. writeheader reads its licence plate, so it must be set
     * before any header is written.
     */
    ProfileModel model;
    /**
     * Written only by writeheader (the y just below the header rule) and read by makePdfFile when
     * it starts the event text on each page.
     */
    private float newYcoordinatforText = 0;
    List<ProfileModel> profile;

    private StandardProtectionPolicy spp;

    private Context mContext;
    private Prefs prefs;

    /**
     * Printed in each page header and incremented once per page break.
     */
    private int pagenumber = 1;

    public PrintPDF(Context context) {

        this.mContext = context;
        prefs = new Prefs(mContext);
    }

    /**
     * cardDrivingEvent is used both as the profile id and as the event filter. On success the
     * saved path ends up in preferences. On any failure the path stays empty, because it is
     * cleared before the work starts.
     */
    public void makePdfFile(LocalDate startDate, LocalDate endDate, int cardDrivingEvent) {

        Log.e("Carlogbook", " makePdffile called");
        profile = EventHelper.getProfilebyID(mContext, cardDrivingEvent);
        // An empty profile list makes get(0) throw here, before the old file is touched or
        // anything is written.
        model = profile.get(0);

        List<Event> eventrow;

        // Removes the file from the previous export and clears its stored path, so a non-empty
        // path afterwards always refers to a file saved by this call.
        File filenamedir = new File(prefs.getPdfPrintPath());
        if (filenamedir.exists()) {
            filenamedir.delete();
        }
        prefs.setPdfPrintPath("");

        // Define permissions
        AccessPermission ap = new AccessPermission();
        // printing allowed, modifying disabled, read-only
        ap.setCanPrint(true);
        ap.setCanModify(false);
        ap.setReadOnly();
        // A new 12-character owner password is drawn on every export. It is not stored or returned
        // here. The empty user password lets anyone open the file.
        String ownerPassword = generateRandomString(12);
        String userPassword = "";
        // The owner password unlocks full rights, while the AccessPermission limits what a reader
        // opening with the empty user password may do.
        spp = new StandardProtectionPolicy(ownerPassword, userPassword, ap);
        spp.setEncryptionKeyLength(128);
        spp.setPermissions(ap);
        // Security.addProvider returns -1 and changes nothing when a provider of the same name is
        // already installed, so repeated exports do not stack providers.
        Security.addProvider(new BouncyCastleProvider());

        PDDocument document = new PDDocument();
        PDPage page = new PDPage(PDRectangle.A4);

        // A null result ends the export below with a toast; an empty list is not null and yields a
        // saved PDF holding only the header.
        eventrow = EventHelper.getEventByDateRangeandCardrivingEvent(mContext, startDate, endDate, cardDrivingEvent);

        // Returns before any page is added or saved, leaving the stored path empty.
        if (eventrow == null) {
            try {
                Toasty.info(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        document.addPage(page);
        PDFont font_arial;
        int lineCounter = 1;
        // Each event adds exactly 9 to lineCounter (2 for the change lines or blanks, 7 for the
        // standard block), so starting from 1 the counter reaches 1+9*9 = 82 ≥ 81 after the ninth
        // event: nine events per page.
        int maxLinesPagePDF = 81;

        // Write data into the PDF
        try {
            // append and compress are both true; the stream must be closed before the document is
            // saved.
            contentStream = new PDPageContentStream(document, page, true, true);
            InputStream myInput2 = mContext.getAssets().open("com/tom_roush/pdfbox/resources/ttf/arial-unicode-ms.ttf");
            // A Type0 font is embedded from the assets so the Unicode text of addresses and labels
            // can be shown.
            font_arial = PDType0Font.load(document, myInput2);

            PDRectangle mediaBox = page.getMediaBox();
            // 72 points is one inch on every side of the A4 media box.
            float margin = 72;
            float pageWidth = mediaBox.getWidth();
            float startX = mediaBox.getLowerLeftX() + margin;
            float startY = mediaBox.getUpperRightY() - margin;
            float endX = 0;
            float endY = mediaBox.getLowerLeftY() + margin;

            Log.e("Carlogbook", " End y is " + String.valueOf(endY));

            // endY first held the bottom margin for the log line above; from here it is the top
            // margin, which writeheader takes as the y of the header rule's start. endX is the
            // right margin, where the rule ends.
            endY = mediaBox.getUpperRightY() - margin;
            endX = mediaBox.getUpperRightX() - margin;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyhhmmss");
            String licensePlate = model.getLicenseplate();

            String DateTime = sdf.format(Calendar.getInstance().getTime());

            // Output file lies in the app's external files directory
            String filename = "printfile.pdf";

            // The fixed file name means every export overwrites the same file in the app's
            // external files area.
            File file = new File(mContext.getExternalFilesDir("CarlogbookPdf/PrintPDF/"), filename);

            Log.e("Carlogbook", "Pdf directory is " + file.getPath().toString());
            Log.e("Filedir : ", file.toString());


            // Reset because the field survives earlier calls on the same instance.
            pagenumber = 1;
            // Must run before beginText below: writeheader opens and closes its own text object,
            // strokes a line and sets newYcoordinatforText. Worked: A4 height 841.89 minus 72
            // gives 769.89; the rule lands at 745.89 and event text starts at 737.89.
            writeheader(contentStream, endY, startX, startY, 8, endX, 8, font_arial, pagenumber);

            contentStream.beginText();
            // Only this first offset is absolute; every later newLineAtOffset moves relative to
            // the previous line within the same text object.
            contentStream.newLineAtOffset(startX, newYcoordinatforText);

            for (Event current : eventrow) {

                SimpleDateFormat df;

                LocalDate startd = current.getDate();
                LocalDate endd = current.getEndDate();

                String startt = DateTimeHelper.convertLocalTimeToString(mContext, current.getTime());
                String endt = DateTimeHelper.convertLocalTimeToString(mContext, current.getEndTime());

                String drivingType = "";

                Date parsedStartDate;
                Date parsedEndDate;
                parsedStartDate = new Date();
                parsedEndDate = new Date();

                String startdateString = "";
                String enddateString = "";

                try {
                    // Only these two preference patterns are handled. The chosen pattern is used
                    // both to print the Joda dates and to parse them back into java.util.Date.
                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                        startdateString = startd.toString("dd.MM.yyyy");
                        enddateString = endd.toString("dd.MM.yyyy");
                        df = new SimpleDateFormat("dd.MM.yyyy");
                    } else if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                        startdateString = startd.toString("MM.dd.yyyy");
                        enddateString = endd.toString("MM.dd.yyyy");
                        df = new SimpleDateFormat("MM.dd.yyyy");
                    } else {
                        startdateString = "";
                        enddateString = "";
                        df = null;
                    }
                    // The string round trip turns the LocalDate into a Date so the "EEEE"
                    // formatter below can name the weekday. If parsing throws, the catch leaves
                    // both Dates at the new Date() values set above.
                    parsedStartDate = df.parse(startdateString);
                    parsedEndDate = df.parse(enddateString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Weekday names of start and end date
                SimpleDateFormat newDateFormat = new SimpleDateFormat("EEEE");
                String formattednew_startdate = newDateFormat.format(parsedStartDate);
                String formattednew_enddate = newDateFormat.format(parsedEndDate);

                line1:
                {

                    String startAddressT;
                    String endAddressT;
                    String descriptionT;
                    String drivenkmT;
                    String totalmixedtripmilesT = "";
                    String endkm;
                    String startkm;
                    String drivenkm;

                    // Types 0 to 3 map to trip labels taken from preferences; any other type
                    // leaves drivingType empty, so that line prints a label with nothing after it.
                    int type = current.getType();
                    switch (type) {
                        case 0:
                            drivingType = prefs.getPrivateTrip();
                            break;
                        case 1:
                            drivingType = prefs.getBusinessTrip();
                            break;
                        case 2:
                            drivingType = prefs.getWorkTrip();
                            break;
                        case 3:
                            drivingType = prefs.getMixedTrip();
                            break;
                        default:
                    }

                    // Only the labels switch between miles and kilometres; the numeric readings
                    // further down are printed exactly as stored.
                    if (prefs.getShowMiles()) {

                        startkm = prefs.getStartMiles();
                        endkm = prefs.getEndMiles();
                        drivenkm = prefs.getDroveMiles();
                        totalmixedtripmilesT = mContext.getString(R.string.mixed_trip_private_miles);

                    } else {

                        startkm = prefs.getKilometerbeginning();
                        endkm = prefs.getKilometerend();
                        drivenkm = prefs.getDroveKilometer();
                        totalmixedtripmilesT = mContext.getString(R.string.mixed_trip_private_km);

                    }

                    String addons = "";

                    // Edited line and old values

                    if (current.getTextchanged().isEmpty()) {
                        contentStream.showText(" ");
                        contentStream.newLineAtOffset(0, -8);
                        contentStream.showText(" ");
                        contentStream.newLineAtOffset(0, -8);

                        lineCounter += 2;
                    } else {
                        // Old values are stored as "###"-separated fields
                        String[] A = current.getTextchanged().split("###");
                        List<String> b = new ArrayList<>(Arrays.asList(A));

                        String arrival = "";
                        String departure = "";
                        // In both branches "arrival" receives the trip-type label of the current
                        // event, not a value from the old record.
                        if (prefs.getArrivaldepartureisActivated()) {
                            int type1 = current.getType();
                            switch (type1) {
                                case 0:
                                    arrival = prefs.getPrivateTrip();
                                    break;
                                case 1:
                                    arrival = prefs.getBusinessTrip();
                                    break;
                                case 2:
                                    arrival = prefs.getWorkTrip();
                                    break;
                                case 3:
                                    arrival = prefs.getMixedTrip();
                                    break;
                                default:
                            }

                            // Mixed trips (type 3) append the old private distance from field 11,
                            // but only when at least 12 fields came back from the split.
                            if (current.getType() == 3) {
                                if (prefs.getShowMiles()) {
                                    if (b.size() >= 12) {
                                           departure = " " + mContext.getResources().getString(R.string.mixed_trip_private_miles)
                                                   + ": " + b.get(11);
                                    } else {
                                        departure = "";
                                    }
                                } else {
                                    if (b.size() >= 12) {
                                        departure = " " + mContext.getResources().getString(R.string.mixed_trip_private_km)
                                                + ": " + b.get(11);
                                    } else {
                                        departure = "";
                                    }
                                }
                            }

                            // The change timestamp is stored as epoch milliseconds in text; a
                            // non-numeric value throws NumberFormatException into the outer catch.
                            String changdatetime = getDateTime(Long.parseLong(current.getDateChanged()));

                            // Change notes use 6 pt text but still advance 8 points per line, the
                            // same step as the standard block.
                            contentStream.setFont(font_arial, 6);
                            // In this layout field 10 is printed as item 2, so the address fields
                            // that follow are numbered from 3. The other branch omits field 10 and
                            // numbers them from 2.
                            contentStream.showText(mContext.getResources().getString(R.string.changed_line)
                            + changdatetime + " - " + mContext.getResources().getString(R.string.changes_oldvalue) +
                                    "1. " + b.get(0) + " " + b.get(1) +
                                    " - 2. " + b.get(10));

                            contentStream.newLineAtOffset(0, -8);

                            if (current.getType() == 3) {

                                // Tabs, newlines and carriage returns are removed so each old
                                // value stays on the single text line that showText draws.
                                String addresspart1 = removeEmojis(b.get(3)).replaceAll("[\\t\\n\\r]", "");
                                String addresspart2 = removeEmojis(b.get(4)).replaceAll("[\\t\\n\\r]", "");

                                contentStream.showText(" - 3." + addresspart1 +
                                        " - 4. " + addresspart2 +
                                        " -5. " + b.get(5) + "/ 6. " + b.get(6) + "/7. " +
                                        b.get(7) + " 8. " + arrival + " 9. " + removeEmojis(b.get(8)).replaceAll("[\\t\\n\\r]", "")
                                        + departure);

                            } else {

                                String addresspart1 = removeEmojis(b.get(3)).replaceAll("[\\t\\n\\r]", "");
                                String addresspart2 = removeEmojis(b.get(4)).replaceAll("[\\t\\n\\r]", "");

                                contentStream.showText(" - 3." + addresspart1 +
                                        " - 4. " + addresspart2 +
                                        " -5. " + b.get(5) + "/ 6. " + b.get(6) + "/7. " +
                                        b.get(7) + " 8. " + arrival + " 9. " + removeEmojis(b.get(8)).replaceAll("[\\t\\n\\r]", "")
                                );
                            }

                            contentStream.newLineAtOffset(0, -8);
                            lineCounter += 2;

                            // Arrival / Departure not activated
                        } else {
                            // Same old-value record as above, printed without field 10 and with
                            // items renumbered from 2.
                            Log.e("Carlogbook", " PDF departure arrival not activated");
                            int type2 = current.getType();
                            switch (type2) {
                                case 0:
                                    arrival = prefs.getPrivateTrip();
                                    break;
                                case 1:
                                    arrival = prefs.getBusinessTrip();
                                    break;
                                case 2:
                                    arrival = prefs.getWorkTrip();
                                    break;
                                case 3:
                                    arrival = prefs.getMixedTrip();
                                    break;
                                default:
                            }

                            // Here the type check and the size check are combined, so a short
                            // record simply leaves departure empty.
                            if (current.getType() == 3 && b.size() >= 12) {
                                if (prefs.getShowMiles()) {

                                    departure = " " + mContext.getResources().getString(R.string.mixed_trip_private_miles)
                                            + ": " + b.get(11);
                                } else {

                                    departure = " " + mContext.getResources().getString(R.string.mixed_trip_private_km)
                                            + ": " + b.get(11);
                                }
                            }

                            String changdatetime = getDateTime(Long.parseLong(current.getDateChanged()));

                            contentStream.setFont(font_arial, 6);
                            contentStream.showText(mContext.getResources().getString(R.string.changed_line)
                                    + changdatetime + " - " + mContext.getResources().getString(R.string.changes_oldvalue) +
                                    "1. " + b.get(0) + " " + b.get(1));

                            contentStream.newLineAtOffset(0, -8);

                            if (current.getType() == 3) {

                                String addresspart1 = removeEmojis(b.get(3).replaceAll("[\\t\\n\\r]", ""));
                                String addresspart2 = removeEmojis(b.get(4)).replaceAll("[\\t\\n\\r]", "");

                                contentStream.showText(" - 2." + addresspart1 +
                                        " - 3. " + addresspart2 +
                                        " -4. " + removeEmojis(b.get(5)).replaceAll("[\\t\\n\\r]", "") + "/ 5. " + b.get(6) + "/6. " +
                                        b.get(7) + " 7. " + arrival + " 8. " + removeEmojis(b.get(8)).replaceAll("[\\t\\n\\r]", "")
                                        + departure);

                            } else {

                                String addresspart1 = removeEmojis(b.get(3).replaceAll("[\\t\\n\\r]", ""));
                                String addresspart2 = removeEmojis(b.get(4)).replaceAll("[\\t\\n\\r]", "");

                                contentStream.showText(" - 2." + addresspart1 +
                                        " - 3. " + addresspart2 +
                                        " -4. " + removeEmojis(b.get(5)).replaceAll("[\\t\\n\\r]", "") + "/ 5. " + b.get(6) + "/6. " +
                                        b.get(7) + " 7. " + arrival + " 8. " + removeEmojis(b.get(8)).replaceAll("[\\t\\n\\r]", "")
                                );
                            }

                            contentStream.newLineAtOffset(0, -8);
                            lineCounter += 2;
                        }

                    }

                    // Standard text

                    contentStream.setFont(font_arial, 8);

                    // With arrival/departure enabled, the line shows both endpoints with weekday,
                    // date and time; otherwise only the start is shown.
                    if (prefs.getArrivaldepartureisActivated()) {
                        contentStream.showText(mContext.getResources().getString(R.string.event_departure) + ": " + formattednew_startdate + "," + startdateString +
                                " " + startt + " ------> " + mContext.getResources().getString(R.string.event_arrival) + ": " + formattednew_enddate + "," +
                                enddateString + " " + endt);
                    } else {
                        contentStream.showText(formattednew_startdate + "," + startdateString +
                                " " + startt);
                    }


                    if (current.getType() == 3) {
                        // For mixed trips option1 holds the private distance, and the rest of the
                        // driven distance is shown under the business label. Worked: 120 driven
                        // with option1 "45" prints 45 and then 75. A non-numeric option1 throws
                        // into the outer catch.
                        int privatTrip = current.getDrivenkilometer() - Integer.parseInt(current.getOption1());
                        if (prefs.getShowMiles()) {
                            addons = " ----- " + mContext.getResources().getString(R.string.mixed_trip_private_miles) + ": " + current.getOption1() + "/" + mContext.getResources().getString(R.string.drive_type_business) + ": " + String.valueOf(privatTrip);
                        } else {
                            addons = " ----- " + mContext.getResources().getString(R.string.mixed_trip_private_km) + ": " + current.getOption1() + "/" + mContext.getResources().getString(R.string.drive_type_business) + ": " + String.valueOf(privatTrip);
                        }

                    } else {
                        addons = "";
                    }

                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);

                    // The field captions come from preferences; drivenkmT holds the caption for
                    // the trip-type line.
                    startAddressT = prefs.getStartAddress();
                    endAddressT = prefs.getDestinationAddress();
                    drivenkmT = prefs.getReason();
                    descriptionT = prefs.getDriveDescription();

                    contentStream.showText(startAddressT + ": " + removeEmojis(current.getStartAddress()).replaceAll("[\\t\\n\\r]", "") + " ------> " + endAddressT + ": " + String.valueOf(removeEmojis(current.getEndAddress())).replaceAll("[\\t\\n\\r]", ""));

                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);
                    contentStream.showText(startkm + ": " + String.valueOf(current.getStartkilometer()) +
                            " ----- " + endkm + ": " + String.valueOf(current.getEndkilometer()));

                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);
                    contentStream.showText(drivenkm + ": " + String.valueOf(current.getDrivenkilometer()) + addons);

                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);
                    contentStream.showText(drivenkmT + ": " + drivingType);

                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);
                    contentStream.showText(descriptionT + ": " + removeEmojis(current.getDescription()).replaceAll("[\\t\\n\\r]", ""));

                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);

                    // The separator closes each event block and counts as its ninth line.
                    contentStream.showText("======================================================================");
                    lineCounter++;
                    contentStream.newLineAtOffset(0, -8);

                    endY -= 8f;

                    // Checked only after a complete event, so a block is never split across pages.
                    if (lineCounter >= maxLinesPagePDF) {

                        // The text object and the stream of the full page are closed before a
                        // stream is opened on the next page.
                        contentStream.endText();
                        contentStream.close();

                        // The new page is also A4, so these values equal those of the first page.
                        PDRectangle mediaBox2 = page.getMediaBox();
                        float margin2 = 72;
                        float pageWidth2 = mediaBox2.getWidth();
                        float startX2 = mediaBox2.getLowerLeftX() + margin2;
                        float startY2 = mediaBox2.getUpperRightY() - margin2;
                        float endX2 = 0;
                        float endY2 = mediaBox2.getLowerLeftY() + margin2;

                        endY2 = mediaBox2.getUpperRightY() - margin2;
                        endX2 = mediaBox2.getUpperRightX() - margin2;
                        PDPage page2 = new PDPage(PDRectangle.A4);

                        document.addPage(page2);
                        pagenumber++;

                        // Replaces the shared field, so writeheader and all following text go to
                        // page2.
                        contentStream = new PDPageContentStream(document, page2, true, true);
                        writeheader(contentStream, endY2, startX2, startY2, 8, endX2, 8, font_arial, pagenumber);

                        // Reset to new coordinates
                        startX = startX2;
                        startY = startY2;
                        endX = endX2;
                        endY = endY2;
                        page = page2;

                        contentStream.beginText();
                        // Starts the new page's text at the y that writeheader just stored, the
                        // same position as on page one.
                        contentStream.newLineAtOffset(startX2, newYcoordinatforText);

                        // Back to the starting value of 1, so the next page also takes nine
                        // events.
                        lineCounter = 1;
                    }

                    Log.e("Carlogbook", "Space to end of page is " + String.valueOf(endY));

                }
            }
            // Closes the last page's text object and stream; save needs every content stream
            // closed.
            contentStream.endText();
            contentStream.close();

            // protect only registers the policy. Encryption is applied during save.
            document.protect(spp);
            // Encryption with the policy set above is applied while saving.
            document.save(file);
            document.close();

            // Stored only after a successful save, so readers of the path never see a half-written
            // export.
            prefs.setPdfPrintPath(file.getPath());

        } catch (Exception e) {

            // Any failure in the layout loop ends the export here: the document is not saved and
            // the stored path stays empty.
            Log.e("Carlogbook", " An error occured while generating the pdffile ");
            e.printStackTrace();

        }
    }

    /**
     * Draws the header as two lines (title with export time and page number, then the profile's
     * licence plate), ends the text object, strokes a rule from startX to endX and records where
     * body text may begin. endY is a local copy, so the caller's value is unchanged. Worked: endY
     * 769.89, fontSize 8, leading 8 gives 769.89−8−8−8 = 745.89 for the rule and 737.89 stored in
     * newYcoordinatforText. Exceptions are swallowed and leave that field at its previous value.
     */
    public void writeheader(PDPageContentStream contentStream, float endY, float startX, float startY, float fontSize,
                            float endX, float leading, PDFont pdfFont, int pagenumber) {

        try {


            contentStream.beginText();
            contentStream.setFont(pdfFont, fontSize);
            contentStream.newLineAtOffset(startX, startY);

            // Header
            String headertext = mContext.getResources().getString(R.string.header_pdf1) + " " +
                    getDateTime(System.currentTimeMillis()) + " --- " +
                    mContext.getResources().getString(R.string.export_pagenumber) + ": " + pagenumber;

            // Requires the model field to be set by makePdfFile beforehand.
            String cardNumber = model.getLicenseplate();

            contentStream.showText(headertext);

            contentStream.newLineAtOffset(0, -leading);
            contentStream.showText(mContext.getResources().getString(R.string.profile) + ": " + cardNumber);

            // Leaves room below the header lines before the rule; leading and fontSize are counted
            // together here.
            endY = endY - fontSize - leading - fontSize;

            // The text object must end before the path operators: PDFBox rejects moveTo and lineTo
            // inside a text block.
            contentStream.endText();
            contentStream.moveTo(startX, endY);
            contentStream.lineTo(endX, endY);
            contentStream.stroke();

            newYcoordinatforText = endY - leading;

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Each character is drawn independently by SecureRandom.nextInt over the array positions, so
     * the result has exactly length characters; a length of 0 returns an empty string.
     */
    public String generateRandomString(int length) {
        String alphabet =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890";
        char[] characters = alphabet.toCharArray();
        SecureRandom rng = new SecureRandom();

        String result = "";
        for (int i = 0; i < length; i++) {
            result += (characters[rng.nextInt(characters.length)]);
        }

        return result;
    }

    /**
     * Formats epoch milliseconds in Joda's default time zone as day-month-year with a 24-hour
     * time; used for the header timestamp and the change timestamp.
     */
    public String getDateTime(long value) {

        DateTime st = new DateTime(value);
        DateTimeFormatter sd = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm");
        String str = sd.print(st);

        return str;
    }

    /**
     * Same conversion as getDateTime, but date only.
     */
    public String getDateTimeChanged(long value) {

        DateTime st = new DateTime(value);
        DateTimeFormatter sd = DateTimeFormat.forPattern("dd-MM-yyyy");
        String str = sd.print(st);

        return str;
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size. A drawable
     * without an intrinsic size reports -1, which Bitmap.createBitmap rejects with an exception.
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

    /**
     * Removes every match of the pattern, which lists fixed Unicode ranges and surrogate pairs,
     * some followed by an optional U+FE0F, by replacing it with an empty string. A null argument
     * throws NullPointerException.
     */
    public String removeEmojis(String text) {

        return text.replaceAll("(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)", "");

    }

}
