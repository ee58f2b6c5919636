/*
 * Looks up a picked contact from its content URI and assembles one Contact from the contacts
 * provider. fetchAndBuildContact first reads the contact's lookup key. It then passes one new
 * Contact through the phone, email and postal address builders in that order. Each builder queries
 * the Data table for rows of one MIME type matching the key, copies the first row's columns into
 * the shared Contact and returns it. Sections with no matching row leave the Contact's fields at
 * their defaults.
 */
package com.talvitor.carlogbook.phonecontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactFunctions {

    /**
     * Returns null when the URI yields no row or the row's lookup key is null; otherwise returns a
     * Contact whose sections are filled only where matching data exists.
     */
    public static Contact fetchAndBuildContact(Context context, Uri uri) {

        Contact contact;

        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri,
                new String[]{ContactsContract.Contacts.LOOKUP_KEY},
                null, null, null);


        //the lookup key of the picked contact is needed first to query its details

        if (cursor.moveToFirst()) {
            String lookupKey = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));

            // The calls nest, so the phone builder runs first, then email, then address, all
            // writing into the same new Contact instance.
            if (lookupKey != null)
                contact = buildAddressDetails(lookupKey, context,
                        buildEmailDetails(lookupKey, context, buildConactPhoneDetails(lookupKey, context, new Contact())));

            else contact = null;


        } else contact = null;

        // Closed after both the found and not-found branches, before returning.
        cursor.close();

        return contact;
    }

    private static Contact buildConactPhoneDetails(String lookupKey, Context context, Contact contact) {

        ContentResolver cr = context.getContentResolver();
        // The two placeholders are bound in order from selectionArgs: the lookup key and the phone
        // item MIME type, so only this contact's phone rows match.
        String selection = ContactsContract.Data.LOOKUP_KEY + " = ?" + " AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgs = new String[]{
                lookupKey, "vnd.android.cursor.item/phone_v2"
        };

        Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, null, selection, selectionArgs, null);
        if (cursor.getCount() > 0) {

            // Only the first matching phone row is read; a contact with several numbers yields
            // just that one.
            if (cursor.moveToNext()) {

                // HAS_PHONE_NUMBER is a contact-level column that the Data rows also carry; it is
                // parsed as an integer, and details are copied only when it is above zero.
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                if (Integer.parseInt(hasPhone) > 0) {

                    // The display name, not a given-name column, goes into givenName, which is
                    // what Contact.getName returns.
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String familyName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA3));
                    String middleName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA5));
                    // Phone.TYPE is the provider's integer type code, stored as-is in contactType;
                    // it stays 0 when no phone row was copied.
                    int contactType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));


                    contact.contactNumber = contactNumber;
                    contact.givenName = name;
                    contact.familyName = familyName;
                    contact.middleName = middleName;
                    contact.contactType = contactType;
                }
            }
        }

        cursor.close();

        return contact;
    }

    private static Contact buildEmailDetails(String lookupKey, Context context, Contact contact) {

        ContentResolver cr = context.getContentResolver();
        String selection = ContactsContract.Data.LOOKUP_KEY + " = ?" + " AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgs = new String[]{
                lookupKey, "vnd.android.cursor.item/email_v2"
        };

        Cursor emailCur = cr.query(ContactsContract.Data.CONTENT_URI, null, selection, selectionArgs, null);


        // Only the contact's first email row is used; with none, emailId stays null.
        if (emailCur.moveToNext()) {
            String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            contact.emailId = email;
        }

        emailCur.close();
        return contact;
    }

    private static Contact buildAddressDetails(String lookupKey, Context context, Contact contact) {

        ContentResolver cr = context.getContentResolver();
        String selection = ContactsContract.Data.LOOKUP_KEY + " = ?" + " AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgs = new String[]{
                lookupKey, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
        };

        Cursor cur = cr.query(ContactsContract.Data.CONTENT_URI, null, selection, selectionArgs, null);

        // The first postal address row fills the address fields; getAddress, getCity, getZipcode
        // and getStreet then return these values, or null when the contact has no address.
        if (cur.moveToNext()) {

            String poBox = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));       //PO box, if present
            String st = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));      //Street name
            String city = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));  //city
            String state = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));     //state, if applicable
            String zipcode = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)); //postal code, if applicable
            String country = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)); //country name
            String neighborhood = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD)); //neighborhood name, if applicable
            String formattedAddress = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));   // whole address formatted


            contact.poBox = poBox;
            contact.street = st;
            contact.city = city;
            contact.state = state;
            contact.zipcode = zipcode;
            contact.country = country;
            contact.street = st;
            contact.neighborhood = neighborhood;
            contact.poBox = poBox;
            contact.formattedAddress = formattedAddress;
        }

        cur.close();
        return contact;
    }
}
