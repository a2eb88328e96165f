/*
 * Holds one remembered entry as plain fields, each with a getter and setter: id, category, name,
 * date and notes. date is a String, so nothing here checks its format.
 */
package com.fennedex.bean;

public class rememberbean {
	private int id;
	private String category;
	private String name;
	private String date;
	private String notes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}
