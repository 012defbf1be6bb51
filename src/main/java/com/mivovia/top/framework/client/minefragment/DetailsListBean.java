/*
 * Parses a JSON response through Gson into a status wrapper. Its Data holds a Rule, made of a
 * title plus a list of text lines, and a list of DetailsList entries. Each class offers a static
 * objectFromData that builds a new Gson and parses a string into that class alone. Each
 * DetailsList also carries a second set of Cha-prefixed fields mirroring its base fields, plus a
 * hasChanged flag. Gson fills these only when the JSON has keys with those exact capitalized
 * names; otherwise they stay null and false until set through their setters.
 */
package com.mivovia.top.framework.client.minefragment;

import com.google.gson.Gson;

import java.util.List;

public class DetailsListBean {

	private Integer code;
	private Data data;
	private String msg;
	private Boolean success;
	private Long timeStamp;

	/**
	 * Yields null for null or empty input and throws JsonSyntaxException on malformed JSON, so
	 * callers must handle both before calling getData.
	 */
	public static DetailsListBean objectFromData(String str) {

		return new Gson().fromJson(str, DetailsListBean.class);
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	/**
	 * A boxed Boolean, so it is null when the key is absent.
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

		private Rule rule;
		private List<DetailsList> detailsList;

		public static Data objectFromData(String str) {

			return new Gson().fromJson(str, Data.class);
		}

		public Rule getRule() {
			return rule;
		}

		public void setRule(Rule rule) {
			this.rule = rule;
		}

		public List<DetailsList> getDetailsList() {
			return detailsList;
		}

		public void setDetailsList(List<DetailsList> detailsList) {
			this.detailsList = detailsList;
		}

		public static class Rule {

			private String ruleTitle;
			/**
			 * One string per JSON array element. It is null when absent and empty when the JSON
			 * sends [].
			 */
			private List<String> ruleText;

			public static Rule objectFromData(String str) {

				return new Gson().fromJson(str, Rule.class);
			}

			public String getRuleTitle() {
				return ruleTitle;
			}

			public void setRuleTitle(String ruleTitle) {
				this.ruleTitle = ruleTitle;
			}

			public List<String> getRuleText() {
				return ruleText;
			}

			public void setRuleText(List<String> ruleText) {
				this.ruleText = ruleText;
			}
		}

		public static class DetailsList {

			private Integer orderDetailsId;
			private Integer goodsId;
			private String goodsName;
			private String city;
			/**
			 * Both times are kept as raw strings; nothing here parses or compares them.
			 */
			private String effTime;
			private String showTime;
			/**
			 * Integers, not booleans: the JSON must send numbers here, and an absent key reads
			 * null.
			 */
			private Integer changeable;
			private Integer selectable;
			private String toast;



			/**
			 * Primitive, so it defaults to false, while the boxed Cha fields default to null.
			 */
			private boolean hasChanged;
			/**
			 * Gson matches keys case-sensitively, so these fields fill only from keys spelled
			 * exactly the same, capital C included. A JSON key "chaorderDetailsId" would leave
			 * this field null.
			 */
			private Integer  ChaorderDetailsId;
			private String   ChaeffTime;
			private Integer  Chachangeable;
			private Integer  Chaselectable;
			private String   Chatoast;
			private Integer   ChagoodsId;
			private String   ChagoodsName;
			private String   Chacity;
			private String   ChashowTime;





			public Integer getChaorderDetailsId() {
				return ChaorderDetailsId;
			}

			/**
			 * No "this." is needed because the lowercase parameter differs in case from the field.
			 * Renaming the parameter to match the field would turn the line into a self-assignment
			 * that never stores the value.
			 */
			public void setChaorderDetailsId(Integer chaorderDetailsId) {
				ChaorderDetailsId = chaorderDetailsId;
			}

			public String getChaeffTime() {
				return ChaeffTime;
			}

			public void setChaeffTime(String chaeffTime) {
				ChaeffTime = chaeffTime;
			}

			public Integer getChachangeable() {
				return Chachangeable;
			}

			public void setChachangeable(Integer chachangeable) {
				Chachangeable = chachangeable;
			}

			public Integer getChaselectable() {
				return Chaselectable;
			}

			public void setChaselectable(Integer chaselectable) {
				Chaselectable = chaselectable;
			}

			public String getChatoast() {
				return Chatoast;
			}

			public void setChatoast(String chatoast) {
				Chatoast = chatoast;
			}

			public Integer getChagoodsId() {
				return ChagoodsId;
			}

			public void setChagoodsId(Integer chagoodsId) {
				ChagoodsId = chagoodsId;
			}

			public String getChagoodsName() {
				return ChagoodsName;
			}

			public void setChagoodsName(String chagoodsName) {
				ChagoodsName = chagoodsName;
			}

			public String getChacity() {
				return Chacity;
			}

			public void setChacity(String chacity) {
				Chacity = chacity;
			}

			public String getChashowTime() {
				return ChashowTime;
			}

			public void setChashowTime(String chashowTime) {
				ChashowTime = chashowTime;
			}

			public boolean isHasChanged() {
				return hasChanged;
			}

			public void setHasChanged(boolean hasChanged) {
				this.hasChanged = hasChanged;
			}

			/**
			 * Parses a single entry, with the same null-on-empty and exception-on-malformed
			 * behaviour as the other objectFromData methods.
			 */
			public static DetailsList objectFromData(String str) {

				return new Gson().fromJson(str, DetailsList.class);
			}

			public Integer getOrderDetailsId() {
				return orderDetailsId;
			}

			public void setOrderDetailsId(Integer orderDetailsId) {
				this.orderDetailsId = orderDetailsId;
			}

			public Integer getGoodsId() {
				return goodsId;
			}

			public void setGoodsId(Integer goodsId) {
				this.goodsId = goodsId;
			}

			public String getGoodsName() {
				return goodsName;
			}

			public void setGoodsName(String goodsName) {
				this.goodsName = goodsName;
			}

			public String getCity() {
				return city;
			}

			public void setCity(String city) {
				this.city = city;
			}

			public String getEffTime() {
				return effTime;
			}

			public void setEffTime(String effTime) {
				this.effTime = effTime;
			}

			public String getShowTime() {
				return showTime;
			}

			public void setShowTime(String showTime) {
				this.showTime = showTime;
			}

			public Integer getChangeable() {
				return changeable;
			}

			public void setChangeable(Integer changeable) {
				this.changeable = changeable;
			}

			public Integer getSelectable() {
				return selectable;
			}

			public void setSelectable(Integer selectable) {
				this.selectable = selectable;
			}

			public String getToast() {
				return toast;
			}

			public void setToast(String toast) {
				this.toast = toast;
			}
		}
	}
}
