package com.talvitor.carlogbook.phonecontacts;

/**
 * Holder for one picked phone contact, filled field by field by ContactFunctions; any field stays
 * null when the matching data row is missing.
 */
public class Contact {

    String formattedAddress;
    String givenName;
    String familyName;
    String middleName;
    String contactNumber;
    String emailId;
    String poBox;          //PO box, if present
    String street;         //Street name
    String city;           //city
    String state;          //state, if applicable
    String zipcode;        //postal code, if applicable
    String country;        //country name
    String neighborhood;   //neighborhood, if applicable
    String address;
    int contactType;     // contact Type (Mobile, home etc.)
    String label;


    /**
     * Returns the display name, which is what the phone query stores in givenName.
     */
    public String getName() {
        return givenName;
    }

    public String getAddress() {
        return formattedAddress;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getStreet() {
        return street;
    }

}
