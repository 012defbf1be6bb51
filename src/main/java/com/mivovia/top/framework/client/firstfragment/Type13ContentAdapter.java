package com.mivovia.top.framework.client.firstfragment;

/**
 * The courses of a type-13 "换一批" section, one batch at a time; a row looks like a type-5 course
 * row.
 */
public class Type13ContentAdapter extends Type5ContentAdapter {
}
