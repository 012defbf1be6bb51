/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.mivovia.top.framework.client.bean;

public class RefreshReview {

}
