package com.gartetix.companyapp.model.report;

/**
 * Plain holder for one user's profile. Every field is a String with no validation or defaults, so
 * any getter may return null. Setters accept empty strings as they are.
 */
public final class UserProfile {
	public final String getUserName() {
		return userName;
	}

	public final void setUserName(final String value) {
		userName = value;
	}

	public final String getUserId() {
		return userId;
	}

	public final void setUserId(final String value) {
		userId = value;
	}

	/**
	 * phoneNumber and mobile are separate fields. Nothing here keeps them in step, so setting one
	 * leaves the other unchanged.
	 */
	public final String getPhoneNumber() {
		return phoneNumber;
	}

	public final void setPhoneNumber(final String value) {
		phoneNumber = value;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(final String value) {
		email = value;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(final String value) {
		address = value;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(final String value) {
		city = value;
	}

	public final String getProvince() {
		return province;
	}

	public final void setProvince(final String value) {
		province = value;
	}

	public final String getCompany() {
		return company;
	}

	public final void setCompany(final String value) {
		company = value;
	}

	public final String getDepartment() {
		return department;
	}

	public final void setDepartment(final String value) {
		department = value;
	}

	public final String getPosition() {
		return position;
	}

	public final void setPosition(final String value) {
		position = value;
	}

	public final String getMobile() {
		return mobile;
	}

	public final void setMobile(final String value) {
		mobile = value;
	}

	public final String getGender() {
		return gender;
	}

	public final void setGender(final String value) {
		gender = value;
	}

	/**
	 * The birthday is kept as text in whatever format the caller supplies. No date parsing or
	 * range check happens here.
	 */
	public final String getBirthday() {
		return birthday;
	}

	public final void setBirthday(final String value) {
		birthday = value;
	}

	public final String getNickname() {
		return nickname;
	}

	public final void setNickname(final String value) {
		nickname = value;
	}

	public final String getAvatar() {
		return avatar;
	}

	public final void setAvatar(final String value) {
		avatar = value;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setSignature(final String value) {
		signature = value;
	}

	public final String getHometown() {
		return hometown;
	}

	public final void setHometown(final String value) {
		hometown = value;
	}

	public final String getEducation() {
		return education;
	}

	public final void setEducation(final String value) {
		education = value;
	}

	public final String getSchool() {
		return school;
	}

	public final void setSchool(final String value) {
		school = value;
	}

	public final String getMajor() {
		return major;
	}

	public final void setMajor(final String value) {
		major = value;
	}

	public final String getIdCard() {
		return idCard;
	}

	public final void setIdCard(final String value) {
		idCard = value;
	}

	public final String getBankCard() {
		return bankCard;
	}

	public final void setBankCard(final String value) {
		bankCard = value;
	}

	public final String getBankName() {
		return bankName;
	}

	public final void setBankName(final String value) {
		bankName = value;
	}

	public final String getRegion() {
		return region;
	}

	public final void setRegion(final String value) {
		region = value;
	}

	public final String getPostcode() {
		return postcode;
	}

	public final void setPostcode(final String value) {
		postcode = value;
	}

	public final String getFax() {
		return fax;
	}

	public final void setFax(final String value) {
		fax = value;
	}

	public final String getWebsite() {
		return website;
	}

	public final void setWebsite(final String value) {
		website = value;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(final String value) {
		remark = value;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(final String value) {
		status = value;
	}

	/**
	 * Timestamps are plain text. Sorting them as strings orders them by time only if every value
	 * uses the same fixed-width format.
	 */
	public final String getCreateTime() {
		return createTime;
	}

	public final void setCreateTime(final String value) {
		createTime = value;
	}

	public final String getUpdateTime() {
		return updateTime;
	}

	public final void setUpdateTime(final String value) {
		updateTime = value;
	}

	public final String getCreator() {
		return creator;
	}

	public final void setCreator(final String value) {
		creator = value;
	}

	public final String getUpdater() {
		return updater;
	}

	public final void setUpdater(final String value) {
		updater = value;
	}

	/**
	 * Because the version is a String, comparisons are textual. For example, "1.10" sorts before
	 * "1.9" even though it is the later number.
	 */
	public final String getVersion() {
		return version;
	}

	public final void setVersion(final String value) {
		version = value;
	}

	/**
	 * Field declaration order doesn't match the accessor order. Nothing in this class depends on
	 * either order.
	 */
	private String version;
	private String updater;
	private String creator;
	private String updateTime;
	private String createTime;
	private String status;
	private String remark;
	private String website;
	private String fax;
	private String postcode;
	private String region;
	private String bankName;
	private String bankCard;
	private String idCard;
	private String major;
	private String school;
	private String education;
	private String hometown;
	private String signature;
	private String avatar;
	private String nickname;
	private String birthday;
	private String gender;
	private String mobile;
	private String position;
	private String department;
	private String userName;
	private String userId;
	private String phoneNumber;
	private String email;
	private String address;
	private String city;
	private String province;
	private String company;
}
