/*
 * Empty marker type: an instance carries no data, only its class.
 */
package com.mivovia.top.framework.client.bean;

public class GoBoughtEvent {

}
