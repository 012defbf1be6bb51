/*
 * Empty subclass that makes homefragment's TopRoomInfoBean available in this package under the
 * same simple name.
 */
package com.mivovia.top.framework.client.bean;

public class TopRoomInfoBean extends com.mivovia.top.framework.client.homefragment.TopRoomInfoBean {
}
