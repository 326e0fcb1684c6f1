package com.obdarex.robinso.domain;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * Base of the stored entities: the generated id that foreign columns point at, the creation date
 * and a deleted flag.
 */
public abstract class Domain {

	@DatabaseField(generatedId = true)
	private Long id;

	@DatabaseField
	private Date create;

	@DatabaseField
	private boolean deleted;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreate() {
		return create;
	}

	public void setCreate(Date create) {
		this.create = create;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}
