/*
 * Holds one note entry as a mutable value object: date, time, user id, title, description and
 * three option strings, with no price, kilometer reading or image accessor. The full constructor
 * sets those nine values in parameter order. The empty constructor leaves them null or zero for
 * setters to fill, and every getter returns the stored value unchanged.
 */
package com.talvitor.carlogbook.models;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class NotesModel implements Serializable{

	/**
	 * Stream version id that Java serialization checks when reading; changing it stops earlier
	 * serialized NotesModel objects from loading.
	 */
	private static final long serialVersionUID = 3505938536179976398L;
	private int id;
	private LocalDate mDate;
	private LocalTime mTime;
	private int mUserid;
	private String notestitle;
	private String notesdesc;
	private String notesoption1;
	private String notesoption2;
	private String notesoption3;
	private byte[] generalimage;

	/**
	 * Every field keeps its default here: id and user id are 0, and date, time and all texts are
	 * null.
	 */
	public NotesModel(){

	}
	/**
	 * The argument order is title, then description, then options 1 to 3. Swapping two String
	 * arguments still compiles, so callers must match this order themselves.
	 */
	public NotesModel(int id, LocalDate mDate, LocalTime mTime, int mUserid,String notestitle,
		String notesdesc,String notesoption1, String notesoption2, String notesoption3) {
		super();
		this.id = id;
		this.mDate = mDate;
		this.mTime = mTime;
		this.mUserid = mUserid;
		this.notestitle = notestitle;
		this.notesdesc = notesdesc;

		this.notesoption1 = notesoption1;
		this.notesoption2 = notesoption2;
		this.notesoption3 = notesoption3;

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
	 * @return the notestitle
	 */
	public String getTitle() {
		return notestitle;
	}

	/**
	 * @param notestitle
	 */
	public void setTitle(String notestitle) {
		this.notestitle = notestitle;
	}

	/**
	 * @return the notesdesc
	 */
	public String getDesc() {
		return notesdesc;
	}

	/**
	 * @param notesdesc
	 */
	public void setDesc(String notesdesc) {
		this.notesdesc = notesdesc;
	}


	/**
	 * @return the notesoption1
	 */
	public String getOption1() {
		return notesoption1;
	}

	/**
	 * @param notesoption1
	 */
	public void setOption1(String notesoption1) {
		this.notesoption1 = notesoption1;
	}
	/**
	 * @return the notesoption2
	 */
	public String getOption2() {
		return notesoption2;
	}

	/**
	 * @param notesoption2
	 */
	public void setOption2(String notesoption2) {
		this.notesoption2 = notesoption2;
	}
	/**
	 * @return the notesoption3
	 */
	public String getOption3() {
		return notesoption3;
	}

	/**
	 * @param notesoption3
	 */
	public void setOption3(String notesoption3) {
		this.notesoption3 = notesoption3;
	}
}
