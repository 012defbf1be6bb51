/*
 * Empty class with no fields or methods.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class IsYuYueHotel {
}
