/*
 * Same-named subclass of the data package's IsYuYueHotel; adds no members.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class IsYuYueHotel extends com.easefun.polyv.livecloudclass.modules.data.IsYuYueHotel {
}
