/*
 * Parses a JSON response through Gson into a status wrapper and a nested Data object, each with
 * its own static objectFromData. Nearly every field is a boxed type, so any key absent from the
 * JSON reads back as null rather than 0 or false. Callers that unbox a getter, for example in if
 * (bean.isSuccess()), get a NullPointerException when that key is missing.
 */
package com.mivovia.top.framework.client.homefragment;

import com.google.gson.Gson;

public class WelFareBean {

	private Integer code;
	private Data data;
	private String msg;
	private Boolean success;
	private Long timeStamp;

	/**
	 * Creates a new Gson per call. It yields null for null or empty input and throws
	 * JsonSyntaxException on malformed JSON.
	 */
	public static WelFareBean objectFromData(String str) {

		return new Gson().fromJson(str, WelFareBean.class);
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	/**
	 * Returns a Boolean that can be null, not just true or false.
	 */
	public Boolean isSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public static class Data {

		private String bannerImg;
		private Boolean hasWelfare;
		private Integer leftDays;
		private Integer leftHours;
		private Integer leftMinutes;
		/**
		 * The one primitive in Data: an absent key gives 0, whereas leftDays, leftHours and
		 * leftMinutes give null. It is also a long, so counts above the int range fit.
		 */
		private long leftSeconds;
		/**
		 * A separate string: nothing here derives it from the numeric countdown fields, so the two
		 * can disagree.
		 */
		private String leftTimesDesc;
		private String popImg;
		private Integer userId;
		private Integer welfareId;
		/**
		 * A Double with no range enforced here, so 0.5 and 50 both parse as sent.
		 */
		private Double welfareProcess;
		private Integer welfareStatus;
		private String welfareTitle;

		public long getLeftSeconds() {
			return leftSeconds;
		}

		public void setLeftSeconds(long leftSeconds) {
			this.leftSeconds = leftSeconds;
		}

		public static Data objectFromData(String str) {

			return new Gson().fromJson(str, Data.class);
		}

		public Boolean isHasWelfare() {
			return hasWelfare;
		}

		public void setHasWelfare(Boolean hasWelfare) {
			this.hasWelfare = hasWelfare;
		}

		public Integer getUserId() {
			return userId;
		}

		public void setUserId(Integer userId) {
			this.userId = userId;
		}

		public String getPopImg() {
			return popImg;
		}

		public void setPopImg(String popImg) {
			this.popImg = popImg;
		}

		public String getBannerImg() {
			return bannerImg;
		}

		public void setBannerImg(String bannerImg) {
			this.bannerImg = bannerImg;
		}

		public Integer getWelfareId() {
			return welfareId;
		}

		public void setWelfareId(Integer welfareId) {
			this.welfareId = welfareId;
		}

		public String getWelfareTitle() {
			return welfareTitle;
		}

		public void setWelfareTitle(String welfareTitle) {
			this.welfareTitle = welfareTitle;
		}

		public Integer getWelfareStatus() {
			return welfareStatus;
		}

		public void setWelfareStatus(Integer welfareStatus) {
			this.welfareStatus = welfareStatus;
		}

		public Integer getLeftDays() {
			return leftDays;
		}

		public void setLeftDays(Integer leftDays) {
			this.leftDays = leftDays;
		}

		public Integer getLeftHours() {
			return leftHours;
		}

		public void setLeftHours(Integer leftHours) {
			this.leftHours = leftHours;
		}

		public Integer getLeftMinutes() {
			return leftMinutes;
		}

		public void setLeftMinutes(Integer leftMinutes) {
			this.leftMinutes = leftMinutes;
		}

		public String getLeftTimesDesc() {
			return leftTimesDesc;
		}

		public void setLeftTimesDesc(String leftTimesDesc) {
			this.leftTimesDesc = leftTimesDesc;
		}

		public Double getWelfareProcess() {
			return welfareProcess;
		}

		public void setWelfareProcess(Double welfareProcess) {
			this.welfareProcess = welfareProcess;
		}
	}
}
