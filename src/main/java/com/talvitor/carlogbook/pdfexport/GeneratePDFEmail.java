/*
 * Builds a password-protected, print-only A4 PDF log of one profile's drive events within a date
 * range, then records in Prefs where the file was saved. makePdfFile loads the profile and its
 * events and writes each event as a block of nine 8-point text lines. After every nine events it
 * closes the page and starts a new one with a fresh header. writeheader draws each page's header
 * text and rule, then leaves the y position where event text starts in a shared field that
 * makePdfFile reads right after each call. Labels, units and the date pattern come from Prefs, and
 * a failed export clears the saved path.
 */
package com.talvitor.carlogbook.pdfexport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class GeneratePDFEmail {

    private Context mContext;
    /**
     * Built at the start of makePdfFile and applied to the document just before it is saved.
     */
    private StandardProtectionPolicy spp;
    List<ProfileModel> profile;
    /**
     * First profile returned for the requested ID; writeheader reads its plate and option fields,
     * so makePdfFile must set it before any header is written.
     */
    ProfileModel model;
    /**
     * Stream of the page currently being written; it is replaced for each new page, and the
     * previous one must be closed first.
     */
    PDPageContentStream contentStream;
    private Prefs prefs;
    /**
     * Y coordinate where event text begins below the header rule; writeheader sets it and
     * makePdfFile reads it immediately after each header call.
     */
    private float newYcoordinatforText;
    /**
     * 1-based page number printed in every page header.
     */
    private int pagenumber;


    public GeneratePDFEmail(Context context) {

        mContext = context;
        prefs = new Prefs(mContext);

    }

    public void makePdfFile( LocalDate get_local_date_from, LocalDate get_local_date_to,int profileID) {

        Log.e("Carlogbook"," makePdffile called");

        // The lookup must return at least one profile; get(0) on an empty list throws here,
        // outside the try block, so the exception reaches the caller.
        profile = EventHelper.getProfilebyID(mContext,profileID);
        model = profile.get(0);

        // The owner password is 12 random characters that are never stored, and the user password
        // is empty. The file therefore opens without a password, but printing stays allowed and
        // modification is denied, under a 128-bit key.
        AccessPermission ap = new AccessPermission();
        ap.setCanPrint(true);
        ap.setCanModify(false);
        ap.setReadOnly();
        spp = new StandardProtectionPolicy(generateRandomString(12), "", ap);
        spp.setEncryptionKeyLength(128);
        spp.setPermissions(ap);
        // addProvider leaves the provider list unchanged when a provider of the same name is
        // already installed, so repeated exports do not stack providers.
        Security.addProvider(new BouncyCastleProvider());

        PDDocument document = new PDDocument();
        PDPage page = new PDPage(PDRectangle.A4);

        List<Event> list = EventHelper.getEventByDateRangeandCardrivingEvent(mContext, get_local_date_from, get_local_date_to,profileID);



        // A null list ends the export before any page is added; an empty list still produces a
        // one-page file containing only the header.
        if (list != null) {

        }else {
            // This runs on the export task's background thread, so the toast is posted to the main
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> Toasty.info(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show());
            return;
        }
        document.addPage(page);
        PDFont font;

        try {

            // The two flags append to any existing page content and compress the stream.
            contentStream = new PDPageContentStream(document, page, true, true);

            // The TrueType font is embedded as a Type0 font, and every line on every page is drawn
            // with it.
            final InputStream ttffont = mContext.getAssets().open("com/tom_roush/pdfbox/resources/ttf/arial-unicode-ms.ttf");
            font = PDType0Font.load(document, ttffont);

            final PDRectangle pageSize = page.getMediaBox();
            float width = pageSize.getWidth();
            // All margins are 72 points; on A4 (841.89 high) start_y and top_y are 769.89 and
            // end_y is 72.
            float start_x = pageSize.getLowerLeftX() + 72;
            float start_y = pageSize.getUpperRightY() - 72;

            float end_y = pageSize.getLowerLeftY() + 72;

            float top_y = pageSize.getUpperRightY() - 72;
            float end_x = pageSize.getUpperRightX() - 72;

            float space_end = start_y;

            Log.e("Carlogbook", " End y is " + String.valueOf(end_y));

            // The file name is fixed, so each export overwrites the previous file in the
            // app-specific external directory.
            String exp_name = "EmailPdf.pdf";
            exp_name = exp_name.replace(" ", "-");
            File exp_path = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CAR_LOGBOOK_PDF()), exp_name);

            Log.e("Carlogbook", "Pdf directory is " + exp_path.getPath().toString());

            Log.e("Filedir : ", exp_path.toString());

            pagenumber = 1;
            // This call must come before beginText below because it sets newYcoordinatforText;
            // with font size 8 and line height 8, text starts at 769.89 − 8 − 8 − 8 − 8 = 737.89.
            writeheader(contentStream, top_y, start_x, start_y, 8, end_x, 8,
                    font, pagenumber);
            contentStream.beginText();
            // beginText resets the text matrix, so this offset places the first line at an
            // absolute page position.
            contentStream.newLineAtOffset(start_x, newYcoordinatforText);
            int i = 1;
            for (Event event : list) {
                LocalDate startdate = event.getDate();
                LocalDate endDate = event.getEndDate();
                Date date2 = new Date();
                Date dateEnd = new Date();
                String formattedDate = "";
                String formattedEndDate = "";
                try {
                    // The event date is formatted with the user's pattern, then parsed back into a
                    // Date only to get the weekday name. If the preference matches neither
                    // pattern, the strings stay empty and both Date objects keep the current time.
                    // A parse failure is printed and leaves the same defaults.
                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                        formattedDate = startdate.toString("dd.MM.yyyy");
                        formattedEndDate = endDate.toString("dd.MM.yyyy");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                        date2 = sdf.parse(formattedDate);
                        dateEnd = sdf.parse(formattedEndDate);
                    }

                    if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                        formattedDate = startdate.toString("MM.dd.yyyy");
                        formattedEndDate = endDate.toString("MM.dd.yyyy");
                        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy");
                        date2 = sdf.parse(formattedDate);
                        dateEnd = sdf.parse(formattedEndDate);
                    }
                } catch (Exception dateNowException) {
                    dateNowException.printStackTrace();
                }

                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
                String formatteddate2 = simpleDateformat.format(date2);
                String formatteddateEnd = simpleDateformat.format(dateEnd);
                String personalStartTime = DateTimeHelper.convertLocalTimeToString(mContext, event.getTime());
                String personalEndTime = DateTimeHelper.convertLocalTimeToString(mContext, event.getEndTime());
                String reason = "";

                // Types 0 to 3 map to the trip labels stored in Prefs; any other value leaves
                // reason empty.
                int getTypeofDrive = event.getType();
                switch (getTypeofDrive) {
                    case 0:
                        reason = prefs.getPrivateTrip();
                        break;

                    case 1:
                        reason = prefs.getBusinessTrip();
                        break;
                    case 2:
                        reason = prefs.getWorkTrip();
                        break;
                    case 3:
                        reason = prefs.getMixedTrip();
                        break;

                }

                String kilometerStart = "";
                String kilometerEnd = "";
                String kilometerDriven = "";
                String businessKilometer = "";
                // Only the labels switch between miles and kilometres; the stored numbers are
                // printed as they are.
                if (prefs.getShowMiles()) {
                    kilometerStart = prefs.getStartMiles();
                    kilometerEnd = prefs.getEndMiles();
                    kilometerDriven = prefs.getDroveMiles();
                    businessKilometer = mContext.getString(R.string.mixed_trip_private_miles);
                } else {
                    kilometerStart = prefs.getKilometerbeginning();
                    kilometerEnd = prefs.getKilometerend();
                    kilometerDriven = prefs.getDroveKilometer();
                    businessKilometer = mContext.getString(R.string.mixed_trip_private_km);
                }


                // With no change record, two blank lines are still written, so every event takes
                // nine lines and the per-page event count holds.
                if (event.getTextchanged().isEmpty()) {

                    contentStream.showText(" ");
                    contentStream.newLineAtOffset(0, -8);
                    contentStream.showText(" ");
                    contentStream.newLineAtOffset(0, -8);


                } else {

                    // The change record is split on "###", and String.split drops trailing empty
                    // fields. Fields 0, 1 and 3–8 are read without a size check, as is field 10 in
                    // arrival/departure mode. A shorter record therefore throws into the outer
                    // catch, which clears the saved path. Field 11 is read only for mixed trips
                    // with at least 12 fields.
                    List<String> Changedtext = new ArrayList<String>(Arrays.asList(event.getTextchanged().split("###")));
                    if (prefs.getArrivaldepartureisActivated()) {
                        int typeofdrive = event.getType();
                        String typeofDrive = "";
                        switch (typeofdrive) {
                            case 0:
                                typeofDrive = prefs.getPrivateTrip();
                                break;
                            case 1:
                                typeofDrive = prefs.getBusinessTrip();
                                break;
                            case 2:
                                typeofDrive = prefs.getWorkTrip();
                                break;
                            case 3:
                                typeofDrive = prefs.getMixedTrip();
                                break;
                        }
                        String businessmileText = "";
                        if (event.getType() == 3) {
                            if (prefs.getShowMiles()) {
                                if (Changedtext.size() >= 12) {
                                    businessmileText = " " + mContext.getResources().getString(R.string.mixed_trip_private_miles) + ": " + Changedtext.get(11);
                                }
                            } else {
                                if (Changedtext.size() >= 12) {
                                    businessmileText = " " + mContext.getResources().getString(R.string.mixed_trip_private_km) + ": " + Changedtext.get(11);
                                }
                            }

                        }
                        // The change timestamp is parsed as epoch milliseconds; a non-numeric
                        // value throws NumberFormatException into the outer catch.
                        String dateChanged = getDateTime(Long.parseLong(event.getDateChanged()));
                        contentStream.setFont(font, 6);
                        // In arrival/departure mode, field 10 appears as item 2 and the later
                        // items are numbered 3–9; the other branch numbers the same fields 2–8.
                        contentStream.showText(mContext.getResources().getString(R.string.changed_line) + dateChanged + " - " + mContext.getResources().getString(R.string.changes_oldvalue) + "1. " + Changedtext.get(0) + " " + Changedtext.get(1) + " - 2. " + Changedtext.get(10));
                        contentStream.newLineAtOffset(0, -8);
                        if (event.getType() == 3) {
                            contentStream.showText(" - 3." + removeEmojis(Changedtext.get(3).replaceAll("[\\t\\n\\r]", "")) + " - 4. " + removeEmojis(Changedtext.get(4).replaceAll("[\\t\\n\\r]", "")) + " -5. " + Changedtext.get(5) + "/ 6. " + Changedtext.get(6) + "/7. " + Changedtext.get(7) + " 8. " + typeofDrive + " 9. " + removeEmojis(Changedtext.get(8)).replaceAll("[\\t\\n\\r]", "") + businessmileText);
                            contentStream.newLineAtOffset(0, -8);
                        } else {
                            contentStream.showText(" - 3." + removeEmojis(Changedtext.get(3).replaceAll("[\\t\\n\\r]", "")) + " - 4. " + removeEmojis(Changedtext.get(4).replaceAll("[\\t\\n\\r]", "")) + " -5. " + Changedtext.get(5) + "/ 6. " + Changedtext.get(6) + "/7. " + Changedtext.get(7) + " 8. " + typeofDrive + " 9. " + removeEmojis(Changedtext.get(8)).replaceAll("[\\t\\n\\r]", ""));
                            contentStream.newLineAtOffset(0, -8);
                        }

                    } else {
                        int typeofdrive = event.getType();
                        String typeofDrive = "";
                        switch (typeofdrive) {
                            case 0:
                                typeofDrive = prefs.getPrivateTrip();
                                break;
                            case 1:
                                typeofDrive = prefs.getBusinessTrip();
                                break;
                            case 2:
                                typeofDrive = prefs.getWorkTrip();
                                break;
                            case 3:
                                typeofDrive = prefs.getMixedTrip();
                                break;
                        }

                        String businessmileText = "";
                        if (event.getType() == 3 && Changedtext.size() >= 12) {
                            if (prefs.getShowMiles()) {
                                businessmileText = " " + mContext.getResources().getString(R.string.mixed_trip_private_miles) + ": " + Changedtext.get(11);
                            } else {
                                businessmileText = " " + mContext.getResources().getString(R.string.mixed_trip_private_km) + ": " + Changedtext.get(11);
                            }

                        }

                        String dateChanged2 = getDateTime(Long.parseLong(event.getDateChanged()));
                        contentStream.setFont(font, 6);
                        contentStream.showText(mContext.getResources().getString(R.string.changed_line) + dateChanged2 + " - " + mContext.getResources().getString(R.string.changes_oldvalue) + "1. " + Changedtext.get(0) + " " + Changedtext.get(1));
                        contentStream.newLineAtOffset(0, -8);
                        if (event.getType() == 3) {
                            contentStream.showText(" - 2." + removeEmojis(Changedtext.get(3).replaceAll("[\\t\\n\\r]", "")) + " - 3. " + removeEmojis(Changedtext.get(4).replaceAll("[\\t\\n\\r]", "")) + " -4. " + Changedtext.get(5) + "/ 5. " + Changedtext.get(6) + "/6. " + Changedtext.get(7) + " 7. " + typeofDrive + " 8. " + removeEmojis(Changedtext.get(8)).replaceAll("[\\t\\n\\r]", "") + businessmileText);
                            contentStream.newLineAtOffset(0, -8);
                        } else {
                            contentStream.showText(" - 2." + removeEmojis(Changedtext.get(3).replaceAll("[\\t\\n\\r]", "")) + " - 3. " + removeEmojis(Changedtext.get(4).replaceAll("[\\t\\n\\r]", "")) + " -4. " + Changedtext.get(5) + "/ 5. " + Changedtext.get(6) + "/6. " + Changedtext.get(7) + " 7. " + typeofDrive + " 8. " + removeEmojis(Changedtext.get(8)).replaceAll("[\\t\\n\\r]", ""));
                            contentStream.newLineAtOffset(0, -8);
                        }

                    }
                }
                contentStream.setFont(font, 8);
                // With arrival/departure enabled, one line shows weekday, date and time for both
                // ends of the trip; otherwise it shows only the start.
                if (prefs.getArrivaldepartureisActivated()) {

                    contentStream.showText(mContext.getResources().getString(R.string.event_departure) + ": " + formatteddate2 + "," + formattedDate + " " + personalStartTime + " ------> " + mContext.getResources().getString(R.string.event_arrival) + ": " + formatteddateEnd + "," + formattedEndDate + " " + personalEndTime);

                } else {
                    contentStream.showText(formatteddate2 + "," + formattedDate + " " + personalStartTime);
                }

                String drivenKilometers = "";
                if (event.getType() == 3) {

                    // For a mixed trip, option1 holds the private distance and the business
                    // distance is the rest: for example, 120 driven with option1 "45" gives 75. A
                    // non-integer option1 throws into the outer catch.
                    int businesskm = event.getDrivenkilometer() - Integer.parseInt(event.getOption1());
                    if (prefs.getShowMiles()) {
                        drivenKilometers = " ----- " + mContext.getResources().getString(R.string.mixed_trip_private_miles) + ": " + event.getOption1() + "/" + mContext.getResources().getString(R.string.drive_type_business) + ": " + businesskm;
                    } else {
                        drivenKilometers = " ----- " + mContext.getResources().getString(R.string.mixed_trip_private_km) + ": " + event.getOption1() + "/" + mContext.getResources().getString(R.string.drive_type_business) + ": " + businesskm;
                    }
                }
                contentStream.newLineAtOffset(0, -8);
                // Emoji and tab or line-break characters are removed so that each address stays
                // within its single output line.
                contentStream.showText(prefs.getStartAddress() + ": " + removeEmojis(event.getStartAddress()).replaceAll("[\\t\\n\\r]", "") + " ------> " + prefs.getDestinationAddress() + ": " + removeEmojis(event.getEndAddress()).replaceAll("[\\t\\n\\r]", ""));
                contentStream.newLineAtOffset(0, -8);
                contentStream.showText(kilometerStart + ": " + String.valueOf(event.getStartkilometer()) + " ----- " + kilometerEnd + ": " + String.valueOf(event.getEndkilometer()));
                contentStream.newLineAtOffset(0, -8);
                contentStream.showText(kilometerDriven + ": " + String.valueOf(event.getDrivenkilometer()) + drivenKilometers);
                contentStream.newLineAtOffset(0, -8);
                contentStream.showText(prefs.getReason() + ": " + reason);
                contentStream.newLineAtOffset(0, -8);
                contentStream.showText(prefs.getDriveDescription() + ": " + removeEmojis(event.getDescription()).replaceAll("[\\t\\n\\r]", ""));
                contentStream.newLineAtOffset(0, -8);
                contentStream.showText("======================================================================");
                contentStream.newLineAtOffset(0, -8);


                space_end = space_end - 8;
                i = i + 9; // each event writes 9 lines

                // After n events on a page, i = 1 + 9n, which first reaches 82 at n = 9, so a page
                // holds nine events. That is 9 × 72 pt = 648 pt, so the last block ends at 737.89
                // − 648 = 89.89, above the 72-point bottom margin.
                if (i >= 81) {

                    // The open text object and the stream are closed before a new page starts,
                    // because each stream writes to only one page.
                    contentStream.endText();
                    contentStream.close();

                    // The geometry is recomputed from the page just finished; since every page is
                    // A4, the values equal those used for the first page.
                    final PDRectangle pageSize2 = page.getMediaBox();
                    float width2 = pageSize2.getWidth();
                    float start_x2 = pageSize2.getLowerLeftX() + 72;
                    float start_y2 = pageSize2.getUpperRightY() - 72;
                    float end_y2 = pageSize2.getLowerLeftY() + 72;
                    float top_y2 = pageSize2.getUpperRightY() - 72;
                    float end_x2 = pageSize2.getUpperRightX() - 72;
                    space_end = start_y2;
                    page = new PDPage(PDRectangle.A4);
                    document.addPage(page);

                    pagenumber++;
                    contentStream = new PDPageContentStream(document, page, true, true);
                    writeheader(contentStream, top_y2, start_x2, start_y2, 8, end_x2, 8,
                            font, pagenumber);
                    contentStream.beginText();
                    contentStream.newLineAtOffset(start_x2, newYcoordinatforText);
                    // The counter restarts so the new page also takes nine events.
                    i = 1;
                }

                Log.e("Carlogbook", "Space to end of page is " + String.valueOf(space_end));
            }
            contentStream.endText();
            contentStream.close();

            // Protection must be set before save, because encryption is applied when the document
            // is written.
            document.protect(spp);
            document.save(exp_path);
            document.close();
            // The saved path is stored only after a successful save; on an exception the
            // preference is cleared so no earlier export is picked up.
            prefs.setPdfEmailFilePath(exp_path.getPath());

        } catch (Exception e) {
            // Any failure in the block, such as font loading, number parsing, index access or file
            // I/O, ends here and clears the saved path.
            Log.e("Carlogbook", " An error occured while generating the pdffile ");
            e.printStackTrace();
            prefs.setPdfEmailFilePath("");
            return;
        }
    }

    /**
     * Opens its own text object for two header lines and ends it before drawing the rule, since
     * path operators cannot appear inside a text object. It then strokes a line across the margins
     * and stores the next text y position in newYcoordinatforText. With top_y 769.89 and both
     * sizes 8, the rule sits at 745.89 and text starts at 737.89.
     */
    public void writeheader(PDPageContentStream contentStream, float top_y, float start_x, float start_y, float font_size, float end_x, float lineheight, PDFont font, int pagenumber) {
        float new_ycor;
        try {
            contentStream.beginText();
            contentStream.setFont(font, font_size);
            contentStream.newLineAtOffset(start_x, start_y);
            String headertext = mContext.getResources().getString(R.string.header_pdf1) + " " + getDateTime(System.currentTimeMillis()) + " --- " + mContext.getResources().getString(R.string.export_pagenumber) + ": " + pagenumber;
            contentStream.showText(headertext);
            contentStream.newLineAtOffset(0, -lineheight);
            new_ycor = top_y - font_size - lineheight;
            String profileName;

                // When the registration option is active, the profile line adds the model's option
                // field as driver name and optiontwo as the registration number.
                if (prefs.getIsRegoActive()){
                    profileName =  mContext.getResources().getString(R.string.profile) + ": " + model.getLicenseplate() + " / " + mContext.getResources().getString(R.string.driver_name) + ": " + model.getOption() + " / " + mContext.getResources().getString(R.string.rego_number) + ": " + model.getOptiontwo();
                }else{
                    profileName =  mContext.getResources().getString(R.string.profile) + ": " + model.getLicenseplate();
                }

            contentStream.showText(profileName);
            new_ycor = new_ycor - font_size;
            contentStream.endText();

            contentStream.moveTo(start_x, new_ycor);
            contentStream.lineTo(end_x, new_ycor);
            contentStream.stroke();

            newYcoordinatforText = new_ycor - lineheight;
        } catch (Exception ex) {

            // On an exception the stack trace is printed and newYcoordinatforText keeps its
            // previous value, which is 0 before the first successful call.
            ex.printStackTrace();
        }

    }

    /**
     * Each character is drawn independently with SecureRandom; nextInt(characterSet.length) always
     * yields an index in range, and a length of 0 returns an empty string.
     */
    public String generateRandomString(int length) {

        char[] characterSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890".toCharArray();

        Random random = new SecureRandom();
        String randomString = "";
        for (int i = 0; i < length; i++) {
            // picks a random index out of character set > random letter
            int randomCharIndex = random.nextInt(characterSet.length);
            randomString = randomString + characterSet[randomCharIndex];
        }


        return randomString;

    }

    /**
     * Interprets the value as epoch milliseconds in the default time zone and formats it as
     * day-month-year with hours and minutes; it is used for the header timestamp and the change
     * date.
     */
    public String getDateTime(long datetime) {
        final DateTime dateTime = new DateTime(datetime);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm");
        return formatter.print(dateTime);
    }

    /**
     * Same conversion as getDateTime, but keeps only the day, month and year.
     */
    public String getDateTimeChanged(long datetime) {
        final DateTime dateTime = new DateTime(datetime);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy");
        return formatter.print(dateTime);
    }

    /**
     * Replaces every match of the pattern with nothing and keeps all other characters; a null
     * argument throws NullPointerException, because replaceAll is called on it directly.
     */
    public String removeEmojis(String str) {
        return str.replaceAll("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)", "");
    }


}
