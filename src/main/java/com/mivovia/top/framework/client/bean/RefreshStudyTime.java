/*
 * Empty class: instances hold no state, only their runtime type.
 */
package com.mivovia.top.framework.client.bean;

public class RefreshStudyTime {
}
