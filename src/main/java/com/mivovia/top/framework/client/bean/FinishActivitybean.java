/*
 * An empty class declaring no fields, methods or constructors.
 */
package com.mivovia.top.framework.client.bean;

public class FinishActivitybean {

}
