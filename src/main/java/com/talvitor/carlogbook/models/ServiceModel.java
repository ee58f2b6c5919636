/*
 * Holds one service logbook entry as a mutable value object: date, time, user id, service
 * location, description, price, kilometer reading, three option strings and image bytes. Its shape
 * matches the general entry model, so it is filled the same way: all at once through the full
 * constructor, or piece by piece through setters after the empty one. No method checks or converts
 * the stored values.
 */
package com.talvitor.carlogbook.models;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class ServiceModel implements Serializable{

	/**
	 * Stream version id that Java serialization compares on reading, so altering it makes
	 * previously written ServiceModel data fail to load.
	 */
	private static final long serialVersionUID = -715096734776898314L;
	private int id;
	private LocalDate mDate;
	private LocalTime mTime;
	private int mUserid;
	private String servicelocation;
	private String servicedesc;
	private double serviceprice;
	private int servicekilometer;
	private String serviceoption1;
	private String serviceoption2;
	private String serviceoption3;
	/**
	 * Image bytes are kept by reference: the constructor and setImage store the caller's array and
	 * getImage returns that same array, so later edits through any holder change this entry too.
	 */
	private byte[] serviceimage;

	/**
	 * Defaults: the numeric fields start at zero and the object fields at null.
	 */
	public ServiceModel(){

	}
/**
 * The price is a long widened into the double field: a whole number such as 120 is kept as 120.0,
 * and fractional amounts can only be set afterwards with setPrice.
 */
public ServiceModel(int id, LocalDate mDate, LocalTime mTime, int mUserid,String servicelocation
		,String servicedesc,long price,int servicekilometer,String serviceoption1, String serviceoption2, String serviceoption3,byte[] serviceimage) {
		super();
		this.id = id;
		this.mDate = mDate;
		this.mTime = mTime;
		this.mUserid = mUserid;
	this.servicelocation = servicelocation;
	this.servicedesc = servicedesc;
	this.serviceprice = price;
	this.servicekilometer = servicekilometer;
	this.serviceoption1 = serviceoption1;
	this.serviceoption2 = serviceoption2;
	this.serviceoption3 = serviceoption3;
	this.serviceimage = serviceimage;
}

	/**
	 * @return id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the mDate
	 */
	public LocalDate getDate() {
		return mDate;
	}

	/**
	 * @param mDate
	 */
	public void setDate(LocalDate mDate) {
		this.mDate = mDate;
	}

	/**
	 * @return the mTime
	 */
	public LocalTime getTime() {
		return mTime;
	}

	/**
	 * @param mTime
	 */
	public void setTime(LocalTime mTime) {
		this.mTime = mTime;
	}

	/**
	 * @return the mUserid
	 */
	public int getUserid() {
		return mUserid;
	}

	/**
	 * @param mUserid
	 */
	public void setUserid(int mUserid) {
		this.mUserid = mUserid;
	}

	/**
	 * @return the servicelocation
	 */
	public String getTitle() {
		// getTitle and setTitle act on servicelocation, so the location also serves as the entry's
		// title.
		return servicelocation;
	}

	/**
	 * @param servicelocation
	 */
	public void setTitle(String servicelocation) {
		this.servicelocation = servicelocation;
	}

	/**
	 * @return the servicedesc
	 */
	public String getDesc() {
		return servicedesc;
	}

	/**
	 * @param servicedesc
	 */
	public void setDesc(String servicedesc) {
		this.servicedesc = servicedesc;
	}

    /**
     * @return the serviceprice
     */
    public double getPrice() {
        return serviceprice;
    }

    /**
     * @param serviceprice
     */
    public void setPrice(double serviceprice) {
        this.serviceprice = serviceprice;
    }
	/**
	 * @return the servicekilometer
	 */
	public int getKilometer() {
		return servicekilometer;
	}

	/**
	 * @param servicekilometer
	 */
	public void setKilometer(int servicekilometer) {
		this.servicekilometer = servicekilometer;
	}

	/**
	 * @return the serviceoption1
	 */
	public String getOption1() {
		return serviceoption1;
	}

	/**
	 * @param serviceoption1
	 */
	public void setOption1(String serviceoption1) {
		this.serviceoption1 = serviceoption1;
	}
	/**
	 * @return the serviceoption2
	 */
	public String getOption2() {
		return serviceoption2;
	}

	/**
	 * @param serviceoption2
	 */
	public void setOption2(String serviceoption2) {
		this.serviceoption2 = serviceoption2;
	}
	/**
	 * @return the serviceoption3
	 */
	public String getOption3() {
		return serviceoption3;
	}

	/**
	 * @param serviceoption3
	 */
	public void setOption3(String serviceoption3) {
		this.serviceoption3 = serviceoption3;
	}

	/**
	 * @return the image
	 */
	public byte[] getImage() {
		return serviceimage;
	}

	/**
	 * @param serviceimage
	 */
	public void setImage(byte[] serviceimage) {
		this.serviceimage = serviceimage;
	}
}
